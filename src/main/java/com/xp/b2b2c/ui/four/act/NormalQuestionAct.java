/*
 * Shows a common-questions list backed by seven placeholder objects, with pull-to-refresh and
 * load-more wired through XPRefreshLoadUtil. The adapter binds nothing per row, so every row shows
 * the item layout as it was inflated. The refresh callback loads no data and stops the refresh or
 * load state at once.
 */
package com.xp.b2b2c.ui.four.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;
import com.xp.core.framework.TitleBarActivity;

import java.util.ArrayList;
import java.util.List;

public class NormalQuestionAct extends TitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter and the refresh helper are both given this same list instance.
     */
    private List<Object> list = new ArrayList<>();

    private RecyclerAdapter<Object> adapter;
    private XPRefreshLoadUtil<Object> xpRefreshLoadUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_normal_question;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "常见问题");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Uses a vertical linear layout with 10dp of top and bottom padding, converted to pixels
        // for the screen density.
        LayoutManagerTool.linearLayoutMgr(this, recyclerView);
        LayoutManagerTool.setPaddingVertical(PixelsTools.dip2Px(this, 10), PixelsTools.dip2Px(this, 10), recyclerView);
        adapter = new RecyclerAdapter<Object>(this, R.layout.item_normal_question, list) {
            @Override
            public void convert(ViewHolder holder, Object bean, int position) {
            }
        };
        recyclerView.setAdapter(adapter);

        // Seven empty objects give the list seven rows, and the objects carry no data.
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        // A single notify after all the adds refreshes the list once.
        adapter.notifyDataSetChanged();

        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        xpRefreshLoadUtil.setRefreshAdapter(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {

                // Ends the refresh or load state right away so the indicator stops; page and
                // pageSize are not used.
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, NormalQuestionAct.class, bundle);
    }
}
