/*
 * Loads the current session's paged list of collected goods and removes single entries. The list
 * request shows the response description and passes the "data" object, parsed as GoodsRoot, to a
 * nullable callback. Deletion is delegated to an XPGoodsUtil that is created on first use and kept
 * for later calls.
 */
package com.xp.b2b2c.ui.four.util;

import android.content.Context;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.GoodsRoot;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPGoodsUtil;
import com.xp.core.common.tools.utils.GsonUtil;

import org.json.JSONObject;

public class XPCollectionUtil extends XPBaseUtil {

    /**
     * Created lazily by httpCollectDelete and reused afterwards.
     */
    private XPGoodsUtil goodsUtil;
    public XPCollectionUtil(Context context) {
        super(context);
    }

    public void httpUserCollecting(String sessionId, int pageNumber, int pageSize,
                                   final RequestCollectionListCallBack callBack)
    {
        HttpCenter.getInstance(context).getUserHttpTool()
            .httpUserCollecting(sessionId, String.valueOf(pageNumber), String.valueOf(pageSize),
                new LoadingErrorResultListener(context){
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        // The description is shown before the list reaches the callback, even on a
                        // successful load.
                        showDesc(obj);
                        if (callBack != null)
                        {
                            callBack.success(GsonUtil.gsonToBean(obj.optJSONObject("data"), GoodsRoot.class));
                        }

                    }
                }
            );
    }

    /**
     * The callback type belongs to XPGoodsUtil, which performs the request; this class adds only
     * the lazy creation.
     */
    public void httpCollectDelete(String sessionId, int collectListId, XPGoodsUtil.RequestCollectDeleteCallBack callBack) {
        if (goodsUtil == null)
            goodsUtil = new XPGoodsUtil(context);
        goodsUtil.requestCollectDelete(sessionId, collectListId, callBack);
    }


    public interface RequestCollectionListCallBack {
        void success(GoodsRoot root);
    }
}
