package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Stand-in for the Umeng SDK (not served by any registry): the WeChat callback screen; it has nothing to receive here.
 */
public class WXCallbackActivity extends Activity {
}
