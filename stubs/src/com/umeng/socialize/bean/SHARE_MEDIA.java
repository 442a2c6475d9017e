package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng SDK (not served by any registry): the platforms the app names.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
