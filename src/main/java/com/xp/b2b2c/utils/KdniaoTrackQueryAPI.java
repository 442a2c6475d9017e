/*
 * Queries an express-tracking web service with signed form posts: one call resolves a tracking
 * number to a carrier, the other fetches the carrier's trace JSON. Both build a JSON request and
 * hand it with a request type to post, which signs it, sends it and returns the reply text.
 * Endpoint, merchant id and key come from system properties, and every call blocks on the network.
 */
package com.xp.b2b2c.utils;

import android.util.Base64;

import com.xp.b2b2c.bean.ShipperBean;
import com.xp.b2b2c.bean.ShipperRoot;
import com.xp.core.common.tools.utils.GsonUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * 快递鸟物流查询：按单号识别快递公司（2002），按快递公司和单号查询轨迹（1002）。
 * 服务地址、商户ID、密钥取自系统属性 b2b2c.express.url / b2b2c.express.id / b2b2c.express.key。
 * 网络请求，不能在主线程调用。
 */
public class KdniaoTrackQueryAPI {
    /**
     * Used only when the b2b2c.express.url property is unset.
     */
    private static final String URL_DEFAULT = "http://api.kdniao.com/Ebusiness/EbusinessOrderHandle.aspx";

    /**
     * 单号识别，返回第一个可能的快递公司；识别不出时返回 null
     */
    public ShipperBean getShipperCodeByJson(String logisticCode) throws Exception {
        JSONObject data = new JSONObject();
        data.put("LogisticCode", logisticCode);
        ShipperRoot root = GsonUtil.gsonToBean(post("2002", data.toString()), ShipperRoot.class);
        // Only the first carrier guess is returned; a null reply or a missing or empty Shippers
        // list gives null.
        return root == null || root.getShippers() == null || root.getShippers().isEmpty() ? null : root.getShippers().get(0);
    }

    /**
     * 轨迹查询，返回服务应答的 JSON（State、Traces）
     */
    public String getOrderTracesByJson(String shipperCode, String logisticCode) throws Exception {
        JSONObject data = new JSONObject();
        data.put("OrderCode", "");
        data.put("ShipperCode", shipperCode);
        data.put("LogisticCode", logisticCode);
        return post("1002", data.toString());
    }

    private String post(String requestType, String requestData) throws Exception {
        String key = System.getProperty("b2b2c.express.key", "");
        // The sign is the MD5 of the request JSON followed by the key, written as 32 lowercase hex
        // characters and then Base64-encoded into 44 characters.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((requestData + key).getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : md5) hex.append(String.format("%02x", b));
        String sign = Base64.encodeToString(hex.toString().getBytes("UTF-8"), Base64.NO_WRAP);
        // Every free value is URL-encoded, since the JSON and the Base64 sign may hold characters
        // such as +, / and = that would otherwise be read as form syntax.
        String body = "RequestData=" + URLEncoder.encode(requestData, "UTF-8")
                + "&EBusinessID=" + URLEncoder.encode(System.getProperty("b2b2c.express.id", ""), "UTF-8")
                + "&RequestType=" + requestType + "&DataSign=" + URLEncoder.encode(sign, "UTF-8") + "&DataType=2";
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("b2b2c.express.url", URL_DEFAULT)).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        // getInputStream throws for a status of 400 or more, so such an answer reaches the caller
        // as an exception; the connection is disconnected either way.
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
