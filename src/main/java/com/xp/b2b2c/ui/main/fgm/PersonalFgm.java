/*
 * Shows the signed-in user's profile tab (avatar, nickname, membership level and order-state
 * badges), all filled from one user-info request whose result is cached in userInfoBean. That
 * request runs at init when a session id exists, on pull-to-refresh, and when EventBus delivers a
 * login, payment, order-state, withdrawal, balance or mobile-binding event. Avatar and nickname
 * edits arriving as events patch the cached bean and views directly, without a request. While
 * MainAct reports index 4, a login check runs at title setup and each time the tab becomes
 * visible. Clicks open order, wallet, coupon and other screens, with order screens chosen by a
 * numeric tab index.
 */
package com.xp.b2b2c.ui.main.fgm;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.bean.UserInfoBean;
import com.xp.b2b2c.ui.five.act.CustomerServiceAct;
import com.xp.b2b2c.ui.five.act.MemberClubAct;
import com.xp.b2b2c.ui.five.act.MyCollectionAct;
import com.xp.b2b2c.ui.five.act.MyCouponAct;
import com.xp.b2b2c.ui.five.act.MyOrderAct;
import com.xp.b2b2c.ui.five.act.MyWalletAct;
import com.xp.b2b2c.ui.five.act.SettingAct;
import com.xp.b2b2c.ui.five.act.ShareDownloadAct;
import com.xp.b2b2c.ui.five.util.XPSettingUtil;
import com.xp.b2b2c.ui.four.act.MyAddressAct;
import com.xp.b2b2c.ui.four.act.UserInfoAct;
import com.xp.b2b2c.ui.four.util.XPUserInfoUtil;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.ui.one.act.MessageCenterAct;
import com.xp.b2b2c.ui.one.act.SignInAct;
import com.xp.b2b2c.utils.xp.XPMsgUtil;
import com.xp.b2b2c.utils.xp.XPUserUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.UnReadUtil;
import com.xp.core.common.widget.imageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFgm extends MyTitleBarFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_my_head)
    CircleImageView imgMyHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_obligations_dot)
    TextView tvObligationsDot;
    @BindView(R.id.tv_pending_delivery_dot)
    TextView tvPendingDeliveryDot;
    @BindView(R.id.tv_received_dot)
    TextView tvReceivedDot;
    @BindView(R.id.tv_comment_dot)
    TextView tvCommentDot;
    @BindView(R.id.tv_customer_service_dot)
    TextView tvCustomerServiceDot;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created in init; requestUserInfo does nothing while this is null, so a request attempted
     * before init is dropped.
     */
    private XPUserInfoUtil xpUserInfoUtil;
    /**
     * Latest successful user info, null until the first success; the profile and wallet clicks
     * refuse to open their screens while it is null and start a new request instead.
     */
    private UserInfoBean userInfoBean;
    private XPSettingUtil xpSettingUtil;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "我的", R.drawable.c_7);
        titleBar.setLeftImageResource(R.drawable.b_37);

        // Opens the message center and posts an unread count of 0, which this fragment's own
        // handler turns into a badge showing only MainAct.ryChatUnReadNum.
        setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCenterAct.actionStart(getActivity());
                EventBus.getDefault().post(new MessageEvent(MessageEvent.MSG_UNREAD_NUM, 0));
            }
        });

        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingAct.actionStart(getActivity());
            }
        });

        // Only the tab at MainAct index 4 checks login here; setUserVisibleHint repeats the same
        // guard so the check also runs when the tab is shown later.
        if (getActivity() instanceof MainAct) {
            if (((MainAct) getActivity()).getIndex() == 4) {
                checkUserLogin();
            }
        }
    }

    @Override
    protected void init(View view) {
        // 签到领礼品：SignInAct has no other entry
        view.findViewById(R.id.tv_sign_in_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignInAct.actionStart(getActivity());
            }
        });
        xpSettingUtil = new XPSettingUtil(getActivity());
        xpUserInfoUtil = new XPUserInfoUtil(getActivity());
        // A logged-out user gets no request here; the LOGIN_REFRESH_DATA event triggers it after
        // login.
        if (!TextUtils.isEmpty(UserData.getInstance().getSessionId())) {
            requestUserInfo();
        }
        refreshLayout.setColorSchemeResources(R.color.selected_color_tab_bar_text, R.color.color666666);
        refreshLayout.setOnRefreshListener(this);
        // The unread-message request runs whether or not a session id exists.
        new XPMsgUtil(getContext()).requestMsgNoRead(getSessionId());
    }

    private void requestUserInfo() {
        if (xpUserInfoUtil != null) {
            // Only a success callback is given, so on failure nothing on screen changes; a refresh
            // spinner is then stopped by the 3-second timer in onRefresh.
            xpUserInfoUtil.requestUserInfo(getSessionId(), new XPUserInfoUtil.RequestUserInfoCallBack() {
                @Override
                public void success(UserInfoBean userInfoBean) {
                    PersonalFgm.this.userInfoBean = userInfoBean;
                    // An empty head path leaves the avatar as it was; otherwise the path is
                    // appended to the image base URL.
                    if (!TextUtils.isEmpty(userInfoBean.getHead())) {
                        GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + userInfoBean.getHead(), R.mipmap.default_logo, R.mipmap.default_logo, imgMyHead);
                    }
                    tvNickName.setText(userInfoBean.getNick());
                    // Vip 0 shows the ordinary-member label and the c_9 icon; any other value,
                    // e.g. 2, shows "VIP 2" and the s_3 icon.
                    tvMember.setText(userInfoBean.getVip() == 0 ? "普通会员" : ("VIP " + userInfoBean.getVip()));
                    ivMember.setImageResource(userInfoBean.getVip() == 0 ? R.drawable.c_9 : R.drawable.s_3);
                    setAllOrderStateDot(userInfoBean);

                    // Stops the spinner as soon as data arrives rather than waiting for the timer
                    // set in onRefresh.
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Maps five counters to the badges: prePayment to awaiting payment, delivery to awaiting
     * shipment, receive to awaiting receipt, commented to awaiting review, refund to after-sales;
     * these match MyOrderAct tabs 1 to 5 in onViewClicked.
     */
    private void setAllOrderStateDot(UserInfoBean userInfoBean) {
        UnReadUtil.setUnReadText(tvObligationsDot, userInfoBean.getPrePayment());
        UnReadUtil.setUnReadText(tvPendingDeliveryDot, userInfoBean.getDelivery());
        UnReadUtil.setUnReadText(tvReceivedDot, userInfoBean.getReceive());
        UnReadUtil.setUnReadText(tvCommentDot, userInfoBean.getCommented());
        UnReadUtil.setUnReadText(tvCustomerServiceDot, userInfoBean.getRefund());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() instanceof MainAct) {
                if (((MainAct) getActivity()).getIndex() == 4) {
                    checkUserLogin();
                }
            }
        }
    }

    /**
     * The left dialog button posts TURN_BEFORE_FRAGMENT to leave this tab; the right one opens
     * LoginAct and posts the same event 300 ms later, so the switch back happens after the login
     * screen has been started.
     */
    private boolean checkUserLogin() {
        return new XPUserUtil(getActivity()).checkUserLogin(getActivity(), new MySpecificDialog.MyDialogCallBack() {
            @Override
            public void onLeftBtnFun() {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TURN_BEFORE_FRAGMENT));
            }

            @Override
            public void onRightBtnFun() {
                LoginAct.actionStart(getActivity());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.TURN_BEFORE_FRAGMENT));
                    }
                }, 300);
            }
        });
    }


    /**
     * Avatar, user-info row and nickname share one branch; order screens take a tab index: 0 all,
     * 1 awaiting payment, 2 awaiting shipment, 3 awaiting receipt, 4 awaiting review, 5
     * after-sales.
     */
    @OnClick({R.id.img_my_head, R.id.ll_user_info, R.id.tv_nick_name, R.id.tv_customer_service, R.id.tv_contact_customer_service,
            R.id.ll_member_club, R.id.tv_my_wallet, R.id.tv_my_coupon, R.id.tv_collection, R.id.rl_all_order,
            R.id.tv_obligations, R.id.tv_pending_delivery, R.id.tv_goods_to_be_received, R.id.tv_comment, R.id.tv_my_address,
            R.id.tv_invite_friend_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_my_head:
            case R.id.ll_user_info://编辑个人资料
            case R.id.tv_nick_name:
                // Without cached user info the profile screen cannot be opened, so the user is
                // told and a fresh request is started; the next tap can succeed.
                if (userInfoBean == null) {
                    showToast("获取用户数据失败，请稍后再试");
                    requestUserInfo();
                    return;
                }
                UserInfoAct.actionStart(getActivity(), userInfoBean);
                break;
            case R.id.tv_customer_service://售后
                MyOrderAct.actionStart(getActivity(), 5);
                break;
            case R.id.tv_contact_customer_service://联系客服
                CustomerServiceAct.actionStart(getActivity());
                break;
            case R.id.ll_member_club://会员俱乐部
                MemberClubAct.actionStart(getActivity(), userInfoBean);
                break;
            case R.id.tv_my_wallet://我的钱包
                if (userInfoBean == null) {
                    showToast("获取用户数据失败，请稍后再试");
                    requestUserInfo();
                    return;
                }
                MyWalletAct.actionStart(getActivity(), userInfoBean);
                break;
            case R.id.tv_my_coupon://我的优惠券
                MyCouponAct.actionStart(getActivity());
                break;
            case R.id.tv_collection://我的收藏
                MyCollectionAct.actionStart(getActivity());
                break;
            case R.id.rl_all_order://全部订单
                MyOrderAct.actionStart(getActivity(), 0);
                break;
            case R.id.tv_obligations://待付款
                MyOrderAct.actionStart(getActivity(), 1);
                break;
            case R.id.tv_pending_delivery://待发货
                MyOrderAct.actionStart(getActivity(), 2);
                break;
            case R.id.tv_goods_to_be_received://待收货
                MyOrderAct.actionStart(getActivity(), 3);
                break;
            case R.id.tv_comment://待评价
                MyOrderAct.actionStart(getActivity(), 4);
                break;
            case R.id.tv_my_address://地址管理
                MyAddressAct.actionStart(getActivity());
                break;
            case R.id.tv_invite_friend_download://邀好友官网下载
                ShareDownloadAct.actionStart(getActivity());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events are received for
        // the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each handled id reads a fixed payload layout from getMessage(): head update uses [0] as an
     * image path relative to SERVLET_URL_IMAGE2; nickname update uses [0] nick, [1] int sex, [2]
     * birthday; unread count uses [0] int.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getId() == MessageEvent.LOGIN_REFRESH_DATA) {
            requestUserInfo();
            new XPMsgUtil(getContext()).requestMsgNoRead(getSessionId());
        }
        if (event.getId() == MessageEvent.UPDATE_HEAD_IMG_SUCCESS) {
            String imgHeadUrl = (String) event.getMessage()[0];
            // The bean is patched only if already loaded, but the avatar and UserData are updated
            // either way.
            if (userInfoBean != null) {
                userInfoBean.setHead((String) event.getMessage()[0]);
            }
            UserData.getInstance().setHeadImgUrl(imgHeadUrl);
            GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + imgHeadUrl, R.mipmap.default_logo, R.mipmap.default_logo, imgMyHead);
        }
        if (event.getId() == MessageEvent.UPDATE_NICK_SUCCESS) {
            String nick = (String) event.getMessage()[0];
            int sex = (int) event.getMessage()[1];
            String birthDay = (String) event.getMessage()[2];
            if (userInfoBean != null) {
                userInfoBean.setNick(nick);
                userInfoBean.setSex(sex);
                userInfoBean.setBirthday(birthDay);
            }
            tvNickName.setText(nick);
        }
        if (event.getId() == MessageEvent.MSG_UNREAD_NUM) {//消息未读
            int unRead = (int) event.getMessage()[0];
            // Stops handling here when the title bar has no notify text view, so any later branch
            // is skipped for this event.
            if (titleBar.getNotifyTv() == null) {
                return;
            }
            // Badge total adds chat unread from MainAct to the event's count, e.g. 3 chat plus 2
            // messages shows 5.
            UnReadUtil.setUnReadText(titleBar.getNotifyTv(), MainAct.ryChatUnReadNum + unRead);
        }
        if (MessageEvent.PAY_ORDER_SUCCESS == event.getId()) {
            requestUserInfo();
        }
        if (MessageEvent.UPDATE_ORDER_STATE_DOT == event.getId() || MessageEvent.WITH_DRAW_CASH_SUCCESS == event.getId() || MessageEvent.UPDATE_BALANCE == event.getId()
                || MessageEvent.BIND_MOBILE_SUCCESS == event.getId()) {
            requestUserInfo();
        }
    }

    @Override
    public void onRefresh() {
        requestUserInfo();
        // Fallback: if no successful response stops the spinner first, it is hidden after 3
        // seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }, 3000);
    }
}
