/*
 * Holds the sign-in URLs for signing, dates, status and gift history. It also holds
 * SIGN_ADDRESS_SET, which targets the address service and pairs with AddressCloudApi's getSign
 * path.
 */
package com.xp.api.http.api;

public class SignInCloudApi extends BaseCloudApi{

    //签到
   public static String SIGN_IN = SERVLET_URL + "sign/signIn";

   //签到日期
   public static String SIGN_DATE = SERVLET_URL + "sign/signDate";

   //是否签到
    public static String IS_SIGN = SERVLET_URL + "sign/isSign";

    //礼物领取列表
    public static String GIFT_HISTORY = SERVLET_URL + "sign/giftHistory";

    //签到地址维护
    public static String SIGN_ADDRESS_SET = SERVLET_URL + "address/setSign";

}
