// This project's replacement for the address selector's Street, written from the app's calls.
package chihane.jdaddressselector.model;

public class Street {
    public String name;
}
