/*
 * Drives one screen that either files a new refund or return request or shows an existing one.
 * initData reads the launch bundle, and setUI then fills an editable form for TYPE_REFUND or
 * TYPE_RETURN; for any other type it fetches the stored request by ogId and hands it to setDetail,
 * which makes the form read-only. The submit button sends a new request through XPOrderUtil, or in
 * detail mode opens the cancel dialog, and a successful cancel posts a MessageEvent and closes the
 * screen. While alive, the activity also listens on EventBus and finishes when an OUT_SUCCESS
 * event arrives.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.RefundDetail;
import com.xp.b2b2c.utils.xp.XPOrderUtil;
import com.xp.b2b2c.utils.xp.XPSelectDialogUtil;
import com.xp.core.common.tools.utils.DoubleUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplicationForReturnAct extends MyTitleBarActivity {
    /**
     * Values of type: TYPE_REFUND and TYPE_RETURN open a new-request form, while TYPE_OTHER, like
     * any other value, opens the detail view of an existing request.
     */
    public static final int TYPE_REFUND = 0;
    public static final int TYPE_RETURN = 1;
    public static final int TYPE_OTHER = 2;

    /**
     * Reason codes sent to the server and read back through RefundDetail.getType; each equals its
     * dialog position plus one, so their order must match the list built in
     * showSelectReasonDialog.
     */
    private static final int REFUND_REASON_WRONG_ORDER = 1;
    private static final int REFUND_REASON_NOT_WANTED = 2;
    private static final int REFUND_REASON_OUT_OF_STOCK = 3;
    private static final int REFUND_REASON_OTHER = 4;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_reson)
    TextView tvRefundReson;
    @BindView(R.id.tv_refund_reson2)
    TextView tvRefundReson2;
    @BindView(R.id.ll_refund_money)
    LinearLayout llRefundMoney;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.ll_submit_time)
    LinearLayout llSubmitTime;
    @BindView(R.id.tv_certify_result)
    TextView tvCertifyResult;
    @BindView(R.id.ll_certify_result)
    LinearLayout llCertifyResult;
    @BindView(R.id.tv_certify_suggest)
    TextView tvCertifySuggest;
    @BindView(R.id.ll_certify_suggest)
    LinearLayout llCertifySuggest;
    @BindView(R.id.tv_certify_time)
    TextView tvCertifyTime;
    @BindView(R.id.ll_certify_time)
    LinearLayout llCertifyTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ed_refund_explain)
    EditText edRefundExplain;
    @BindView(R.id.tv_type)
    TextView tvType;
    private XPOrderUtil orderUtil;
    /**
     * Comes from the bundle for a new request, or -1 in detail mode until setDetail copies it from
     * a request that is still under review.
     */
    private int orderId;
    private int type;
    private double money;
    /**
     * Passed unchanged to requestOrderSaveRefund; only the five-argument actionStart supplies it.
     */
    private String ogIds;
    /**
     * Starts at REFUND_REASON_WRONG_ORDER so the default label "拍错订单了" set in setUI matches what
     * is submitted if the user never opens the dialog.
     */
    private int refundReason = REFUND_REASON_WRONG_ORDER;
    /**
     * Only the three-argument actionStart supplies it; otherwise it stays -1.
     */
    private int ogId;

    @Override
    protected int layoutResID() {
        return R.layout.activity_application_for_return;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
    }

    @Override
    protected void init() {
        orderUtil = new XPOrderUtil(this);
        setUI();
    }

    private void setUI() {
        // In detail mode money was never put in the bundle, so getDouble yields 0.0 and the row
        // shows "¥" plus formatted zero until setDetail replaces it with the stored price.
        tvRefundMoney.setText("¥" + DoubleUtil.toFormatString(money));
        tvRefundReson.setText("拍错订单了");
        if (type == TYPE_REFUND) {
            tvType.setText("申请退款");
            tvSubmit.setText("确认退款");
        } else if (TYPE_RETURN == type) {
            tvType.setText("申请退货");
            tvSubmit.setText("确认退货");
        } else {
            //退款详情
            orderUtil.requestRefundDetail(getSessionId(), ogId, new XPOrderUtil.RequestRefundDetailCallBack() {
                @Override
                public void getRefundDetail(RefundDetail refundDetail) {
                    setDetail(refundDetail);
                }
            });
        }

    }

    /**
     * Turns the form read-only: swaps the reason label, locks the explanation, hides submit (a
     * request under review keeps it, to cancel the request) and reveals the audit rows for the given state.
     */
    private void setDetail(RefundDetail refundDetail) {
        tvType.setText(refundDetail.getRefundType() == 0 ? "申请退款" : "申请退货");// 0 退款 1 退货
        tvRefundReson.setVisibility(View.GONE);
        tvRefundReson2.setVisibility(View.VISIBLE);
        // A reason code outside 1 to 4 leaves tvRefundReson2 with the text it already had.
        if (REFUND_REASON_WRONG_ORDER == refundDetail.getType()) {
            tvRefundReson2.setText("拍错订单了");
        } else if (REFUND_REASON_NOT_WANTED == refundDetail.getType()) {
            tvRefundReson2.setText("不想买了");
        } else if (REFUND_REASON_OUT_OF_STOCK == refundDetail.getType()) {
            tvRefundReson2.setText("卖家缺货了");
        } else if (REFUND_REASON_OTHER == refundDetail.getType()) {
            tvRefundReson2.setText("其他");
        }
        edRefundExplain.setEnabled(false);
        edRefundExplain.setText(TextUtils.isEmpty(refundDetail.getContent()) ? "无" : refundDetail.getContent());
        tvSubmit.setVisibility(View.GONE);
        llSubmitTime.setVisibility(View.VISIBLE);
        tvSubmitTime.setText(refundDetail.getCreateTime());
        llCertifyResult.setVisibility(View.VISIBLE);
        tvRefundMoney.setText("¥" + DoubleUtil.toFormatString(refundDetail.getPrice()));
        // Going by the labels set here, 0 means under review, 1 approved and 2 rejected; any other
        // state leaves the result row without text and the suggestion and time rows hidden.
        if (refundDetail.getState() == 0) {
            //审核中，可取消申请
            tvCertifyResult.setText("审核中");
            // Copied so that the cancel call in submit targets this request's order rather than
            // the -1 default.
            orderId = refundDetail.getOrderId();
            tvSubmit.setText("取消申请");
            tvSubmit.setVisibility(View.VISIBLE);
        } else if (1 == refundDetail.getState()) {
            tvCertifyResult.setText("审核通过");
            llCertifySuggest.setVisibility(View.VISIBLE);
            llCertifyTime.setVisibility(View.VISIBLE);
            tvCertifySuggest.setText(TextUtils.isEmpty(refundDetail.getResult()) ? "已通过了你的申请" : refundDetail.getResult());
            tvCertifyTime.setText(refundDetail.getHandleTime());
        } else if (2 == refundDetail.getState()) {
            tvCertifyResult.setText("审核不通过");
            llCertifySuggest.setVisibility(View.VISIBLE);
            llCertifyTime.setVisibility(View.VISIBLE);
            tvCertifySuggest.setText(TextUtils.isEmpty(refundDetail.getResult()) ? "无" : refundDetail.getResult());
            tvCertifyTime.setText(refundDetail.getHandleTime());
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Missing keys fall back to TYPE_REFUND and -1, so a bare launch opens an editable refund
        // form.
        type = bundle.getInt("type", TYPE_REFUND);
        orderId = bundle.getInt("orderId", -1);
        money = bundle.getDouble("money");
        ogIds = bundle.getString("ogIds");
        ogId = bundle.getInt("ogId", -1);
    }

    /**
     * Launches the new-request form; it does not put ogId, which therefore reads as -1.
     */
    public static void actionStart(Context context, int type, int orderId, double money, String ogIds) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("orderId", orderId);
        bundle.putDouble("money", money);
        bundle.putString("ogIds", ogIds);
        IntentUtil.intentToActivity(context, ApplicationForReturnAct.class, bundle);
    }

    /**
     * Launches the detail view; money and ogIds are absent, so they read as 0.0 and null.
     */
    public static void actionStart(Context context, int type, int ogId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("ogId", ogId);
        IntentUtil.intentToActivity(context, ApplicationForReturnAct.class, bundle);
    }

    @OnClick({R.id.tv_submit, R.id.rl_select_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.rl_select_reason:
                showSelectReasonDialog();
                break;
        }
    }

    private void submit() {
        // In detail mode the button is only visible while the request is under review, so reaching
        // here means a cancel.
        if (TYPE_OTHER == type) {
            orderUtil.showCancelRefundGoodsDialog(getSessionId(), orderId, ogId, new XPOrderUtil.RequestCancelGoodsRefundCallBack() {
                @Override
                public void success() {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.REFUND_ORDER_GOODS_SUCCESS));
                    finish();
                }
            });
            return;
        }
        String strRefundExplain = edRefundExplain.getText().toString().trim();
        // The explanation is required only for REFUND_REASON_OTHER; because the text is trimmed,
        // input made only of spaces counts as empty.
        if (REFUND_REASON_OTHER == refundReason && TextUtils.isEmpty(strRefundExplain)) {
            showToast("请填写退款说明！");
        } else {
            // Any type other than TYPE_REFUND is sent as TYPE_RETURN; a refund sends an empty
            // string in the following argument, while a return sends a fixed non-empty one.
            orderUtil.requestOrderSaveRefund(getSessionId(), orderId, ogIds, refundReason, type == TYPE_REFUND ? TYPE_REFUND : TYPE_RETURN, type == TYPE_REFUND ? "" : "123456789", strRefundExplain);
        }
    }

    private void showSelectReasonDialog() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("拍错订单了");
        arrayList.add("不想买了");
        arrayList.add("卖家缺货了");
        arrayList.add("其他");
        XPSelectDialogUtil xpSelectDialogUtil = new XPSelectDialogUtil(this);
        xpSelectDialogUtil.initDialog(arrayList);
        xpSelectDialogUtil.setOnDeliverClickListener(new XPSelectDialogUtil.OnDeliverClickListener() {
            @Override
            public void deliverClick(String str, int position) {
                tvRefundReson.setText(str);
                // Positions are zero-based, so picking "其他" at position 3 stores 4,
                // REFUND_REASON_OTHER, which makes submit require an explanation.
                refundReason = position + 1;
            }
        });
        xpSelectDialogUtil.show();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without that pairing EventBus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(MessageEvent event) {
        // Events with any other id are ignored.
        if (MessageEvent.OUT_SUCCESS == event.getId()) {
            finish();
        }


    }
}
