/*
 * Holds two notice URLs, declared final unlike those in most sibling classes.
 */
package com.xp.api.http.api;

public class MessageCenterCloudApi extends BaseCloudApi{

    /**
     * Holds the paged notice list, which shares the notice service with
     * MerchantCloudApi.SYSTEM_MSG.
     */
    public static final String NOTICE_PAGE = SERVLET_URL + "notice/page";
    public static final String NOTICE_READ_NUM = SERVLET_URL + "notice/readNum";
}
