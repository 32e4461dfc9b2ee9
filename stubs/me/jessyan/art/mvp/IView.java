package me.jessyan.art.mvp;

/**
 * This project's replacement for MVPArt's view contract, written from the app's callers: a screen
 * (or holder) that presenters drive through Message.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void handleMessage(Message message);
}
