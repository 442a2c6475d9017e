/*
 * Holds one chat URL, the merchant service's user-extend path.
 */
package com.xp.api.http.api;

public class ChatCloudApi extends BaseCloudApi {

    //聊天

    public static  String CHAT_USER_INFO = SERVLET_URL + "shop/merchant/getUserExtend";
}
