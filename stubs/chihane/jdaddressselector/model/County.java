// This project's replacement for the address selector's County, written from the app's calls.
package chihane.jdaddressselector.model;

public class County {
    public String name;
}
