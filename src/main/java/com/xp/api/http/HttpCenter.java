/*
 * Hands out the app's HTTP request tools. One lazily created HttpCenter owns a single HttpTool,
 * and each getter passes it to that tool class's own getInstance. Tools such as AddressHttpTool
 * and BankHttpTool keep the first HttpTool they receive, so the tools obtained here send their
 * requests through this one HttpTool.
 */
package com.xp.api.http;

import android.content.Context;

import com.xp.api.http.tool.*;
import com.xp.core.common.http.okhttp.HttpTool;

/**
 * The app's HTTP request tools, each made once over one shared HttpTool.
 */
public class HttpCenter {

    private static HttpCenter instance;
    /**
     * Created together with the HttpCenter and never replaced, so every getter passes the same
     * HttpTool.
     */
    private final HttpTool httpTool = new HttpTool();

    /**
     * The first call creates the instance and with it the HttpTool; later calls return that same
     * instance.
     */
    public static HttpCenter getInstance(Context context) {
        if (instance == null) {
            instance = new HttpCenter();
        }
        return instance;
    }

    /**
     * Delegates to the tool's getInstance, so repeated calls return one AddressHttpTool. The other
     * getters below follow the same pattern.
     */
    public AddressHttpTool getAddressHttpTool() {
        return AddressHttpTool.getInstance(httpTool);
    }

    public BankHttpTool getBankHttpTool() {
        return BankHttpTool.getInstance(httpTool);
    }

    public CashRecordHttpTool getCashRecordHttpTool() {
        return CashRecordHttpTool.getInstance(httpTool);
    }

    public ChatHttpTool getChatHttpTool() {
        return ChatHttpTool.getInstance(httpTool);
    }

    public CommissionsHttpTool getCommissionsHttpTool() {
        return CommissionsHttpTool.getInstance(httpTool);
    }

    public ForumHttpTool getForumHttpTool() {
        return ForumHttpTool.getInstance(httpTool);
    }

    public GoodsHttpTool getGoodsHttpTool() {
        return GoodsHttpTool.getInstance(httpTool);
    }

    public MemberHttpTool getMemberHttpTool() {
        return MemberHttpTool.getInstance(httpTool);
    }

    public MerchantHttpTool getMerchantHttpTool() {
        return MerchantHttpTool.getInstance(httpTool);
    }

    public OrderHttpTool getOrderHttpTool() {
        return OrderHttpTool.getInstance(httpTool);
    }

    public RedPacketHttpTool getRedPacketHttpTool() {
        return RedPacketHttpTool.getInstance(httpTool);
    }

    public ShoppingCardHttpTool getShoppingCardHttpTool() {
        return ShoppingCardHttpTool.getInstance(httpTool);
    }

    public SignInHttpTool getSignInHttpTool() {
        return SignInHttpTool.getInstance(httpTool);
    }

    public UserHttpTool getUserHttpTool() {
        return UserHttpTool.getInstance(httpTool);
    }

    public VipHttpTool getVipHttpTool() {
        return VipHttpTool.getInstance(httpTool);
    }

    public WithdrawCashHttpTool getWithdrawCashHttpTool() {
        return WithdrawCashHttpTool.getInstance(httpTool);
    }
}
