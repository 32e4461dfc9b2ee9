// This project's replacement for SmartRefreshLayout 1.x's RefreshLayout, written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/** What a refresh listener may do with the layout that called it. */
public interface RefreshLayout {
    /**
     * SmartRefreshLayout's RefreshLayout declares many more methods than these two.
     */
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
