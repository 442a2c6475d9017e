/*
 * Holds two member-tier URLs for the personal centre: the VIP goods list and the distribution
 * partner application.
 */
package com.xp.api.http.api;

public class VipCloudApi extends BaseCloudApi {
    //个人中心后去vip列表
    public static String VIP_MEAL = SERVLET_URL + "goods/vipList";
    //个人中心申请铂金会员
    public static String BE_PARTNER = SERVLET_URL + "distribution/bePartner";


}
