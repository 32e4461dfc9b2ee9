package me.jessyan.art.mvp;

/** This project's replacement for MVPArt's presenter contract, written from the app's callers. */
public interface IPresenter {
    void onDestroy();
}
