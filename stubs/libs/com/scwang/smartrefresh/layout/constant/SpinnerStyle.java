// Stand-in for com.scwang.smartrefresh.layout.constant.SpinnerStyle of SmartRefreshLayout 1.x.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while pulled. The stand-in layout moves every style with the
 * content (as Translate).
 */
public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
