/*
 * Screen for writing a forum post. actionStart passes a hide flag in the bundle, initData reads
 * it, and init uses it to show either the buy prompt or the send bar. init reads hide, so it
 * depends on initData having run first. The text, the picture list in the RecyclerView, the
 * pictures picked in onActivityResult and the final submit all go through one XPForumUtil
 * instance. Tapping the buy prompt posts TURN_TO_MAIN on the default EventBus and closes the
 * screen.
 */
package com.xp.b2b2c.ui.three.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.utils.xp.XPForumUtil;

import org.greenrobot.eventbus.EventBus;

public class ReleasePostAct extends MyTitleBarActivity {
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //购买提示
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    //发布栏
    @BindView(R.id.ll_send_post)
    LinearLayout llSendPost;
    /**
     * Set only in initData from the "hide" bundle key; true shows the buy prompt and hides the
     * send bar.
     */
    private boolean hide;
    private XPForumUtil forumUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_release_post;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "发布帖子", "发布");
    }

    @Override
    protected void init() {
        forumUtil = new XPForumUtil(this);
        // initTitle always sets the title with the right-hand send text, so in hide mode the title
        // is set again here with only the title text.
        if (hide) {
            setTitle(true, "发布帖子");
            llBuy.setVisibility(View.VISIBLE);
            llSendPost.setVisibility(View.GONE);
        } else {
            setTitle(true, "发布帖子", "发布");
            llBuy.setVisibility(View.GONE);
            llSendPost.setVisibility(View.VISIBLE);
        }
        // The listener is attached in both modes; trimming makes whitespace-only input count as
        // empty, which shows a toast instead of submitting.
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请填写帖子内容！");
                } else {
                    forumUtil.submitPost(getSessionId(), content);
                }
            }
        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        forumUtil.initPicView(recyclerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the forum util, which owns the picture list, before the
        // base class handles it.
        forumUtil.addPic(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getBoolean returns false for a missing key, so a launch without the flag shows
        // the send bar.
        hide = bundle.getBoolean("hide");
    }

    public static void actionStart(Context context, boolean hide) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide", hide);
        // The "hide" key written here must match the key read in initData.
        IntentUtil.intentToActivity(context, ReleasePostAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the ll_buy click handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_buy)
    public void onViewClicked() {
        // The event goes to any subscriber on the default bus before this screen closes.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.TURN_TO_MAIN));
        finish();
    }
}
