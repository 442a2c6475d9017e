/*
 * Loads message pages into a list and adapter owned by the caller, then marks the messages read.
 * Both list methods call the same httpSystemMsgList endpoint and differ only in the type value (-1
 * or 10) and the bean class. On success, each method refreshes the adapter and calls
 * requestUpdateRead with that same type, so a read update follows every successful page load.
 */
package com.xp.b2b2c.ui.one.util;

import android.content.Context;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.CommentMsgBean;
import com.xp.b2b2c.bean.SystemMsgBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;

import java.util.List;

import org.json.JSONObject;

public class XPSystemMsgUtil extends XPBaseUtil {
    public XPSystemMsgUtil(Context context) {
        super(context);
    }

    public void requestSystemMsgList(final String sessionId, final int currentPage, int pageSize, final List<SystemMsgBean> listData, final RecyclerAdapter<SystemMsgBean> adapter) {
        // -1 is passed as the type here and again to requestUpdateRead below; the third argument
        // is -1 in both list requests.
        HttpCenter.getInstance(context).getMerchantHttpTool().httpSystemMsgList(sessionId, -1, -1, currentPage, pageSize, new LoadingErrorResultListener(context){
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // gsonToList receives the "list" array nested inside "data".
                List<SystemMsgBean> systemMsgBeans = GsonUtil.gsonToList(obj.optJSONObject("data").optJSONArray("list"), SystemMsgBean.class);
                // Page one replaces the list, later pages are appended. A missing "data" object throws.
                if (currentPage == 1) listData.clear();
                listData.addAll(systemMsgBeans);
                // With a null adapter, listData still updates and only the redraw is skipped.
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                //更新已读
                requestUpdateRead(sessionId, -1);
            }
        });

    }

    public void requestForumMsgList(final String sessionId, final int currentPage, int pageSize, final List<CommentMsgBean> listData, final RecyclerAdapter<CommentMsgBean> adapter) {
        // Uses the same endpoint as requestSystemMsgList, but with type 10 instead of -1 and
        // parsing into CommentMsgBean.
        HttpCenter.getInstance(context).getMerchantHttpTool().httpSystemMsgList(sessionId, 10, -1, currentPage, pageSize, new LoadingErrorResultListener(context){
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                List<CommentMsgBean> commentMsgBeans = GsonUtil.gsonToList(obj.optJSONObject("data").optJSONArray("list"), CommentMsgBean.class);
                // As in requestSystemMsgList, page one clears the list before the new items are
                // appended.
                if (currentPage == 1) listData.clear();
                listData.addAll(commentMsgBeans);
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                //更新已读
                requestUpdateRead(sessionId, 10);
            }
        });
    }

    public void requestUpdateRead(final String sessionId,int type){
        // The success response is ignored; errors are left to LoadingErrorResultListener.
        HttpCenter.getInstance(context).getMerchantHttpTool().httpUpdateRead(sessionId, type, new LoadingErrorResultListener(context){
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                //不用管
            }
        });
    }
}
