/*
 * Customer-service home screen: a numbered list of common questions ending in a "more questions"
 * row, plus buttons for feedback and live chat. The list starts with one placeholder bean, and
 * `XPCustomerServiceUtil` is handed that same list and adapter to load the common questions. In
 * parallel, the service agent's id is fetched and stored for the online-chat button, which starts
 * a RongIM private chat with it.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.SimpleQuestionBean;
import com.xp.b2b2c.ui.five.util.XPCustomerServiceUtil;
import com.xp.b2b2c.ui.four.act.FeedBackAct;
import com.xp.core.common.http.okhttp.SimpleErrorResultListener;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;
import com.xp.core.common.widget.listview.NoScrollRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomerServiceAct extends MyTitleBarActivity {

    private RecyclerAdapter<SimpleQuestionBean> recyclerAdapter;
    /**
     * This stays 0 until the id request answers, so tapping online service before then opens a
     * chat addressed to "0".
     */
    private int customerServiceId;

    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;

    private XPCustomerServiceUtil xpCustomerServiceUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
    }

    @Override
    protected void init() {
        initRecyclerView();
        requestCustomerServiceId();
    }

    private void requestCustomerServiceId() {
        HttpCenter.getInstance(this)
                .getUserHttpTool()
                .httpCustomerServiceId(getSessionId(), new SimpleErrorResultListener() {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        customerServiceId = obj.optInt("data");
                    }
                });
    }

    private void initRecyclerView() {
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerView);
        // The last element of this list is always treated as the "more questions" entry, both for
        // its label and for its click target.
        final List<SimpleQuestionBean> arrayList = new ArrayList<>();

        recyclerAdapter = new RecyclerAdapter<SimpleQuestionBean>(getActivity(), R.layout.item_customer_service, arrayList) {
            @Override
            public void convert(ViewHolder holder, final SimpleQuestionBean question, final int position) {
                holder.setText(R.id.tv_num, "" + (position + 1));
                TextView tvContent = holder.getView(R.id.tv_content);
                tvContent.setText(question.getTitle());
                // The last row's text is replaced with "更多问题" whatever its bean's title is.
                if (position == arrayList.size() - 1) {
                    holder.setText(R.id.tv_content, "更多问题");
                }
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `position` is fixed when the row is bound, while the size is read at
                        // click time. A row therefore opens `MoreQuestionAct` only if it is still
                        // last when tapped.
                        if (position == arrayList.size() - 1) {
                            MoreQuestionAct.actionStart(getActivity());
                        } else {
                            OneNormalQuestionAct.actionStart(getActivity(), question.getId());
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
        // The placeholder bean makes the list start with one row, the "more questions" entry,
        // before any question is loaded.
        arrayList.add(new SimpleQuestionBean());
        recyclerAdapter.notifyDataSetChanged();

        xpCustomerServiceUtil = new XPCustomerServiceUtil(this);
        // The util receives the same list and adapter the screen displays, so it can fill them
        // directly.
        xpCustomerServiceUtil.requestNormalQuestionList(getSessionId(), arrayList, recyclerAdapter);
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, CustomerServiceAct.class, bundle);
    }

    @OnClick({R.id.tv_feed_back, R.id.tv_online_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_feed_back:
                FeedBackAct.actionStart(getActivity());
                break;
            case R.id.tv_online_service:
                // The integer agent id is passed to RongIM as a string target id, with "客服中心" as
                // the chat title.
                RongIM.getInstance().startPrivateChat(this, String.valueOf(customerServiceId), "客服中心");
                break;
            default:
                break;
        }
    }
}
