package me.jessyan.art.mvp;

/**
 * This project's replacement for MVPArt's Message, written from the app's callers: a presenter
 * fills what/obj/str and hands the message back to the view that made it.
 */
public class Message {
    public int what;
    public Object obj;
    public String str;
    private IView target;

    public static Message obtain(IView target, Object obj) {
        // A new Message every time; MVPArt's obtain takes one from a recycled pool.
        Message message = new Message();
        message.target = target;
        message.obj = obj;
        return message;
    }

    public IView getTarget() {
        return target;
    }

    public void handleMessageToTargetUnrecycle() {
        target.handleMessage(this);
    }
}
