package me.jessyan.art.mvp;

/** This project's replacement for MVPArt's model contract, written from the app's callers. */
public interface IModel {
    void onDestroy();
}
