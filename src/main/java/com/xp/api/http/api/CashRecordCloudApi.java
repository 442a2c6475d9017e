/*
 * Holds two paged record URLs, both built from SERVLET_URL when the class first loads.
 */
package com.xp.api.http.api;

public class CashRecordCloudApi extends BaseCloudApi {
    public static String CASH_RECORD_LIST = SERVLET_URL + "distribution/pageExtract";
    public static String AMOUNT_PAGE_RECORD = SERVLET_URL + "amount/pageRecord";//充值列表
}
