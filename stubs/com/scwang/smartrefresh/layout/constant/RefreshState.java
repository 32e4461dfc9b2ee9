// This project's replacement for SmartRefreshLayout 1.x's RefreshState, written from the app's calls.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /**
     * SmartRefreshLayout's RefreshState has further pulling and releasing states besides these.
     */
    None, Refreshing, Loading
}
