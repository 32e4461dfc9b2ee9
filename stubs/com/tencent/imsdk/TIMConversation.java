// Stand-in for the chat service SDK (no chat server can be had), written from the app's calls.
package com.tencent.imsdk;

/** A one-to-one conversation of the in-memory session, known by its peer's id. */
public class TIMConversation {
    private final String peer;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }
}
