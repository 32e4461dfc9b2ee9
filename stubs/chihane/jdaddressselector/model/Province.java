// This project's replacement for the address selector's Province, written from the app's calls.
package chihane.jdaddressselector.model;

public class Province {
    public String name;
}
