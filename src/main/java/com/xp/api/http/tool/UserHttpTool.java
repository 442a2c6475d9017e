package com.xp.api.http.tool;

import com.xp.api.http.api.UserCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

//用户HTTP请求
public class UserHttpTool extends BaseHttpTool {

    private static UserHttpTool userHttpTool;

    private UserHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static UserHttpTool getInstance(HttpTool httpTool) {
        if (userHttpTool == null) {
            userHttpTool = new UserHttpTool(httpTool);
        }
        return userHttpTool;
    }

    /*
     * 手机号密码登录
     * */
    public void httpLogin(String mobile, String password, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile);
        map.put("password", password);
        httpTool.httpLoad(UserCloudApi.USER_LOGIN, map, resultListener);
    }

    /*
     * 最新的 app 版本；type 1 安卓
     * */
    public void httpAppVersionGet(ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "1");
        httpTool.httpLoad(UserCloudApi.APP_VERSION_GET, map, resultListener);
    }

    /*
     * 第三方登录；type 0 微信 1 新浪 2 QQ
     * */
    public void httpAuthorize(String unionId, String head, String nick, int type, ResultListener resultListener) {
        httpTool.httpLoad(UserCloudApi.USER_AUTHORIZE, authorizeMap(unionId, head, nick, type), resultListener);
    }

    /*
     * 第三方登录的账号绑定手机号
     * */
    public void httpAuthorizeBindMobile(String unionId, String head, String nick, int type, String mobile, String code, ResultListener resultListener) {
        Map<String, String> map = authorizeMap(unionId, head, nick, type);
        map.put("mobile", mobile);
        map.put("code", code);
        httpTool.httpLoad(UserCloudApi.USER_AUTHORIZE, map, resultListener);
    }

    private Map<String, String> authorizeMap(String unionId, String head, String nick, int type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("unionId", unionId);
        map.put("head", head);
        map.put("nick", nick);
        map.put("type", String.valueOf(type));
        return map;
    }

    /*
     * 获取验证码（绑定、更改手机号）
     * */
    public void httpGetCode(String mobile, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile);
        httpTool.httpLoad(UserCloudApi.USER_CODE_AUTHORIZE, map, resultListener);
    }

    /*
     * 更改手机号
     * */
    public void httpUpdateMobile(String sessionId, String mobile, String code, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("mobile", mobile);
            map.put("code", code);
            httpTool.httpLoad(UserCloudApi.USER_UPDATE_MOBILE, map, resultListener);
        }
    }

    /*
     * 我的主页（用户信息）
     * */
    public void httpUserInfo(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            httpTool.httpLoad(UserCloudApi.USER_HOME, map, resultListener);
        }
    }

    /*
     * 退出登录
     * */
    public void httpLogout(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            httpTool.httpLoad(UserCloudApi.USER_LOGOUT, map, resultListener);
        }
    }

    /* ---------- 轮播图、我的优惠券、我的收藏 ---------- */

    /*
     * 首页轮播图
     * */
    public void httpCarousel(ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        httpTool.httpLoad(UserCloudApi.ADVERTISEMENT_HOME, map, resultListener);
    }

    /*
     * 我的优惠券
     * */
    public void httpShopCouponPageMy(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("pageNumber", String.valueOf(pageNumber));
            map.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoad(UserCloudApi.SHOP_COUPON_PAGEMY, map, resultListener);
        }
    }

    /*
     * 我的收藏（商品）
     * */
    public void httpUserCollecting(String sessionId, String pageNumber, String pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("pageNumber", pageNumber);
            map.put("pageSize", pageSize);
            httpTool.httpLoad(UserCloudApi.MY_COLLECTION, map, resultListener);
        }
    }
}
