/*
 * Builds the user-account and help-center requests as maps of string form fields and hands each
 * map, with a UserCloudApi endpoint and the caller's listener, to the inherited httpTool. Methods
 * that need a login call checkSessionIdNull first and send nothing when it returns true. Login,
 * code, share, help-center and public-text requests send without that check, some still putting
 * sessionId in as given. Uploads go through httpLoadFiles with a file map built by files, which
 * leaves out a null file. Shared field sets come from authorizeMap and payPwdMap, which callers
 * then extend.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.UserCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

//用户HTTP请求
public class UserHttpTool extends BaseHttpTool {

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static UserHttpTool userHttpTool;

    private UserHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Only the first caller's httpTool is used; later calls get the existing instance and ignore
     * their argument.
     */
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
        // Sent without a session check; mobile and password go into the map as given.
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile);
        map.put("password", password);
        httpTool.httpLoad(UserCloudApi.USER_LOGIN, map, resultListener);
    }

    /*
     * 第三方登录；type 0 微信 1 新浪 2 QQ
     * */
    public void httpAuthorize(String unionId, String head, String nick, int type, ResultListener resultListener) {
        // Sends only the four third-party fields; the bind variant posts to the same
        // USER_AUTHORIZE endpoint, so the two requests differ only by its extra mobile and code
        // keys.
        httpTool.httpLoad(UserCloudApi.USER_AUTHORIZE, authorizeMap(unionId, head, nick, type), resultListener);
    }

    /*
     * 第三方登录的账号绑定手机号
     * */
    public void httpAuthorizeBindMobile(String unionId, String head, String nick, int type, String mobile, String code, ResultListener resultListener) {
        // Starts from the same four fields as httpAuthorize and adds two, so the map carries six
        // keys.
        Map<String, String> map = authorizeMap(unionId, head, nick, type);
        map.put("mobile", mobile);
        map.put("code", code);
        httpTool.httpLoad(UserCloudApi.USER_AUTHORIZE, map, resultListener);
    }

    /**
     * Returns a new mutable HashMap on every call, so callers may add keys to it; type becomes its
     * decimal string, e.g. 2 becomes "2".
     */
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
        // Needs no session; only the mobile number is sent.
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile);
        httpTool.httpLoad(UserCloudApi.USER_CODE_AUTHORIZE, map, resultListener);
    }

    /*
     * 更改手机号
     * */
    public void httpUpdateMobile(String sessionId, String mobile, String code, ResultListener resultListener) {
        // mobile and code are not checked here; only the session id decides whether the request is
        // sent.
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

    /*
     * 用户信息修改（昵称、头像、性别、生日）
     * */
    public void httpAlterUserInfo(String sessionId, String nick, File head, String sex, String birthday, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("nick", nick);
            map.put("sex", sex);
            map.put("birthday", birthday);
            // A null head is left out by files, so the text fields are still sent, with an empty
            // file map.
            httpTool.httpLoadFiles(UserCloudApi.USER_UPDATE_INFO, map, files("head", head), resultListener);
        }
    }

    /*
     * 用户头像上传；data 为新头像的地址
     * */
    public void httpAlterUserHead(String sessionId, File head, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            httpTool.httpLoadFiles(UserCloudApi.USER_UPDATE_HEAD, map, files("head", head), resultListener);
        }
    }

    /*
     * 用户实名认证：姓名、身份证号，手持身份证照、身份证正面照、反面照
     * */
    public void httpUserCertify(String sessionId, String name, String idNum, ResultListener resultListener, File idImg1, File idImg2, File idImg3) {
        // Unlike the other methods, the listener comes before the three image files in the
        // parameter list.
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("name", name);
            map.put("idNum", idNum);
            // Starts from idImg1's map and merges in the other two; each null image is skipped, so
            // zero to three files go out, e.g. only idImg2 and idImg3 when idImg1 is null.
            Map<String, File> files = files("idImg1", idImg1);
            files.putAll(files("idImg2", idImg2));
            files.putAll(files("idImg3", idImg3));
            httpTool.httpLoadFiles(UserCloudApi.USER_CERTIFY, map, files, resultListener);
        }
    }

    /** The file under its name, or nothing when there is no file. */
    private Map<String, File> files(String name, File file) {
        // A fresh HashMap every time, so httpUserCertify can merge several results into the first
        // one.
        Map<String, File> files = new HashMap<String, File>();
        if (file != null) {
            files.put(name, file);
        }
        return files;
    }

    /*
     * 修改登录密码
     * */
    public void httpUpdatePwd(String sessionId, String oldPassword, String password, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("oldPassword", oldPassword);
            map.put("password", password);
            httpTool.httpLoad(UserCloudApi.USER_UPDATE_PWD, map, resultListener);
        }
    }

    /*
     * 修改支付密码（原支付密码 + 手机验证码）
     * */
    public void httpSetPayPwd(String sessionId, String mobile, String code, String oldPayPwd, String payPwd, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            // Reuses the four fields shared with httpForgetPayPwd and adds oldPayPwd, giving five
            // keys.
            Map<String, String> map = payPwdMap(sessionId, mobile, code, payPwd);
            map.put("oldPayPwd", oldPayPwd);
            httpTool.httpLoad(UserCloudApi.USER_SET_PAY_PWD, map, resultListener);
        }
    }

    /*
     * 设置支付密码、忘记支付密码（手机验证码）
     * */
    public void httpForgetPayPwd(String sessionId, String mobile, String code, String payPwd, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            // Same four-field map as httpSetPayPwd without oldPayPwd, sent to a separate endpoint.
            httpTool.httpLoad(UserCloudApi.USER_FORGET_PAY_PWD, payPwdMap(sessionId, mobile, code, payPwd), resultListener);
        }
    }

    /**
     * Builds a new mutable map holding sessionId, mobile, code and payPwd; callers may add further
     * keys.
     */
    private Map<String, String> payPwdMap(String sessionId, String mobile, String code, String payPwd) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("payPwd", payPwd);
        return map;
    }

    /*
     * 关于我们
     * */
    public void httpGetApp(ResultListener resultListener) {
        // No fields are needed, but httpLoad takes a map, so an empty one is passed.
        httpTool.httpLoad(UserCloudApi.GET_APP, new HashMap<String, String>(), resultListener);
    }

    /*
     * 最新的app版本
     * */
    public void httpAppVersion(ResultListener resultListener) {
        httpTool.httpLoad(UserCloudApi.APP_VERSION_GET, new HashMap<String, String>(), resultListener);
    }

    /*
     * 分享应用：desc 为分享的文字
     * */
    public void httpUserShare(String invitationCode, ResultListener resultListener) {
        // Only the invitation code is sent; no session is needed.
        Map<String, String> map = new HashMap<String, String>();
        map.put("invitationCode", invitationCode);
        httpTool.httpLoad(UserCloudApi.USER_SHARE, map, resultListener);
    }

    /*
     * 联系客服（问题列表）
     * */
    public void httpCustomService(String sessionId, String pageNumber, String pageSize, ResultListener resultListener) {
        // No session check here. Paging arrives as strings and is put in unchanged, unlike the int
        // paging of httpShopCouponPageMy.
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        httpTool.httpLoad(UserCloudApi.CONTACT_CUSTOM_SERVICE, map, resultListener);
    }

    /* ---------- 轮播图、我的优惠券、我的收藏 ---------- */

    /*
     * 首页轮播图
     * */
    public void httpCarousel(ResultListener resultListener) {
        // The map stays empty; the carousel request carries no fields.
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
            // Int paging is turned into decimal strings, e.g. page 1 of size 10 sends "1" and
            // "10".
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
            // Paging comes in as strings and is put in unchanged.
            map.put("pageNumber", pageNumber);
            map.put("pageSize", pageSize);
            httpTool.httpLoad(UserCloudApi.MY_COLLECTION, map, resultListener);
        }
    }

    /* ---------- 帮助中心、问题反馈、商务合作、协议、分享下载 ---------- */

    /*
     * 客服中心推荐的常见问题；data 为 [{id, title}]
     * */
    public void httpCustomServiceQuestion(String sessionId, ResultListener resultListener) {
        // The help-center queries from here down to httpCustomerServiceId skip checkSessionIdNull,
        // so a null sessionId is put into the map as it is.
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        httpTool.httpLoad(UserCloudApi.CONTACT_CUSTOM_SERVICE_QUESTION, map, resultListener);
    }

    /*
     * 全部常见问题（分页）
     * */
    public void httpCustomServiceMoreQuestion(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoad(UserCloudApi.CONTACT_CUSTOM_SERVICE_MORE_QUESTION, map, resultListener);
    }

    /*
     * 一个问题的详情；data 为 {title, content}
     * */
    public void httpCustomServiceQuestionInfo(String sessionId, int id, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        // The question id is sent as a decimal string under "id".
        map.put("id", String.valueOf(id));
        httpTool.httpLoad(UserCloudApi.CONTACT_CUSTOM_SERVICE_QUESTION_INFO, map, resultListener);
    }

    /*
     * 在线客服的融云用户 id；data 为 id
     * */
    public void httpCustomerServiceId(String sessionId, ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        httpTool.httpLoad(UserCloudApi.GET_CUSTOMER_SERVICE_ID, map, resultListener);
    }

    /*
     * 问题反馈
     * */
    public void httpProblemSave(String sessionId, String content, ResultListener resultListener) {
        // Feedback is sent only when checkSessionIdNull returns false for the session id.
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionId", sessionId);
            map.put("content", content);
            httpTool.httpLoad(UserCloudApi.PROBLEM_SAVE, map, resultListener);
        }
    }

    /*
     * 商务合作；data 为 {title, content}
     * */
    public void httpGetBusiness(ResultListener resultListener) {
        httpTool.httpLoad(UserCloudApi.GET_BUSINESS, new HashMap<String, String>(), resultListener);
    }

    /*
     * 免责声明；data 为 {disclaimer}
     * */
    public void httpGetDisclaimer(ResultListener resultListener) {
        httpTool.httpLoad(UserCloudApi.GET_DISCLAIMER, new HashMap<String, String>(), resultListener);
    }

    /*
     * 协议文本：type 1 会员须知，其余为注册协议；data 为协议的 html
     * */
    public void httpGetProtocol(int type, ResultListener resultListener) {
        // Only type 1 selects HYSC; any other value, such as 0 or 2, selects ZCXY.
        httpTool.httpLoad(type == 1 ? UserCloudApi.HYSC : UserCloudApi.ZCXY, new HashMap<String, String>(), resultListener);
    }

    /*
     * 应用的下载地址；data 为地址
     * */
    public void httpDownloadShareLink(ResultListener resultListener) {
        httpTool.httpLoad(UserCloudApi.DOWNLOAD_SHARE_LINK, new HashMap<String, String>(), resultListener);
    }

    /* ---------- 会员规则 ---------- */

    /*
     * 会员规则（data.rule 为 html）
     * */
    public void httpGetRule(ResultListener resultListener) {
        // Sends an empty map, like the other public text requests.
        httpTool.httpLoad(UserCloudApi.GET_RULE, new HashMap<String, String>(), resultListener);
    }
}
