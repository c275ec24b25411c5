/*
 * Handles WeChat callbacks entirely through inherited WXCallbackActivity behaviour, adding
 * nothing.
 */
package com.valvovik.football.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
