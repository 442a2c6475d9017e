package com.xp.b2b2c.ui.two.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.MyMemberBean;
import com.xp.b2b2c.bean.MyMemberRoot;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.GsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Helper for member requests.
 */
public class XPMemberUtil extends XPBaseUtil {

    public XPMemberUtil(Context context) {
        super(context);
    }

    /**
     * 会员列表
     *
     * @param sessionId
     * @param pageNumber
     * @param pageSize
     * @param list     the page's members are added to it
     */
    public void requestMemberList(String sessionId, int pageNumber, int pageSize, final List<MyMemberBean> list, final RecyclerView.Adapter adapter) {
        HttpCenter.getInstance(context).getMemberHttpTool().httpMemberList(sessionId, pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // The reply's description is shown and the page's members are added to the list.
                showDesc(obj);
                list.addAll(GsonUtil.gsonToBean(obj.optJSONObject("data"), MyMemberRoot.class).getPage().getList());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
