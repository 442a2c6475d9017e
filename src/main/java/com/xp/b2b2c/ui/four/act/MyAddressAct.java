/*
 * Shows the user's delivery addresses as a paged, pull-to-refresh list and lets them add, edit,
 * delete, clear all, or toggle the default address. setAdapter builds the row adapter and hands
 * it, with the shared addressBeans list, to XPRefreshLoadUtil, whose callback calls
 * httpUserAddressList to fetch a page and feeds the JSON back through refreshListData. Row actions
 * go through ItemOnClickListener to XPAddressUtil requests, whose success callbacks edit
 * addressBeans in place and notify the adapter. The activity also subscribes on EventBus so add,
 * edit or delete events reload the list.
 */
package com.xp.b2b2c.ui.four.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.AddressBean;
import com.xp.b2b2c.bean.AddressRoot;
import com.xp.b2b2c.ui.four.util.XPAddressUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.tools.utils.StringUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的地址
 */
public class MyAddressAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerview_address_list)
    RecyclerView recyclerviewAddressList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private XPAddressUtil addressUtil;
    private AddressRoot root;
    /**
     * The one list instance is given to both the adapter and refreshLoadUtil, so every local edit
     * below mutates this list rather than replacing it, then notifies the adapter.
     */
    private List<AddressBean> addressBeans = new ArrayList<>();
    private RecyclerAdapter<AddressBean> adapter;
    private XPRefreshLoadUtil refreshLoadUtil;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;



    @Override
    protected int layoutResID() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initTitle() {
        // The right title button clears every address, behind a confirmation dialog.
        setTitle(true, getString(R.string.delivery_address_management), "清空");
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteAllAddressDialog();
            }
        });
    }

    @Override
    protected void init() {
        addressUtil = new XPAddressUtil(this);
        setAdapter();
    }

    /**
     * 收货地址列表
     */
    private void httpUserAddressList(int currentPage, int pageSize){
        // Only the JSONObject callback does work: it passes the response's nested data object to
        // refreshLoadUtil, which was given addressBeans and the adapter in setAdapter.
        addressUtil.requestAddressList(getSessionId(), currentPage, pageSize, new XPAddressUtil.RequestAddressCallBack() {
            @Override
            public void success(AddressRoot addressRoot) {

            }

            @Override
            public void success(JSONObject dataJsonObject) {
                refreshLoadUtil.refreshListData(dataJsonObject.optJSONObject("data"), AddressBean.class);
            }
        });
    }


    private void setAdapter(){
        LayoutManagerTool.linearLayoutMgr(this, recyclerviewAddressList);
        recyclerviewAddressList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<AddressBean>(this, R.layout.item_my_address, addressBeans) {
            @Override
            public void convert(ViewHolder holder, AddressBean addressBean, int position) {
                holder.setText(R.id.tv_consignee, NullUtil.checkNull(addressBean.getName()));
                holder.setText(R.id.tv_phone_numer, StringUtil.hideMobile(NullUtil.checkNull(addressBean.getMobile()), 3, 4));
                // The address line joins the getSheng, getShi, getQu and getAddress values with no
                // separator, each run through NullUtil.checkNull first.
                holder.setText(R.id.tv_address,
                        NullUtil.checkNull(addressBean.getSheng()) +
                        NullUtil.checkNull(addressBean.getShi()) +
                        NullUtil.checkNull(addressBean.getQu()) +
                        NullUtil.checkNull(addressBean.getAddress()));
                CheckBox cbDefaultAddress = holder.getView(R.id.cb_default_address);
                // isChoice of 1 marks the default address; any other value shows the box unchecked
                // with the set-as-default label.
                cbDefaultAddress.setChecked(1 == addressBean.getIsChoice());
                cbDefaultAddress.setText(1 == addressBean.getIsChoice() ? "默认地址":"设为默认");

                // A fresh listener is made on every bind so that a recycled row's edit, delete and
                // checkbox handlers refer to the bean and checkbox of its current position.
                ItemOnClickListener itemOnClickListener = new ItemOnClickListener(addressBean, cbDefaultAddress);
                holder.getView(R.id.tv_edit).setOnClickListener(itemOnClickListener);
                holder.getView(R.id.tv_delete).setOnClickListener(itemOnClickListener);
                cbDefaultAddress.setOnClickListener(itemOnClickListener);
            }
        };
        recyclerviewAddressList.setAdapter(adapter);

        // 封装刷新加载
        refreshLoadUtil = new XPRefreshLoadUtil<AddressBean>(this, refreshLayout);
        // refreshLoadUtil calls back with the page number and size it wants whenever it needs
        // data, which is what drives httpUserAddressList.
        refreshLoadUtil.setRefreshAdapter(addressBeans, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                // 请求列表数据
                httpUserAddressList(currentPage, pageSize);
                refreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    /**
     * 点击默认地址
     * @param addressBean
     * @param checkBox
     */
    private void clickDefaultAddress(AddressBean addressBean, CheckBox checkBox){
        // Sends the whole address back unchanged except for isChoice, which Math.abs(isChoice - 1)
        // flips: 1 becomes 0 and 0 becomes 1. By the time this runs the CheckBox has already
        // toggled itself from the click, so success leaves it and fail toggles it back to match
        // the bean.
        addressUtil.requestAddressUpdate(getSessionId(), addressBean.getId(),
                addressBean.getName(), addressBean.getMobile(), addressBean.getCode(),
                addressBean.getSheng(), addressBean.getShi(), addressBean.getQu(),
                addressBean.getAddress(), Math.abs(addressBean.getIsChoice()-1),
                addressBean.getAreaId(), new XPAddressUtil.UpdateAddressCallBack() {
                    @Override
                    public void success(AddressBean editBean) {
                        refreshAdapterAfterUpdate(addressBean);
                    }
            @Override
            public void fail() {
                checkBox.setChecked(!checkBox.isChecked()); // 请求失败，将checkbox状态重置
            }
        });
    }

    private void showDeleteAddressDialog(AddressBean addressBean){
        MySpecificDialog specificDialog = new MySpecificDialog(this);
        specificDialog.initDialog("确定删除？", "取消", "确定", new MySpecificDialog.MyDialogCallBack() {
            @Override
            public void onLeftBtnFun() {
                specificDialog.dismiss();
            }
            @Override
            public void onRightBtnFun() {
                addressUtil.requestAddressDelete(getSessionId(), addressBean.getId(), new XPAddressUtil.DeleteAddressCallBack() {
                    @Override
                    public void success() {
                        // 通知地址管理界面刷新列表数据
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_ADDRESS_SUCCESS, addressBean));
                        // The event posted above is also delivered to this activity's own
                        // onUpdateAddress, which reloads the list through refreshLoadUtil as well.
                        refreshAdapterAfterDelete(addressBean);
                    }
                });
            }
        });
        specificDialog.showDialog();
    }

    private void showDeleteAllAddressDialog(){
        MySpecificDialog specificDialog = new MySpecificDialog(this);
        specificDialog.initDialog("确定清空全部收货地址？", "取消", "确定", new MySpecificDialog.MyDialogCallBack() {
            @Override
            public void onLeftBtnFun() {
                specificDialog.dismiss();
            }
            @Override
            public void onRightBtnFun() {
                // Clearing all reuses the delete callback type; success posts
                // DELETE_ALL_ADDRESS_SUCCESS, which onUpdateAddress here does not react to, and
                // then empties the local list.
                addressUtil.requestAllAddressDelete(getSessionId(), new XPAddressUtil.DeleteAddressCallBack() {
                    @Override
                    public void success() {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_ALL_ADDRESS_SUCCESS));
                        refreshAdapterAfterDeleteAll();
                    }
                });
            }
        });
        specificDialog.showDialog();
    }

    private void refreshAdapterAfterDeleteAll(){
        // The null check covers a clear arriving before setAdapter has created the adapter; the
        // list is cleared in place because refreshLoadUtil holds the same instance.
        if (null != adapter){
            addressBeans.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除一项刷新列表数据
     * @param addressBean
     */
    private void refreshAdapterAfterDelete(AddressBean addressBean){
        // Matches by reference, not equals, so only the exact bean bound to the tapped row is
        // removed; the break right after remove keeps the for-each loop from using its iterator
        // again, which would throw ConcurrentModificationException.
        for (AddressBean bean : addressBeans){
            if (bean == addressBean) {
                addressBeans.remove(bean);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 切换该项的默认状态，其余项设为非默认
     */
    private void refreshAdapterAfterUpdate(AddressBean addressBean){
        // Keeps at most one default: the tapped bean has its isChoice flipped and every other bean
        // is set to 0. For example [A=1, B=0] with B tapped becomes [A=0, B=1]; tapping A instead
        // gives [A=0, B=0], leaving no default.
        int size = addressBeans.size();
        for (int i =0; i <size; i++){
            if (addressBean == addressBeans.get(i)) {
                addressBeans.get(i).setIsChoice(Math.abs(addressBeans.get(i).getIsChoice()-1));
            } else{
                addressBeans.get(i).setIsChoice(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the bean and checkbox of one bound row and dispatches by clicked view id: edit opens
     * AddAddressAct with the bean, delete asks for confirmation, and the checkbox toggles the
     * default.
     */
    class ItemOnClickListener implements View.OnClickListener{
        private AddressBean addressBean;
        private CheckBox checkBox;

        public ItemOnClickListener(AddressBean addressBean, CheckBox checkBox){
            this.addressBean = addressBean;
            this.checkBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_edit:
                    AddAddressAct.actionStart(act, addressBean);
                    break;
                case R.id.tv_delete:
                    showDeleteAddressDialog(addressBean);
                    break;
                case R.id.cb_default_address:
                    clickDefaultAddress(addressBean, checkBox);
                    break;
            }
        }
    }

    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        AddAddressAct.actionStart(this);
    }

    public static void actionStart(Context context){
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyAddressAct.class, bundle);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by the unregister in onDestroy; without it the bus would
        // keep a reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAddress(MessageEvent messageEvent){
        // Add, edit and delete events trigger a full reload through refreshLoadUtil; the null
        // check skips events arriving before setAdapter has created it. DELETE_ALL_ADDRESS_SUCCESS
        // is not among them.
        if ((MessageEvent.ADD_ADDRESS_SUCCESS == messageEvent.getId()
                || MessageEvent.DELETE_ADDRESS_SUCCESS == messageEvent.getId()
                || MessageEvent.EDIT_ADDRESS_SUCCESS == messageEvent.getId())
                && null != refreshLoadUtil){
            refreshLoadUtil.reloadListData();
        }
    }
}
