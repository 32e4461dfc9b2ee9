package me.jessyan.art.utils;

/** This project's replacement for MVPArt's Preconditions, written from the app's callers. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
