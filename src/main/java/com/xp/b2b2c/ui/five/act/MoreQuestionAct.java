/*
 * Paged, pull-to-refresh list of all common customer-service questions; tapping a row opens that
 * question's detail screen. `XPRefreshLoadUtil` owns paging over `list` and the adapter. For each
 * page it calls back with a page number and size, and `XPMoreQuestionUtil` fetches it for the
 * current session. The helper itself is passed to that request, so this activity never updates the
 * list directly.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.SimpleQuestionBean;
import com.xp.b2b2c.ui.five.util.XPMoreQuestionUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MoreQuestionAct extends MyTitleBarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<SimpleQuestionBean> list = new ArrayList<>();
    private RecyclerAdapter<SimpleQuestionBean> adapter;

    private XPRefreshLoadUtil<SimpleQuestionBean> xpRefreshLoadUtil;
    private XPMoreQuestionUtil xpMoreQuestionUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_more_question;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
    }

    @Override
    protected void init() {
        xpMoreQuestionUtil = new XPMoreQuestionUtil(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The helper is created first because the paging callback hands this same instance to
        // every request.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        LayoutManagerTool.linearLayoutMgr(this, recyclerView);
        // This reuses the customer-service row layout, but unlike that screen it has no trailing
        // "more questions" row.
        adapter = new RecyclerAdapter<SimpleQuestionBean>(this, R.layout.item_customer_service,list) {
            @Override
            public void convert(ViewHolder holder, final SimpleQuestionBean question, int position) {
                // Row numbers are 1-based, taken from the adapter position: the first row shows
                // "1".
                holder.setText(R.id.tv_num, "" + (position + 1));
                TextView tvContent = holder.getView(R.id.tv_content);
                tvContent.setText(question.getTitle());
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The question's id selects which detail the next screen shows.
                        OneNormalQuestionAct.actionStart(getActivity(), question.getId());
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);

        xpRefreshLoadUtil.setRefreshAdapter(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                // The paging helper is passed instead of a result callback, so no list handling
                // happens in this activity.
                xpMoreQuestionUtil.requestMoreQuestionList(getSessionId(), currentPage, pageSize, xpRefreshLoadUtil);
            }
        });
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MoreQuestionAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after `super.onCreate` has returned.
        ButterKnife.bind(this);
    }
}
