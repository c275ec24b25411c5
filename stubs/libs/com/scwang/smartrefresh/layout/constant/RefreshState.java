// Stand-in for com.scwang.smartrefresh.layout.constant.RefreshState of SmartRefreshLayout 1.x.
package com.scwang.smartrefresh.layout.constant;

/**
 * States a SmartRefreshLayout passes through; headers and footers get each change.
 */
public enum RefreshState {
    None,
    PullDownToRefresh, PullUpToLoad,
    PullDownCanceled, PullUpCanceled,
    ReleaseToRefresh, ReleaseToLoad,
    RefreshReleased, LoadReleased,
    Refreshing, Loading,
    RefreshFinish, LoadFinish
}
