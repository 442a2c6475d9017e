/*
 * Loads the red-packet centre for a session and writes the parsed messages into a list and adapter
 * owned by the caller. The helper keeps no state of its own, so the caller's list is the only copy
 * of the data.
 */
package com.xp.b2b2c.ui.main.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.RedPacketMessageBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.GsonUtil;

import java.util.List;

import org.json.JSONObject;

public class XPRedPacketUtil extends XPBaseUtil {
    public XPRedPacketUtil(Context context) {
        super(context);
    }

    /**
     * The centre's messages (data.messages) replace the list; the listener type handles loading
     * and error display.
     */
    public void requestRedPacketCenter(String sessionId, final List<RedPacketMessageBean> list, final RecyclerView.Adapter adapter) {
        HttpCenter.getInstance(context).getRedPacketHttpTool().httpRedPacketCenter(sessionId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // The list is cleared and refilled in place, not swapped for a new one, because
                // the caller's adapter is backed by this same list object. notifyDataSetChanged
                // comes last, so the view redraws only after the new items are in.
                list.clear();
                list.addAll(GsonUtil.gsonToList(obj.optJSONObject("data").optJSONArray("messages"), RedPacketMessageBean.class));
                adapter.notifyDataSetChanged();
            }
        });
    }
}
