// Stand-in for com.scwang.smartrefresh.layout.api.RefreshKernel of SmartRefreshLayout 1.x: the
// layout as its header and footer see it.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

public interface RefreshKernel {

    @NonNull
    RefreshLayout getRefreshLayout();
}
