/*
 * Member club screen: shows the user's points and VIP badge, and a three-column grid of VIP
 * levels, each with how many points are still missing. The `UserInfoBean` arrives as a parcelable
 * extra and is used both for the header and for each grid cell's comparison. The level list is
 * fetched from the merchant API and copied into the list the adapter already holds. The title
 * bar's right action opens the membership rules page.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.UserInfoBean;
import com.xp.b2b2c.bean.VipBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemberClubAct extends MyTitleBarActivity {


    /**
     * This list instance is bound to the adapter, so it is refilled in place rather than replaced.
     */
    private List<VipBean> arrayList = new ArrayList<>();


    private RecyclerAdapter<VipBean> recyclerAdapter;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private UserInfoBean userInfoBean;

    @Override
    protected int layoutResID() {
        return R.layout.activity_member_club;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "会员俱乐部", "会员规则");
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberRuleAct.actionStart(getActivity());
            }
        });
    }

    @Override
    protected void init() {
        initRecyclerView();
        // `userInfoBean` is null when the extra was absent, in which case the header keeps its
        // layout defaults.
        if (userInfoBean != null) {
            tvNum.setText(userInfoBean.getIntegral() + "积分");
            // `getVip()` of 0 selects one badge; any other value selects the other.
            ivMember.setImageResource(0 == userInfoBean.getVip() ? R.drawable.c_26 : R.drawable.s_3);
        }
        HttpCenter.getInstance(this)
                .getMerchantHttpTool()
                .httpGetVipList(new LoadingErrorResultListener(this) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (obj != null) {
                            JSONArray jsonArray = obj.optJSONArray("data");
                            if (jsonArray != null) {
                                List<VipBean> vipBeans = GsonUtil.gsonToList(jsonArray, VipBean.class);
                                // Clearing and then adding keeps the adapter's list reference
                                // valid, so `notifyDataSetChanged` is enough. A response without a
                                // `data` array leaves the previous levels shown.
                                arrayList.clear();
                                arrayList.addAll(vipBeans);
                                if (recyclerAdapter != null) {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }


    private void initRecyclerView() {
        // The level grid uses 3 columns.
        LayoutManagerTool.gridLayoutMgr(getActivity(), recyclerView, 3);

        recyclerAdapter = new RecyclerAdapter<VipBean>(getActivity(), R.layout.item_member_club, arrayList) {
            @Override
            public void convert(ViewHolder holder, VipBean vipBean, int position) {
                holder.setText(R.id.tv_vip, vipBean.getName());
                TextView tvNum = holder.getView(R.id.tv_num);
                try {
                    int value = Integer.parseInt(vipBean.getValue());
                    // Example: a level value of "500" with 320 points shows "还差180积分". 500 or more
                    // points hides the label; INVISIBLE still keeps its space in the cell.
                    if(userInfoBean.getIntegral() >= value){
                        tvNum.setVisibility(View.INVISIBLE);
                    } else {
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText("还差"+ (value-userInfoBean.getIntegral())+"积分");
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // `getParcelable` returns null when the key is missing.
        userInfoBean = bundle.getParcelable("userInfoBean");
    }

    public static void actionStart(Context context, UserInfoBean userInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfoBean", userInfoBean);
        IntentUtil.intentToActivity(context, MemberClubAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
