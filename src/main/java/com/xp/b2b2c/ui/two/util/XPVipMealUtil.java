/*
 * Loads the VIP packages for a session into a list the caller owns. On a normal reply it shows the
 * reply's description, adds the items parsed from the data array to the list and tells the adapter
 * to redraw.
 */
package com.xp.b2b2c.ui.two.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.MemberShipBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.GsonUtil;

import java.util.List;

import org.json.JSONObject;

public class XPVipMealUtil extends XPBaseUtil {


    public XPVipMealUtil(Context context) {
        super(context);
    }

    /**
     * vip套餐列表
     *
     * @param sessionId
     * @param list      the server's packages are added to it
     */
    public void requestVipMealList(String sessionId, final List<MemberShipBean> list, final RecyclerView.Adapter adapter) {
        HttpCenter.getInstance(context).getVipHttpTool().httpVipMealList(sessionId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                showDesc(obj);
                // The list is appended to and never cleared here, so each call adds the packages
                // again unless the caller empties it first.
                list.addAll(GsonUtil.gsonToList(obj.optJSONArray("data"), MemberShipBean.class));
                adapter.notifyDataSetChanged();
            }
        });
    }
}
