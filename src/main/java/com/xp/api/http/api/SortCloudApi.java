package com.xp.api.http.api;

/**
 * 好文中心分类
 */

public class SortCloudApi extends BaseCloudApi {

}
