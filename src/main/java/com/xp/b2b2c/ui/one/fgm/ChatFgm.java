/*
 * Does its setup in init: it attaches a linear layout manager and an adapter over listData, then
 * loads the conversations and toggles the empty hint. The adapter and the empty check both use the
 * same listData field, so the list is filled before the visibility check reads it.
 */
package com.xp.b2b2c.ui.one.fgm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心的聊天页：融云会话列表，点一项进入私聊；没有会话时显示提示
 */
public class ChatFgm extends MyTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * Passed to the adapter and read by the empty check; it starts empty and is filled in init.
     */
    private List<Conversation> listData = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init(View rootView) {
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerView);
        recyclerView.setAdapter(new RecyclerAdapter<Conversation>(getActivity(), R.layout.item_message_center, listData) {
            @Override
            public void convert(ViewHolder holder, final Conversation conversation, int position) {
                holder.setText(R.id.tv_content, conversation.getConversationTitle());
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongIM.getInstance().startPrivateChat(getActivity(), conversation.getTargetId(), conversation.getConversationTitle());
                    }
                });
            }
        });
        listData.addAll(RongIM.getInstance().getConversationList());
        // tv_null is shown only when no conversations were loaded; otherwise GONE removes it from
        // the layout.
        tvNull.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
