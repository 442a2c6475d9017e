/*
 * Lets the user pick coupons for an order and reports the choice back through EventBus. One of the
 * two actionStart overloads packs either cart groups or buy-now goods into the launch bundle, and
 * initData unpacks them. init turns them into a JSON array of merchant, goods and quantity entries
 * and requests matching coupons. The response fills a vertical list of merchants, each row holding
 * a horizontal list of that merchant's coupons. Taps toggle coupon selection flags, and the title
 * bar's confirm button posts every flagged coupon as a SELECT_COUPON event and closes the screen.
 */
package com.xp.b2b2c.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.GoodsInfoBean;
import com.xp.b2b2c.bean.ShoppingCardBean;
import com.xp.b2b2c.bean.ShoppingGoodsBean;
import com.xp.b2b2c.bean.UseCouponBean;
import com.xp.b2b2c.bean.UseCouponListBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.three.act.SubmitOrderAct;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class UseCouponAct extends MyTitleBarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no)
    LinearLayout llNo;

    /**
     * Filled only by the cart launch. For a buy-now launch the bundle has no such key, so this
     * becomes null after initData.
     */
    private List<ShoppingCardBean> cardSelectList = new ArrayList<>();
    private List<GoodsInfoBean> goodsInfoBeans = new ArrayList<>();
    private RecyclerAdapter<UseCouponListBean> recyclerAdapterAll;
    /**
     * Compared with SubmitOrderAct.TYPE_SHOPPING_CARD and TYPE_BUY_NOW to choose how the request
     * payload is built. num is the single quantity applied to every buy-now goods entry and stays
     * 0 for a cart launch.
     */
    private int type = 0;
    private int num = 0;

    /**
     * Flat list of every coupon returned across all merchants. The confirm button scans it for
     * selected entries, while the per-merchant lists in arrayListAll drive the display.
     */
    private List<UseCouponBean> useCouponBeans = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_use_coupon;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getParcelableArrayList yields null for a key the launching overload did not put, and
        // getInt yields 0.
        cardSelectList = bundle.getParcelableArrayList("cardSelectList");
        goodsInfoBeans = bundle.getParcelableArrayList("goodsInfoBeans");
        type = bundle.getInt("type");
        num = bundle.getInt("num");
    }

    @Override
    protected void initTitle() {
        setTitle(true, "可用优惠券", "确定");
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects every selected coupon regardless of merchant. Selection is exclusive
                // only within one merchant's row, so the list can hold one coupon per merchant, or
                // be empty if nothing was picked, and it is posted either way.
                List<UseCouponBean> useCouponBeansSelect = new ArrayList<>();
                for (UseCouponBean useCouponBean : useCouponBeans){
                    if (useCouponBean.isSelect()){
                        useCouponBeansSelect.add(useCouponBean);
                    }
                }
                EventBus.getDefault().post(new MessageEvent(MessageEvent.SELECT_COUPON, useCouponBeansSelect));
                finish();
            }
        });
    }

    /**
     * Swaps the list for the empty-state layout; it is only called when the response's data object
     * has no keys.
     */
    private void showNo(){
        recyclerView.setVisibility(View.GONE);
        llNo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void init() {
        // The adapter must exist before the request is sent so the response callback can notify
        // it.
        initRecyclerView();
        JSONArray jsonArray = new JSONArray();
        try {
            // Cart mode makes one entry per goods in each cart group. For example, two groups with
            // 2 and 1 goods give a three-element array, each entry carrying its group's user id as
            // mId and the goods' own quantity.
            if (SubmitOrderAct.TYPE_SHOPPING_CARD == type) {
                for (ShoppingCardBean shoppingCardBean : cardSelectList) {
                    for (ShoppingGoodsBean shoppingGoodsBean : shoppingCardBean.getGcList()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("mId", shoppingCardBean.getUserId());
                        jsonObject.put("goodsId", shoppingGoodsBean.getGoodsId());
                        jsonObject.put("num", shoppingGoodsBean.getNum());
                        jsonArray.put(jsonObject);
                    }
                }
            } else if (SubmitOrderAct.TYPE_BUY_NOW == type) {//立即购买
                for (GoodsInfoBean goodsInfoBean : goodsInfoBeans) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mId", goodsInfoBean.getUserId());
                    jsonObject.put("goodsId", goodsInfoBean.getId());
                    jsonObject.put("num", num);
                    jsonArray.put(jsonObject);
                }
            }
        }catch (Exception e){}
        HttpCenter.getInstance(this).getMerchantHttpTool().httpShopCouponsGetCoupon(getSessionId(), jsonArray.toString(), new LoadingErrorResultListener(this) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // The data object maps each merchant name to a JSON array of coupons, and every
                // key becomes one row. For example, {"A":[c1,c2],"B":[c3]} gives two rows and adds
                // c1, c2 and c3 to useCouponBeans. If data is absent, neither the list nor the
                // empty state is touched.
                JSONObject jsonObject = obj.optJSONObject("data");
                if (jsonObject != null){
                    Iterator<String> sIterator=jsonObject.keys();
                    List<UseCouponListBean> useCouponListBeans = new ArrayList<>();
                    // The outer adapter holds this same list instance, so it is cleared and
                    // refilled in place rather than replaced.
                    arrayListAll.clear();
                    while (sIterator.hasNext()){
                        UseCouponListBean useCouponListBean = new UseCouponListBean();
                        String key=sIterator.next();
                        useCouponListBean.setBusinessName(key);
                        String value = jsonObject.optString(key);
                        useCouponListBean.setCouponList(GsonUtil.gsonToList(value, UseCouponBean.class));
                        useCouponListBeans.add(useCouponListBean);
                        useCouponBeans.addAll(useCouponListBean.getCouponList());
                    }
                    arrayListAll.addAll(useCouponListBeans);
                    if (recyclerAdapterAll != null){
                        recyclerAdapterAll.notifyDataSetChanged();
                    }
                    if (arrayListAll.size() == 0){//显示无优惠券
                        showNo();
                    }

                }
            }
        });
    }

    /**
     * Field initializers run before any method, so this list exists before init uses it; it is the
     * backing list handed to the outer adapter.
     */
    private List<UseCouponListBean> arrayListAll = new ArrayList<>();

    private void initRecyclerView() {
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerView);
        // Each outer row shows a merchant name and hosts that merchant's horizontal coupon list,
        // rebuilt on every bind.
        recyclerAdapterAll = new RecyclerAdapter<UseCouponListBean>(getActivity(), R.layout.item_use_coupon, arrayListAll) {
            @Override
            public void convert(ViewHolder holder, UseCouponListBean useCouponListBean, int position) {
                holder.setText(R.id.tv_name, useCouponListBean.getBusinessName());
                initCouponList(holder, useCouponListBean.getBusinessName(),useCouponListBean.getCouponList(), position);
            }
        };
        recyclerView.setAdapter(recyclerAdapterAll);
    }
    /**
     * Binds one merchant's coupons into the row's nested RecyclerView, creating a fresh adapter
     * each time the row is bound. The useCouponBeans parameter is this merchant's list and shadows
     * the field of the same name.
     */
    private void initCouponList(ViewHolder holder, String businessName, List<UseCouponBean> useCouponBeans, int position) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        LayoutManagerTool.linearLayoutMgr(getActivity(), recyclerView, LinearLayoutManager.HORIZONTAL, false);
        RecyclerAdapter<UseCouponBean> recyclerAdapterCoupon = new RecyclerAdapter<UseCouponBean>(getActivity(),
                R.layout.item_coupon, useCouponBeans) {
            @Override
            public void convert(ViewHolder holder, UseCouponBean useCouponBean, int position) {
                holder.getView(R.id.iv_state).setVisibility(View.GONE);
                ImageView ivBg = holder.getView(R.id.iv_bg);
                // The background image shows selection state: b_34 when unselected, c_79 when
                // selected.
                if (!useCouponBean.isSelect()){
                    ivBg.setImageResource(R.drawable.b_34);
                }else{
                    ivBg.setImageResource(R.drawable.c_79);
                }
                holder.setText(R.id.tv_money_coupon, "" + useCouponBean.getPrice());
                holder.setText(R.id.tv_name, businessName);
                holder.setText(R.id.tv_max, "单笔满" + DoubleUtil.toFormatString(useCouponBean.getSatisfyPrice()));
                holder.setText(R.id.tv_time_end, "有效期至" + useCouponBean.getEndTime());
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is single-choice within this merchant's list. Tapping a coupon
                        // flips it and clears every coupon with a different id, so tapping an
                        // already selected coupon leaves none selected in the row.
                        for (UseCouponBean coupon : useCouponBeans){
                            if (coupon.getId() == useCouponBean.getId()){
                                coupon.setSelect(!coupon.isSelect());
                            }else{
                                coupon.setSelect(false);
                            }
                        }
                        // Refreshing the outer adapter rebinds every merchant row, which rebuilds
                        // the nested adapters and repaints the backgrounds from the updated flags.
                        if (recyclerAdapterAll != null){
                            recyclerAdapterAll.notifyDataSetChanged();
                        }
                    }
                });

            }
        };
        recyclerView.setAdapter(recyclerAdapterCoupon);
    }

    /**
     * 购物车结算
     * @param context
     * @param cardSelectList
     * @param type
     */
    public static void actionStart(Context context, List<ShoppingCardBean> cardSelectList,int type) {
        // The list must be an ArrayList at runtime for the cast, and its elements go in as
        // Parcelables. num is not put, so it reads back as 0.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cardSelectList", (ArrayList) cardSelectList);
        bundle.putInt("type",type);
        IntentUtil.intentToActivity(context, UseCouponAct.class, bundle);
    }

    /**
     * 立即购买
     * @param context
     * @param goodsInfoBeans
     * @param type
     */
    public static void actionStart(Context context, int type,int num, List<GoodsInfoBean> goodsInfoBeans) {
        // Stores the buy-now goods and the shared quantity. No cart list is stored, so
        // cardSelectList reads back as null.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("goodsInfoBeans", (ArrayList) goodsInfoBeans);
        bundle.putInt("type",type);
        bundle.putInt("num",num);
        IntentUtil.intentToActivity(context, UseCouponAct.class, bundle);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields recyclerView and llNo to this activity's views.
        ButterKnife.bind(this);
    }
}
