package com.xp.api.constant;

/**
 * Event object that carries an id from the constants below together with any values, so that
 * screens can tell one another that something happened.
 */
public class MessageEvent {
    private int id; //事件ID
    private Object[] message; //消息内容

    /**
     * Each constant below takes the next value from this counter while the class initializes, in
     * the order of the declarations. For example, REGISTER_SUCCESS is 0, FIND_PSW_SUCCESS is 1 and
     * DOWNLOAD_FAILED is 2.
     */
    private static int messageIndex = 0;

    /**
     * 某个操作成功了，直接将需要的变量赋值给各自定义的同名变量
     */
    public static final int REGISTER_SUCCESS = messageIndex++;//注册成功 -- message需要的变量：String account 账号   String password 密码
    public static final int FIND_PSW_SUCCESS = messageIndex++;//找回密码成功 -- message需要的变量：无
    public static final int DOWNLOAD_FAILED = messageIndex++;//下载失败

    public static final int BIND_MOBILE_SUCCESS = messageIndex++;//绑定手机成功 -- message需要的变量：String mobile 手机号
    public static final int BIND_MOBILE_SUCCESS_NEW = messageIndex++; //绑定手机成功 -- message需要的变量：String mobile 手机号

    public static final int UPDATE_HEAD_IMG_SUCCESS = messageIndex++;//修改头像成功 -- message需要的变量：无
    public static final int UPDATE_NICK_SUCCESS = messageIndex++;//修改昵称成功 -- message需要的变量：String nickname 昵称
    public static final int UPDATE_SEX_SUCCESS = messageIndex++;//修改性别成功 -- message需要的变量：String sex 性别
    public static final int UPDATE_BIRTHDAY_SUCCESS = messageIndex++;// 修改生日成功 -- message需要的变量：String date 生日

    public static final int ADD_ADDRESS_SUCCESS = messageIndex++;//添加地址成功 -- message需要的变量：无

    public static final int UPDATE_COMMENT_NUM = messageIndex++;//通知相关界面评论数量更新了

    public static final int DELETE_ADDRESS_SUCCESS = messageIndex++;//删除地址成功 -- message需要的变量：String number 地址数量

    public static final int DELETE_ALL_ADDRESS_SUCCESS = messageIndex++;//地址全部删除 -- message需要的变量：无

    public static final int EDIT_ADDRESS_SUCCESS = messageIndex++;//编辑地址 -- message需要的变量：Bean bean 地址Bean

    public static final int ADD_BANK_CARD_SUCCESS = messageIndex++;//添加银行卡成功 -- message需要的变量：无

    public static final int ADD_SHOPPING_CARD_SUCCESS = messageIndex++;//添加购物车成功 -- message需要的变量：无

    public static final int UPDATE_SHOPPING_CARD_SUCCESS = messageIndex++;//修改购物车成功 -- message需要的变量：无

    public static final int REFRESH_SHOP_CARD_NUM = messageIndex++;//刷新购物车数量 -- message需要的变量：int num 购物车商品数量
    public static final int EDIT_SHOP_CARD_GOODS_NUM = messageIndex++;//修改购物车数量 -- message需要的变量：int num 购物车商品数量
    public static final int SHOP_CARD_NUM = messageIndex++;//购物车数量 -- message需要的变量：int num 商品数量
    public static final int SUBTRACT_SHOP_CARD_NUM = messageIndex++;//减购物车数量 -- message需要的变量：int num 商品数量
    public static final int PLUS_SHOP_CARD_NUM = messageIndex++;//加购物车数量 -- message需要的变量：int num 商品数量

    public static final int DELETE_SHOPPING_CARD_SUCCESS = messageIndex++;//删除购物车成功

    public static final int CHOOSE_BANK_CARD_SUCCESS = messageIndex++;//选择银行卡成功 -- message需要的变量：Bean bean 银行卡Bean

    public static final int CHOOSE_ADDRESS_SUCCESS = messageIndex++;//选择地址成功 -- message需要的变量：Bean bean 地址Bean

    public static final int CANCEL_ORDER_SUCCESS = messageIndex++;//取消订单成功 -- message需要的变量：无

    public static final int PAY_ORDER_SUCCESS = messageIndex++;//支付订单成功 -- message需要的变量：无

    public static final int REFUND_ORDER_GOODS_SUCCESS = messageIndex++;//订单商品退款 -- message需要的变量：无

    public static final int SURE_ORDER__SUCCESS = messageIndex++;//确认收货 -- message需要的变量：无

    public static final int TO_MALL_FGM = messageIndex++;//切换商城页面 -- message需要的变量：无

    public static final int TO_PERSONAL_FGM = messageIndex++;//切换个人中心页面 -- message需要的变量：无

    /**
     * A value still has to be passed even though it carries no meaning. Send 0 as the first
     * argument.
     */
    public static final int UPDATE_UNREAD_MESSAGE = messageIndex++;//消息已读 -- message需要的变量：无，因为需要传递标识，所以就传递0，放到参数下就行了

    public static final int TURN_BEFORE_FRAGMENT = messageIndex++;//切换原来的fragment

    public static final int TURN_TO_MAIN = messageIndex++;//切换到主界面

    public static final int TURN_TO_PERSONAL = messageIndex++;//切换到个人中心

    public static final int LOGIN_REFRESH_DATA = messageIndex++;//登录后刷新数据

    public static final int REFRESH_STORE_INFO = messageIndex++;//刷新店铺信息和收藏状态

    public static final int COLLECT_STORE_SUCCESS = messageIndex++;//收藏店铺成功

    public static final int REFRESH_SEARCH_KEYWORD = messageIndex++;//刷新搜索关键词

    public static final int RECHARGE_SUCCESS = messageIndex++;//充值成功

    public static final int WITH_DRAW_CASH_SUCCESS = messageIndex++;//提现成功

    public static final int ORDER_EVALUATE_SUCCESS = messageIndex++;//订单评论成功

    public static final int REFRESH_FORUM = messageIndex++;//刷新论坛模块

    public static final int MSG_UNREAD_NUM = messageIndex++;//未读消息数量通知

    public static final int FORUM_MSG_UNREAD_NUM = messageIndex++;//论坛未读消息数量通知

    public static final int SELECT_COUPON = messageIndex++;//切换已选优惠券

    public static final int SELECT_SORT = messageIndex++;//切换已选择的分类

    public static final int OUT_SUCCESS = messageIndex++;//退出登录成功

    public static final int UPDATE_BALANCE = messageIndex++;//更新余额

    public static final int REFRESH_ZAN_NUM = messageIndex++; //点赞

    public static final int REFRESH_HOME_DATA = messageIndex++; //是否刷新首页

    public static final int OTHER_LOGIN = messageIndex++; //其他人登录

    public static final int UPDATE_ORDER_STATE_DOT = messageIndex++; //订单状态改变了


    /**
     * A call with no extra arguments leaves message as an empty array, not null. Callers pass the
     * values in the order that each constant's comment lists, and receivers read them back by
     * position and cast them.
     */
    public MessageEvent(int id, Object... message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the array this event holds. Any change a receiver makes to it is seen by everything
     * else holding this event.
     */
    public Object[] getMessage() {
        return message;
    }

    public void setMessage(Object[] message) {
        this.message = message;
    }
}
