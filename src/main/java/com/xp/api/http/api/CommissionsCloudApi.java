/*
 * Holds a single paged-list URL under the distribution service, built from SERVLET_URL.
 */
package com.xp.api.http.api;

public class CommissionsCloudApi extends BaseCloudApi{

    //分享红包列表
    public static String COMMISSIONS = SERVLET_URL + "distribution/pageMoney";

}
