// Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter of SmartRefreshLayout 1.x.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Shows or hides the "no more data" state; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
