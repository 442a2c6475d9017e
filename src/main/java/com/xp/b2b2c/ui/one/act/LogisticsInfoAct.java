/*
 * Shows one shipment's carrier, waybill number, status and tracking steps. initData reads a
 * waybill code or an order id from the launch bundle, and init picks the data source from that.
 * With no code, LogisticsInfoUtil is queried by order id, and its ExpressRoot fills the logo, the
 * labels, the status and the step list through setExpressInfo. With a code, a background thread
 * queries KdniaoTrackQueryAPI for the carrier and then the traces. It reports back through
 * mHandler, which runs on the main thread. expressBeans is the adapter's backing list and is
 * always refilled in place.
 */
package com.xp.b2b2c.ui.one.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.DataBean;
import com.xp.b2b2c.bean.ExpressBean;
import com.xp.b2b2c.bean.ExpressDataBean;
import com.xp.b2b2c.bean.ExpressRoot;
import com.xp.b2b2c.bean.GiftRecordBean;
import com.xp.b2b2c.bean.LogisticsInfoBean;
import com.xp.b2b2c.bean.ShipperBean;
import com.xp.b2b2c.ui.one.util.LogisticsInfoUtil;
import com.xp.b2b2c.utils.KdniaoTrackQueryAPI;
import com.xp.b2b2c.utils.xp.XPOrderUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情
 */

public class LogisticsInfoAct extends MyTitleBarActivity {

    @BindView(R.id.img_wuliu)
    ImageView imgWuliu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_logistics_no)
    TextView tvLogisticsNo;
    @BindView(R.id.tv_logistics_state)
    TextView tvLogisticsState;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RecyclerAdapter<ExpressBean> adapter;
    /**
     * The adapter keeps this exact list, so its contents are replaced with clear/addAll rather
     * than assigning a new list.
     */
    private List<ExpressBean> expressBeans = new ArrayList<>();
    private LogisticsInfoUtil logisticsInfoUtil;

    private String logisticCode;
    /**
     * Values used as Message.what for mHandler.
     */
    private static final int GET_SHIPPER_CODE = 0, SET_LOGISTICS_STATE = 1, GET_LOGISTICS_INFO = 2;

    /**
     * Written by the background thread in requestDatas and read by mHandler, which is only
     * messaged after the write.
     */
    private ShipperBean shipperBean;
    /**
     * Created during construction on the main thread, so handleMessage runs there. Of the three
     * message codes, only GET_SHIPPER_CODE has a case here; it writes the carrier name followed by
     * the waybill number.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SHIPPER_CODE:
                    tvLogisticsNo.setText(shipperBean.getShipperName() + "单号：" + logisticCode);
                    break;
            }
        }
    };
    /**
     * Status code taken from DataBean; setLogisticsState maps 0 to 6 onto labels.
     */
    private int state;
    private int orderId;

    @Override
    protected int layoutResID() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.logistics_info));
    }

    @Override
    protected void init() {
        logisticsInfoUtil = new LogisticsInfoUtil(this);
        initRecyclerviewDatas();
        // A launch with a waybill number asks the express service about it; others ask by order.
        if (TextUtils.isEmpty(logisticCode)) {
            requestLogisticsInfo();
        } else {
            requestDatas();
        }
    }

    /**
     * Fills both text labels from the order-based response, then hands its trace data to
     * refreshRecyclerviewDatas.
     */
    private void setExpressInfo(ExpressRoot expressRoot) {
        tvLogisticsNo.setText("运单编号：" + expressRoot.getExpressNo());
        tvName.setText("快递公司：" + expressRoot.getName());
        refreshRecyclerviewDatas(expressRoot.getExpressData());
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // With no bundle, logisticCode stays null and orderId stays at its field default of 0.
        if (bundle != null) {
            logisticCode = bundle.getString("logisticCode");
            // Defaults to -1 when the launch did not supply an order id.
            orderId = bundle.getInt("orderId", -1);
        }
    }

    private void requestLogisticsInfo() {
        logisticsInfoUtil.requestLogisticsInfo(getSessionId(), orderId, new XPOrderUtil.RequestOrderExpressCallBack() {
            @Override
            public void getOrderExpress(ExpressRoot expressRoot) {
                // A null result leaves the screen as it was laid out.
                if (expressRoot != null) {
                    // checkNull guards the image path before it is appended to the image base URL.
                    GlideUtil.loadImage(LogisticsInfoAct.this, BaseCloudApi.SERVLET_URL_IMAGE2 + NullUtil.checkNull(expressRoot.getImage())
                            , R.mipmap.default_logo, R.mipmap.default_logo, imgWuliu);
                    setExpressInfo(expressRoot);
                }
            }
        });
    }

    private void initRecyclerviewDatas() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<ExpressBean>(this, R.layout.item_logistics_info, expressBeans) {
            @Override
            public void convert(ViewHolder holder, ExpressBean expressBean, int position) {
                TextView tvContext = holder.getView(R.id.tv_pass_address);
                ImageView imgState = holder.getView(R.id.img_state_one);
                holder.setText(R.id.tv_time, expressBean.getTime());
                tvContext.setText(expressBean.getContext());
                // Only the first entry gets the highlighted text colour and icon; every later
                // entry is drawn in grey with the other icon.
                if (position == 0) {
                    tvContext.setTextColor(act.getResources().getColor(R.color.color222222));
                    imgState.setImageResource(R.drawable.c_50);
                } else {
                    tvContext.setTextColor(act.getResources().getColor(R.color.colorFF8C8C8C));
                    imgState.setImageResource(R.mipmap.b_78);
                }
            }
        };
        recyclerview.setAdapter(adapter);
    }

    private void requestDatas() {
        try {
            // The express-service calls run off the main thread, and results reach the UI only
            // through mHandler messages.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        KdniaoTrackQueryAPI api = new KdniaoTrackQueryAPI();
                        //根据快递单号获取物流公司编号
                        shipperBean = api.getShipperCodeByJson(logisticCode);
                        // When the carrier cannot be identified, the thread ends before any
                        // message is sent, so the labels keep their layout text.
                        if (shipperBean == null || TextUtils.isEmpty(shipperBean.getShipperCode())) {
                            return;
                        }
                        // Sent only after shipperBean is assigned and checked, so the handler
                        // reads a non-null carrier.
                        mHandler.sendEmptyMessage(GET_SHIPPER_CODE);
                        String shipperCode = shipperBean.getShipperCode();
                        //获取订单物流轨迹
                        String result = api.getOrderTracesByJson(shipperCode, logisticCode);
                        //解析物流信息
                        LogisticsInfoBean logisticsInfoBean = GsonUtil.gsonToBean(result, LogisticsInfoBean.class);
                        // A missing parse result or an empty state ends the thread before the
                        // state message.
                        if (logisticsInfoBean == null || TextUtils.isEmpty(logisticsInfoBean.getState())) {
                            return;
                        }
                        mHandler.sendEmptyMessage(SET_LOGISTICS_STATE);
                        // With no trace entries, the existing list is left as it is.
                        if (logisticsInfoBean.getTraces() == null || logisticsInfoBean.getTraces().size() == 0) {
                            return;
                        }
                        expressBeans.clear();
                        mHandler.sendEmptyMessage(GET_LOGISTICS_INFO);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes outside 0 to 6 match no case and leave the status label unchanged.
     */
    private void setLogisticsState() {
        switch (state) {
            case 0:
                tvLogisticsState.setText("物流状态：在途中");
                break;
            case 1:
                tvLogisticsState.setText("物流状态：已揽件");
                break;
            case 2:
                tvLogisticsState.setText("物流状态：疑难");
                break;
            case 3:
                tvLogisticsState.setText("物流状态：已签收");
                break;
            case 4:
                tvLogisticsState.setText("物流状态：退签");
                break;
            case 5:
                tvLogisticsState.setText("物流状态：派件");
                break;
            case 6:
                tvLogisticsState.setText("物流状态：退回");
                break;
        }
    }

    /**
     * A null DataBean leaves state, the label and the list untouched; otherwise the list is
     * replaced in place and the adapter is told to redraw.
     */
    private void refreshRecyclerviewDatas(ExpressDataBean expressData) {
        DataBean dataBean = expressData.getData();
        if (dataBean != null) {
            state = dataBean.getState();
            setLogisticsState();
            expressBeans.clear();
            expressBeans.addAll(dataBean.getList());
            // Guards against a call made before initRecyclerviewDatas has created the adapter.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    public static void actionStart(Context context, GiftRecordBean giftRecordBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("giftBean", giftRecordBean);
        IntentUtil.intentToActivity(context, LogisticsInfoAct.class, bundle);
    }

    /**
     * Launch that takes the express-service path in init whenever the code is non-empty.
     */
    public static void actionStart(Context context, String logisticCode) {
        Bundle bundle = new Bundle();
        bundle.putString("logisticCode", logisticCode);
        IntentUtil.intentToActivity(context, LogisticsInfoAct.class, bundle);
    }

    /**
     * Launch without "logisticCode", so init asks for logistics by this order id.
     */
    public static void actionStart(Context context, int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        IntentUtil.intentToActivity(context, LogisticsInfoAct.class, bundle);
    }
}
