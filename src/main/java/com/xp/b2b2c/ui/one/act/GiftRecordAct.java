/*
 * Lists gift records for the current session. init first attaches an adapter over giftRecords,
 * then after a 300 ms delay asks XPSignInUtil for page 1 with 20 records. The reply replaces the
 * list's contents and the adapter is refreshed. Each row shows the count received and a delivery
 * state, and each row's logistics view gets a listener holding that row's position.
 */
package com.xp.b2b2c.ui.one.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.GiftRecordBean;
import com.xp.b2b2c.bean.GiftRecordRoot;
import com.xp.b2b2c.ui.one.util.XPSignInUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 领取面膜记录
 */
public class GiftRecordAct extends MyTitleBarActivity{


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The one list the adapter renders; it is cleared and refilled in place so the adapter keeps
     * seeing the same instance.
     */
    private List<GiftRecordBean> giftRecords=new ArrayList<>();
    private RecyclerAdapter<GiftRecordBean> adapter;

    @Override
    protected int layoutResID() {
        return R.layout.activity_gift_record;
    }

    @Override
    protected void initTitle() {
        setTitle(true,getString(R.string.get_gift_record));
    }

    @Override
    protected void init() {
        initRecyclerviewDatas();
        requestDatas();

    }

    private void initRecyclerviewDatas() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<GiftRecordBean>(this, R.layout.item_gift_record,
            giftRecords) {
            @Override
            public void convert(ViewHolder holder, GiftRecordBean giftRecordBean, int position) {

                holder.setText(R.id.tv_get_number,"领取"+giftRecordBean.getNum()+"片面");
                // State 1 shows 已签收; every other value shows 配送中.
                holder.setText(R.id.tv_state,1==giftRecordBean.getState()?"已签收":"配送中");
                // A new listener is attached on each bind, holding the position this row was bound
                // at.
                holder.getView(R.id.tv_look_logistics).setOnClickListener(new LookLogisticsClickListener(position));
            }
        };
        recyclerview.setAdapter(adapter);
    }

    private void requestDatas() {

        // A Handler made this way uses the calling thread's looper, here the one running init, so
        // the request starts there after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                setRecyclerviewDatas();
            }
        },300);
    }

    private void setRecyclerviewDatas() {
        // Always page 1 with up to 20 records; no later page is requested.
        new XPSignInUtil(this).requestGiftHistory(getSessionId(), 1, 20, new XPSignInUtil.RequestGiftHistoryCallback() {
            @Override
            public void success(JSONObject obj, GiftRecordRoot giftRecordRoot) {
                // Clearing before addAll replaces the rows rather than appending, so a repeat call
                // does not duplicate records.
                giftRecords.clear();
                giftRecords.addAll(giftRecordRoot.getList());
                if (null!=adapter){
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 跳转
     * @param context
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, GiftRecordAct.class,new Bundle());
    }

    class LookLogisticsClickListener implements View.OnClickListener{
        /**
         * Adapter position captured at bind time, used to pick the record from giftRecords.
         */
        int position;
        public LookLogisticsClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle=new Bundle();
            bundle.putParcelable("giftBean",(Parcelable) giftRecords.get(position));
        }
    }
}
