/*
 * Lists one kind of account record as a paged, pull-to-refresh list: recharge, withdrawal or
 * expenditure, chosen by the `type` extra. `initData` reads `type`, and the title and each row's
 * amount sign both depend on it. `XPRefreshLoadUtil` drives paging: for each page it calls back
 * with a page number and size, and `XPCashRecordUtil` fetches that page for the current session.
 * The raw `data` object is then handed back to the refresh helper, which parses it into
 * `CashRecordBean` rows.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.CashRecordBean;
import com.xp.b2b2c.ui.five.util.XPCashRecordUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CashRecordAct extends MyTitleBarActivity {

    public static final int RECHARGE = 1;//充值明细 1
    public static final int WITHDRAW = 2;//提现明细 2
    public static final int EXPENDITURE = 4;//支出明细 4


    /**
     * This default only holds until `initData` overwrites it from the bundle.
     */
    private int type = RECHARGE;//传值参数:充值明细 1 提现明细 2 支出明细 4

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private RecyclerAdapter<CashRecordBean> adapter;
    private List<CashRecordBean> cashRecordBeans = new ArrayList<>();
    private XPRefreshLoadUtil<CashRecordBean> refreshLoadUtil;

    private XPCashRecordUtil cashRecordUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_cash_record;
    }

    @Override
    protected void init() {
        cashRecordUtil = new XPCashRecordUtil(this);
        initRecyclerviewDatas();
    }

    @Override
    protected void initTitle() {
        String title = "";
        // The title reflects whatever `type` holds when this runs. A value that matches no
        // constant, such as 0, leaves the title empty.
        switch (type) {
            case RECHARGE:
                title = "充值明细";
                break;
            case WITHDRAW:
                title = "提现明细";
                break;
            case EXPENDITURE:
                title = "支出明细";
                break;
        }
        setTitle(true, title);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // `getInt` returns 0 when the key is absent. 0 matches none of 1, 2 or 4, so that case
        // gives an empty title, and amounts fall to the final `else` with a "-" prefix.
        type = bundle.getInt("type");
    }

    private void requestDatas(int pageNumber, int pageSize) {

        // The callback ignores the already-parsed list and passes the raw `data` JSON to the
        // refresh helper. That helper does the parsing and fills `cashRecordBeans`.
        cashRecordUtil.requestAmountPageRecordList(getSessionId(), type, pageNumber, pageSize, new XPCashRecordUtil.RequestAmountPageRecordCallback() {
            @Override
            public void getAmountPageRecord(List<CashRecordBean> cashRecordBeans, JSONObject dataJsonObject) {
                refreshLoadUtil.refreshListData(dataJsonObject, CashRecordBean.class);
            }
        });
    }

    private void initRecyclerviewDatas() {
        LayoutManagerTool.linearLayoutMgr(this, recyclerview);
        adapter = new RecyclerAdapter<CashRecordBean>(this, R.layout.item_cash_record, cashRecordBeans) {
            @Override
            public void convert(ViewHolder holder, final CashRecordBean cashRecordBean, int position) {
                holder.setText(R.id.tv_cash_time, cashRecordBean.getCreateTime());
                holder.setText(R.id.tv_name, cashRecordBean.getMessage());
                // Only recharges show the amount unsigned; every other type is prefixed with "-".
                // For example, an amount of 50 displays as "50" for type 1 and as "-50" for types
                // 2, 4 or anything else.
                if (RECHARGE == type) {
                    holder.setText(R.id.tv_money, "" + cashRecordBean.getAmount());
                } else if (EXPENDITURE == type) {
                    holder.setText(R.id.tv_money, "-" + cashRecordBean.getAmount());
                } else if (WITHDRAW == type) {
                    holder.setText(R.id.tv_money, "-" + cashRecordBean.getAmount());
                } else {
                    holder.setText(R.id.tv_money, "-" + cashRecordBean.getAmount());
                }
            }
        };

        // The helper is built after the adapter because `setRefreshAdapter` needs both the adapter
        // and the same list instance that backs it.
        refreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        refreshLoadUtil.setRefreshAdapter(cashRecordBeans, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                // The page number and page size are supplied by the refresh helper, not tracked
                // here.
                requestDatas(currentPage, pageSize);
                refreshLoadUtil.stopRefreshLoad();
            }
        });

        recyclerview.setAdapter(adapter);

    }

    /**
     * `type` should be one of `RECHARGE`, `WITHDRAW` or `EXPENDITURE`.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        //充值明细 1 提现明细 2 支出明细 4
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, CashRecordAct.class, bundle);
    }
}
