// This project's replacement for the address selector's City, written from the app's calls.
package chihane.jdaddressselector.model;

public class City {
    public String name;
}
