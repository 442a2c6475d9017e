/*
 * Holds the single wallet home URL under the distribution service.
 */
package com.xp.api.http.api;

public class RedPacketCloudApi extends BaseCloudApi {
//红包首页
    public static String WALLET = SERVLET_URL + "distribution/home";
}
