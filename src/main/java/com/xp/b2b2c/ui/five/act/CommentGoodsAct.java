/*
 * Lets the user write a comment, give a star rating and attach pictures for one goods item of an
 * order, then submit it. The order and goods ids come from the launching bundle. The rating bar
 * reports each change into `ratingCount`. `CommentGoodsUtil` owns the picture grid: it receives
 * picker results through `onActivityResult` and performs the submit request.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.five.util.CommentGoodsUtil;

public class CommentGoodsAct extends MyTitleBarActivity {

    private int orderId, goodsId;
    /**
     * 0.0 stands for "not yet rated". Submission is refused while it stays at that value.
     */
    private float ratingCount = 0.0f;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;


    private CommentGoodsUtil commentGoodsUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_comment_goods;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "评论");
    }

    @Override
    protected void init() {
        commentGoodsUtil = new CommentGoodsUtil(this);
        initRecyclerView();
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                CommentGoodsAct.this.ratingCount = ratingCount;
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // With a null bundle both ids stay at their field default of 0. With a bundle missing a
        // key, that id becomes -1.
        if (null != bundle) {
            orderId = bundle.getInt("orderId", -1);
            goodsId = bundle.getInt("goodsId", -1);

        }
    }

    private void initRecyclerView() {
        commentGoodsUtil.initPicView(recyclerView);
    }

    public static void actionStart(Context context, int orderId, int goodsId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putInt("goodsId", goodsId);
        IntentUtil.intentToActivity(context, CommentGoodsAct.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to the util before `super` runs, so the util gets each returned
        // picture for the grid it set up in `initRecyclerView`.
        commentGoodsUtil.addPic(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        String content = edContent.getText().toString().trim();
        // Checks run in order: empty or whitespace-only text is reported first, and only then a
        // missing rating.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入您的评论");
        } else if (0.0f == ratingCount) {
            showToast("请打个分呗");
        } else {
            // The cast truncates the float rating, so 3.5 stars is sent as 3.
            commentGoodsUtil.submitEvaluate(getSessionId(), content, orderId, goodsId, (int) ratingCount);
        }
    }
}
