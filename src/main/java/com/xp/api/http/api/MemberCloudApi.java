/*
 * Holds one URL for listing the user's distribution members.
 */
package com.xp.api.http.api;

public class MemberCloudApi extends BaseCloudApi {

    public static String MY_MEMBER_LIST = SERVLET_URL + "distribution/myMembers";
}
