/*
 * Commission list screen: it shows paged commission records and a total, optionally filtered by a
 * start date and an end date. XPRefreshLoadUtil drives paging through httpListRecord, which
 * requests a page from XPCommissionsUtil using the current startTime and endTime. The response
 * goes back to refreshLoadUtil to update commissionsBeans, and the sum from the same response is
 * written to tvTotalMoney. The date pickers set startTime and endTime, and search checks that both
 * are set and that start is not after end before asking refreshLoadUtil to reload.
 */
package com.xp.b2b2c.ui.two.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.CommissionsBean;
import com.xp.b2b2c.bean.CommissionsRoot;
import com.xp.b2b2c.ui.two.util.XPCommissionsUtil;
import com.xp.b2b2c.utils.TimePickerUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 佣金中心
 */

public class CommissionsAct extends MyTitleBarActivity {
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Picked dates as the picker's text, later split on '-' into year, month and day. Each stays
     * null until a date is picked.
     */
    private String startTime;
    private String endTime;
    private List<CommissionsBean> commissionsBeans = new ArrayList<>();
    private RecyclerAdapter<CommissionsBean> adapter;
    private XPRefreshLoadUtil refreshLoadUtil;
    /**
     * Sends the commission list request and opens the date picker for selectDate.
     */
    private XPCommissionsUtil commissionsUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_commissions;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.commissions));
    }

    @Override
    protected void init() {

        // Created before the list is set up, since both the paging callback and selectDate call
        // it.
        commissionsUtil = new XPCommissionsUtil(this);

        initRecyclerviewDatas();
    }

    private void initRecyclerviewDatas() {
        LayoutManagerTool.linearLayoutMgr(this, recyclerView);

        adapter = new RecyclerAdapter<CommissionsBean>(this, R.layout.item_commissions, commissionsBeans) {
            @Override
            public void convert(ViewHolder holder, CommissionsBean commissionsBean, int position) {
                holder.setText(R.id.tv_time, commissionsBean.getCreateTime());
                double money = commissionsBean.getMoney();
                // For a negative amount the label holds the minus sign before ¥, so the number is
                // shown without its own, e.g. -5.0 gives "- ¥5.00".
                holder.setText(R.id.tv_consume_commissions, money >= 0 ? "佣金：¥" + DoubleUtil.toFormatString(money) : "佣金：- ¥" + DoubleUtil.toFormatString(-money));
                holder.setText(R.id.tv_message, commissionsBean.getMessage());
            }
        };

        recyclerView.setAdapter(adapter);

        // Created after the adapter is attached. From then on it owns paging and calls
        // httpListRecord with the page number and size to load.
        refreshLoadUtil = new XPRefreshLoadUtil(this, refreshLayout);
        refreshLoadUtil.setRefreshAdapter(commissionsBeans, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                requestCommissionsData(currentPage, pageSize, startTime, endTime);
                // The refresh or load indicator is stopped as soon as the request is issued, not
                // when its response arrives.
                refreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    private void requestCommissionsData(int currentPage, int pageSize, String startTime, String endTime) {
        // Dates are widened to whole days, e.g. 2020-01-01 becomes "2020-01-01 00:00:00" and the
        // end date ends at 23:59:59. A date not yet chosen stays null and is left out of the request.
        commissionsUtil.requestCommissionsList(getSessionId(), currentPage, pageSize, startTime == null ? null : startTime + " 00:00:00",
                endTime == null ? null : endTime + " 23:59:59",
                new XPCommissionsUtil.RequestCommissionsListCallback() {
                    @Override
                    public void success(CommissionsRoot root, JSONObject obj) {
                        // refreshLoadUtil receives the raw response and the row class to update
                        // commissionsBeans and the adapter. The total is taken from the parsed
                        // root.
                        refreshLoadUtil.refreshListData(obj, CommissionsBean.class);
                        tvTotalMoney.setText("总计：¥" + DoubleUtil.toFormatString(root.getSum()));
                    }
                });
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, CommissionsAct.class, bundle);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                selectDate(tvStartTime, new TimePickerUtil.TimePickerSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, String strDate, View v) {
                        tvStartTime.setText(strDate);
                        startTime = strDate;
                    }
                });
                break;
            case R.id.tv_end_time:
                selectDate(tvEndTime, new TimePickerUtil.TimePickerSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, String strDate, View v) {
                        tvEndTime.setText(strDate);
                        endTime = strDate;
                    }
                });
                break;
            case R.id.tv_search:
                searchBaseOnTime();
                break;
        }
    }

    /**
     * 根据时间搜索凭证
     */
    private void searchBaseOnTime() {
        // Both dates must be set before they can be compared, and the toast asks for them.
        if (NullUtil.checkNull(startTime, endTime)) {
            showToast("请选择开始时间或者结束时间再搜索");
            return;
        } else {
            // The dates are compared field by field as numbers. For example, 2020-03-05 against
            // 2020-02-28 has equal years and 3 > 2, so the search is refused. Equal dates pass.
            String[] startStrs = startTime.split("-");
            String[] endStrs = endTime.split("-");
            int startYear = Integer.valueOf(startStrs[0]);
            int endYear = Integer.valueOf(endStrs[0]);
            int startMonth = Integer.valueOf(startStrs[1]);
            int endMonth = Integer.valueOf(endStrs[1]);
            int startDay = Integer.valueOf(startStrs[2]);
            int endDay = Integer.valueOf(endStrs[2]);

            if (startYear > endYear) {
                showToast("开始时间不能大于结束时间，请重新选择");
                return;
            } else if (startYear == endYear && startMonth > endMonth) {
                showToast("开始时间不能大于结束时间，请重新选择");
                return;
            } else if (startYear == endYear && startMonth == endMonth && startDay > endDay) {
                showToast("开始时间不能大于结束时间，请重新选择");
                return;
            } else {
                // Reload runs through httpListRecord, so it picks up the current startTime and
                // endTime.
                if (refreshLoadUtil != null)
                    refreshLoadUtil.reloadListData();
            }

        }
    }

    private void selectDate(TextView tvTime, TimePickerUtil.TimePickerSelectListener selectListener) {
        Calendar calendar = Calendar.getInstance();
        // Text with three '-' parts is read as year-month-day so the picker opens on the shown
        // date. The month is 1-based in the text but 0-based in Calendar, hence the −1; for
        // example, "2020-03-05" sets MONTH to 2.
        String[] date = tvTime.getText().toString().split("-");
        if (3 == date.length) {// 如果TextView有时间显示
            calendar.set(calendar.YEAR, Integer.valueOf(date[0]));
            calendar.set(calendar.MONTH, Integer.valueOf(date[1]) - 1);
            calendar.set(calendar.DATE, Integer.valueOf(date[2]));
        } else {
            // With no date shown, each field is set to its own current value, so the picker opens
            // at the present time.
            calendar.set(calendar.YEAR, calendar.get(calendar.YEAR));
            calendar.set(calendar.MONTH, calendar.get(calendar.MONTH));
            calendar.set(calendar.DAY_OF_WEEK, calendar.get(calendar.DAY_OF_WEEK));
        }
        // The chosen date comes back through selectListener as both a Date and its text form.
        commissionsUtil.selectTime(calendar.getTime(), selectListener);
    }
}
