/*
 * Holds the bank and bank-card endpoint URLs, each set at class initialization as SERVLET_URL plus
 * a path.
 */
package com.xp.api.http.api;

public class BankCloudApi extends BaseCloudApi {
    public static String BANK_LIST = SERVLET_URL + "shop/bankcard/listBank";
    public static String BANK_CARD_LIST = SERVLET_URL + "shop/bankcard/page";
    /**
     * This is the only path here outside the shop/bankcard prefix; it sits under bankCard instead.
     */
    public static String BANK_CARD_DETAIL = SERVLET_URL + "bankCard/get";
    public static String BANK_CARD_DELETE = SERVLET_URL + "shop/bankcard/delete";
    public static String BANK_CARD_ADD = SERVLET_URL + "shop/bankcard/add";
    public static String BANK_CARD_EDIT = SERVLET_URL + "shop/bankcard/edit";
}
