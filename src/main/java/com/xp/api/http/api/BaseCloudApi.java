package com.xp.api.http.api;

/**
 * Subclasses concatenate SERVLET_URL into their own static fields, so it must be fully built
 * before any subclass initializes.
 */
public class BaseCloudApi {
    // 跳转线上地址；系统属性 b2b2c.server.* 可把它指向别的服务器（如本机的商城替身）
    public static String IP = System.getProperty("b2b2c.server.ip", "www.shop-api.example/");
    /**
     * This has no trailing slash, unlike IP, so anything appended to SERVLET_URL_IMAGE2 must begin
     * with "/".
     */
    public static String IP2 = System.getProperty("b2b2c.server.ip2", "www.shop-api.example");


    //接口基础地址
    public static String SCHEME = System.getProperty("b2b2c.server.scheme", "https://");
    /**
     * Java runs static initializers in source order, so these lines must stay below IP, IP2 and
     * SCHEME.
     */
    public static String SERVLET_URL_IMAGE2 = SCHEME + IP2;
    public static String SERVLET_URL_IMAGE3 = SCHEME + IP;
    public static String SERVLET_URL = SCHEME + IP + "api/";

}
