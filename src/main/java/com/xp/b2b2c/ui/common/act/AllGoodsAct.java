/*
 * Hosts GoodsListFgm for one label. The id arrives in the launch bundle and is forwarded to the
 * fragment together with the all-goods action type.
 */
package com.xp.b2b2c.ui.common.act;

import android.content.Context;
import android.os.Bundle;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.two.fgm.GoodsListFgm;

/**
 * 一个分类（标签）的全部商品：GoodsListFgm 按 labelId 列出，可按综合、销量排序
 */
public class AllGoodsAct extends MyTitleBarActivity {

    private int labelId;

    @Override
    protected int layoutResID() {
        return R.layout.activity_all_goods;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Without a bundle, labelId stays 0, and that 0 is what the fragment receives.
        if (bundle != null) labelId = bundle.getInt("labelId");
    }

    @Override
    protected void initTitle() {
        setTitle(true, "全部商品");
    }

    @Override
    protected void init() {
        Bundle bundle = new Bundle();
        bundle.putInt("labelId", labelId);
        bundle.putInt("goodsActionType", GoodsListFgm.GOODS_ACTION_TYPE_ALL);
        GoodsListFgm goodsListFgm = new GoodsListFgm();
        goodsListFgm.setArguments(bundle);
        // This adds rather than replaces, so each run of init puts another fragment into
        // frameLayout.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, goodsListFgm).commit();
    }

    public static void actionStart(Context context, int labelId) {
        Bundle bundle = new Bundle();
        // This is the same key that initData reads back.
        bundle.putInt("labelId", labelId);
        IntentUtil.intentToActivity(context, AllGoodsAct.class, bundle);
    }
}
