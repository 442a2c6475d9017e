package com.xp.api.http.api;

/**
 * CONFIGURE_GET, MAIN_ACTION_PIC and AddressCloudApi.REFUND_ADDRESS are the same string, and ZCXY
 * and HYSC are that string plus a name query. What comes back from them therefore depends only on
 * what the caller sends.
 */
public class UserCloudApi extends BaseCloudApi {
    /**
     * Points at the ads service's start-page path.
     */
    public static final String HYY = SERVLET_URL + "ads/getStartpage";
    public static final String adsGuide = SERVLET_URL + "ads/guide";
    /**
     * ZCXY and HYSC embed their query in the URL itself, so any extra parameter must be appended
     * with an ampersand.
     */
    public static final String ZCXY = SERVLET_URL + "configure/get?name=zcxy";// 注册协议
    public static final String HYSC = SERVLET_URL + "configure/get?name=hysc";// 会员须知

    public static final String USER_LOGIN = SERVLET_URL + "user/login";
    public static final String USER_AUTHORIZE = SERVLET_URL + "user/authorize";
    /**
     * Code requests come as three paths: a generic one, one for registration and one for a
     * forgotten password.
     */
    public static final String USER_CODE_AUTHORIZE = SERVLET_URL + "user/getCode";
    public static final String USER_CODE_REGISTER = SERVLET_URL + "user/registerCode";
    public static final String USER_CODE_FORGET = SERVLET_URL + "user/forgetCode";
    public static final String USER_REGISTER = SERVLET_URL + "user/register";//用户注册
    public static final String USER_FIND = SERVLET_URL + "user/find";//找回密码
    public static final String USER_UPDATE_PWD = SERVLET_URL + "user/updatePwd";
    /**
     * Setting and recovering the payment password use paths separate from the login password ones
     * above.
     */
    public static final String USER_SET_PAY_PWD = SERVLET_URL + "user/setPayPwd";
    public static final String USER_FORGET_PAY_PWD = SERVLET_URL + "user/forgetPayPwd";
    /**
     * The business and rule texts come from the configure service, like the agreement URLs above.
     */
    public static final String GET_BUSINESS = SERVLET_URL + "configure/getBusiness";
    public static final String GET_RULE = SERVLET_URL + "configure/getRule";
    /**
     * Logging out has its own path, apart from login and authorize.
     */
    public static final String USER_LOGOUT = SERVLET_URL + "user/logout";

    /**
     * Holds the advert list path, separate from the start-page and guide adverts above.
     */
    public static final String ADVERTISEMENT_HOME = SERVLET_URL + "ads/getAdvert";

    //问题反馈
    public static final String PROBLEM_SAVE = SERVLET_URL + "problem/save";

    //服务器数据关联
    public static final String CONFIGURE_GET = SERVLET_URL + "configure/get";

    //免责声明
    public static final String GET_DISCLAIMER = SERVLET_URL + "configure/getDisclaimer";

    //关于我们
    public static final String GET_APP = SERVLET_URL + "configure/getAboutus";

    //获取客服ID
    public static final String GET_CUSTOMER_SERVICE_ID = SERVLET_URL + "systemCustomerCare/getSystemCustomerCare";

    //获取app版本更新
    public static final String APP_VERSION_GET = SERVLET_URL + "appversion/get";

    //百度推送id注册
    public static final String USER_BD_LOGIN = SERVLET_URL + "user/bdLogin";

    //更改手机号
    public static final String USER_UPDATE_MOBILE = SERVLET_URL + "user/updateMobile";

    //  *    我的主页
    public static final String USER_HOME = SERVLET_URL + "user/get";

    //   *    用户信息修改
    public static final String USER_UPDATE_INFO = SERVLET_URL + "user/update";

    //  *    用户头像上传
    public static final String USER_UPDATE_HEAD = SERVLET_URL + "user/updateHead";

    //  *    用户实名认证
    public static final String USER_CERTIFY = SERVLET_URL + "user/realName";

    //  *    我的收藏
    public static final String MY_COLLECTION = SERVLET_URL + "goods/pageCollect";

    //联系客服
    public static final String CONTACT_CUSTOM_SERVICE = SERVLET_URL + "connectus/questions";
    //根据id联系客服
    public static final String CONTACT_CUSTOM_SERVICE_QUESTION = SERVLET_URL + "ifm/recommend";
    //随机问题
    public static final String CONTACT_CUSTOM_SERVICE_MORE_QUESTION = SERVLET_URL + "ifm/page";
    //随机问题详情
    public static final String CONTACT_CUSTOM_SERVICE_QUESTION_INFO = SERVLET_URL + "ifm/get";


    //  *    融云保存聊天记录
    public static final String SAVE_CHAT_HISTORY = SERVLET_URL + "rongyunMsg/saveMsg";

    //  *    我的优惠券列表
    public static final String SHOP_COUPON_PAGEMY = SERVLET_URL + "shop/coupon/pageMy";

    //  *    分享应用
    public static final String USER_SHARE = SERVLET_URL + "user/share";

    //*   获取今日热点
    public static final String HEADLINE_NEWS = SERVLET_URL + "notice/listToday";

    //获取主页里面广告
    public static final String MAIN_ACTION_PIC = SERVLET_URL + "configure/get";
    //下载地址
    public static final String DOWNLOAD_SHARE_LINK = SERVLET_URL + "configure/getShare";

}
