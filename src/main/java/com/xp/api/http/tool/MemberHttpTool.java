/*
 * Requests the user's paged member list through the shared HttpTool, and skips it when sessionId
 * is null or empty.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.MemberCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class MemberHttpTool extends BaseHttpTool {

    private static MemberHttpTool memberHttpTool;

    private MemberHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Lazily creates the shared instance; later HttpTool arguments are not used.
     */
    public static MemberHttpTool getInstance(HttpTool httpTool) {
        if (memberHttpTool == null) {
            memberHttpTool = new MemberHttpTool(httpTool);
        }
        return memberHttpTool;
    }

    /*
     * 我的会员列表
     * */
    public void httpMemberList(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            // Paging ints go out as decimal strings; for example, 2 and 20 give "2" and "20".
            map.put("pageNumber", String.valueOf(pageNumber));
            map.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoad(MemberCloudApi.MY_MEMBER_LIST, map, resultListener);
        }
    }
}
