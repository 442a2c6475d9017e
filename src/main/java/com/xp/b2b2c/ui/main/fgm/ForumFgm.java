package com.xp.b2b2c.ui.main.fgm;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.ui.main.util.XPMainUtil;
import com.xp.b2b2c.ui.three.act.ForumMsgAct;
import com.xp.b2b2c.ui.three.act.ReleasePostAct;
import com.xp.b2b2c.ui.three.fgm.AllForumFgm;
import com.xp.b2b2c.ui.three.fgm.MyForumFgm;
import com.xp.b2b2c.ui.two.act.SearchGoodsAct;
import com.xp.b2b2c.utils.xp.XPUserUtil;
import com.xp.core.common.tools.utils.FgmSwitchUtil;
import com.xp.core.common.tools.utils.UnReadUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实现论坛的逻辑处理
 */
public class ForumFgm extends MyTitleBarFragment {

    @BindView(R.id.tv_system)
    TextView tvAll;
    @BindView(R.id.view_system)
    View viewAll;
    @BindView(R.id.tv_chat)
    TextView tvMe;
    @BindView(R.id.view_chat)
    View viewMe;

    private FgmSwitchUtil fgmSwitchUtil;
    private AllForumFgm allForumFgm;
    private MyForumFgm myForumFgm;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_forum;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "论坛", "发布");
        titleBar.setLeftImageResource(R.drawable.msg_icon);
        setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserLogin()) {
                    ForumMsgAct.actionStart(getActivity());
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.FORUM_MSG_UNREAD_NUM, 0));
                }
            }
        });
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserLogin()) {
                    ReleasePostAct.actionStart(getActivity(), !XPMainUtil.isConsume);
                }
            }
        });
    }

    @Override
    protected void init(View view) {
        initFragment();
        tvAll.setText("全部");
        tvMe.setText("我的");
        switchFgm();
    }

    /**
     * 校验用户登录
     *
     * @return true 已登录
     */
    private boolean checkUserLogin() {
        XPUserUtil xpUserUtil = new XPUserUtil(getActivity());
        return xpUserUtil.checkUserLogin(getActivity(),
                new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun() {

                    }

                    @Override
                    public void onRightBtnFun() {
                        LoginAct.actionStart(getActivity());
                    }
                });
    }

    private void initFragment() {
        if(allForumFgm == null){
            allForumFgm = new AllForumFgm();
        }
        if(myForumFgm == null){
            myForumFgm = new MyForumFgm();
        }
    }

    private void switchFgm() {
        fgmSwitchUtil = new FgmSwitchUtil(ForumFgm.this,R.id.content_container);
        alterTabBarStyle(0);
        fgmSwitchUtil.switchContent(myForumFgm,allForumFgm);
    }

    private void alterTabBarStyle(int index) {
        switch (index){
            case 0:
                alterStyle(tvAll,viewAll,tvMe,viewMe);
                break;
            case 1:
                alterStyle(tvMe,viewMe,tvAll,viewAll);
                break;
            default:
                break;
        }
    }

    private void alterStyle(TextView tvShow,View viewShow,TextView tvHide,View viewHide){
        tvShow.setTextColor(getResources().getColor(R.color.color6F1D1A));
        tvHide.setTextColor(getResources().getColor(R.color.color222222));
        viewShow.setVisibility(View.VISIBLE);
        viewHide.setVisibility(View.INVISIBLE);
    }


    /**
     * 跳转至商品搜索页面
     *
     * @param activity 上下文
     */
    public static void actionStart(Context activity) {
        IntentUtil.intentToActivity(activity, SearchGoodsAct.class, new Bundle());
    }

    @OnClick({R.id.tv_system, R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_system://切换至全部界面
                alterTabBarStyle(0);
                fgmSwitchUtil.switchContent(myForumFgm,allForumFgm);
                break;
            case R.id.tv_chat://切换至我的界面
                alterTabBarStyle(1);
                fgmSwitchUtil.switchContent(allForumFgm,myForumFgm);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);//解除注册EventBus
        super.onDestroy();
    }


    /**
     * 接收论坛未读消息数事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.getId() == MessageEvent.FORUM_MSG_UNREAD_NUM){
            int unReadNum = (int) event.getMessage()[0];
            if(titleBar.getNotifyTv()!=null){
                UnReadUtil.setUnReadText(titleBar.getNotifyTv(),unReadNum);
            }
        }
    }
}
