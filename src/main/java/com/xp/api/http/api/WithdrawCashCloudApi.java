/*
 * Holds the money-out and money-in URLs, each SERVLET_URL plus a path.
 */
package com.xp.api.http.api;

public class WithdrawCashCloudApi extends BaseCloudApi {

    /**
     * Withdrawal goes to the amount service.
     */
    public static String WITH_DRAW = SERVLET_URL + "amount/extract";

    /**
     * Recharge goes to shop/recharge instead.
     */
    public static String RECHARGE = SERVLET_URL + "shop/recharge/create";
}
