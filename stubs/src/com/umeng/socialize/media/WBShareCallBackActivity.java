package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stand-in for the Umeng SDK (not served by any registry): the Weibo share callback screen; it has nothing to receive here.
 */
public class WBShareCallBackActivity extends Activity {
}
