package me.jessyan.art.base;

import me.jessyan.art.di.component.AppComponent;

/** This project's replacement for MVPArt's App contract: the Application hands out the AppComponent. */
public interface App {
    AppComponent getAppComponent();
}
