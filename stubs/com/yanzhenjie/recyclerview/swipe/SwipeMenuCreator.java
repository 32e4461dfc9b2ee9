// This project's replacement for SwipeRecyclerView's SwipeMenuCreator, written from the app's calls.
package com.yanzhenjie.recyclerview.swipe;

/** Fills the left and right menus of the rows of one view type. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
