/*
 * Inherits all its behaviour from the Umeng WeChat callback activity.
 */
package com.xp.b2b2c.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
