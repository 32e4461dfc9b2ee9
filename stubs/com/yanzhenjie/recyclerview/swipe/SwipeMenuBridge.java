// This project's replacement for SwipeRecyclerView's SwipeMenuBridge, written from the app's calls.
package com.yanzhenjie.recyclerview.swipe;

/** Which menu (direction) and which of its items (position) a tap reached. */
public class SwipeMenuBridge {
    private final int direction;
    private final int position;

    SwipeMenuBridge(int direction, int position) {
        this.direction = direction;
        this.position = position;
    }

    /** The menus are always shown beside their rows, so there is no open menu to close. */
    public void closeMenu() {
    }

    /** SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION. */
    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }
}
