/*
 * Lists the user's saved addresses and lets them pick one: tapping a row posts a
 * CHOOSE_ADDRESS_SUCCESS event carrying that AddressBean and closes the screen. init creates the
 * address helper, queues the first list request and builds the adapter. The list is reloaded on
 * onRestart and whenever an ADD_ADDRESS_SUCCESS event arrives over EventBus, which is registered
 * in onCreate and unregistered in onDestroy. The addressBeans list is shared by the adapter and
 * every refresh path, so each change to it is followed by notifyDataSetChanged. In default-address
 * mode, rows also show default, edit and delete controls, which are routed through
 * ItemOnClickListener.
 */
package com.xp.b2b2c.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.AddressBean;
import com.xp.b2b2c.bean.AddressRoot;
import com.xp.b2b2c.ui.four.act.AddAddressAct;
import com.xp.b2b2c.ui.four.act.MyAddressAct;
import com.xp.b2b2c.ui.four.util.XPAddressUtil;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 选择地址
 */
public class ChooseAddressAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Row modes: TYPE_CHOOSE_DEFAULT_ADDRESS shows the default checkbox and the edit and delete
     * actions, while any other value hides the rl_address_action block.
     */
    public static final int TYPE_CHOOSE_ADDRESS = 0;
    public static final int TYPE_CHOOSE_DEFAULT_ADDRESS = 1;

    /**
     * Read by the adapter on every bind to choose the row layout; it starts in plain choose mode.
     */
    private int type = TYPE_CHOOSE_ADDRESS;

    /**
     * The adapter receives this list by reference, so it is cleared and refilled in place rather
     * than replaced; a new list would not be seen by the adapter.
     */
    private List<AddressBean> addressBeans = new ArrayList<>();

    private RecyclerAdapter<AddressBean> adapter;
    private XPAddressUtil addressUtil;

    /**
     * Holds the last successful list response next to the copied entries.
     */
    private AddressRoot root;


    @Override
    protected int layoutResID() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.choose_address), getString(R.string.manage));
    }

    /**
     * The list request is posted with a delay, while setAdapter runs synchronously here, so
     * adapter is already assigned when the success callback calls notifyDataSetChanged.
     */
    @Override
    protected void init() {
        addressUtil = new XPAddressUtil(this);
        httpUserAddressList();
        setAdapter();

        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAddressAct.actionStart(getActivity());
            }
        });
    }

    /**
     * Reloads on return from another screen, such as the manage or add screens, so changes made
     * there appear.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        httpUserAddressList();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
    }

    /**
     * Posts the request 300 ms later on a Handler bound to the calling thread's Looper, then asks
     * for page 1 with 10 entries. On success the local list is replaced wholesale with that page,
     * so at most those 10 entries are shown. The JSON overload of the callback does nothing.
     */
    private void httpUserAddressList() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addressUtil.requestAddressList(getSessionId(), 1, 10, new XPAddressUtil.RequestAddressCallBack() {
                    @Override
                    public void success(AddressRoot addressRoot) {
                        root = addressRoot;
                        addressBeans.clear();
                        if (addressRoot != null) addressBeans.addAll(addressRoot.getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void success(JSONObject json) {

                    }

                });
            }
        }, 300);
    }


    private void setAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<AddressBean>(this, R.layout.item_my_address, addressBeans) {
            @Override
            public void convert(ViewHolder holder, final AddressBean addressBean, int position) {
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delivers the chosen bean to whichever screen subscribes for
                        // CHOOSE_ADDRESS_SUCCESS, then closes this one.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.CHOOSE_ADDRESS_SUCCESS, addressBean));
                        finish();
                    }
                });

                holder.setText(R.id.tv_consignee, addressBean.getName());
                holder.setText(R.id.tv_phone_numer, addressBean.getMobile());
                // Joins getSheng, getShi, getQu and getAddress with no separators, passing each
                // part through NullUtil.checkNull first.
                holder.setText(R.id.tv_address, NullUtil.checkNull(addressBean.getSheng()) + NullUtil.checkNull(addressBean.getShi()) + NullUtil.checkNull(addressBean.getQu()) + NullUtil.checkNull(addressBean.getAddress()));

                if (TYPE_CHOOSE_DEFAULT_ADDRESS == type) {
                    setDefaultAddress(holder, addressBean, position);
                } else {
                    holder.getView(R.id.rl_address_action).setVisibility(View.GONE);
                }
            }
        };

        recyclerview.setAdapter(adapter);
    }


    /**
     * The checkbox is checked exactly when getIsChoice is 1. Rows after position 0 get the label
     * 设为默认, and the first row keeps the layout's own text.
     */
    private void setDefaultAddress(ViewHolder holder, AddressBean addressBean, int position) {
        //设置默认地址
        ((CheckBox) holder.getView(R.id.cb_default_address)).setChecked(1 == addressBean.getIsChoice());
        if (0 != position) {
            ((CheckBox) holder.getView(R.id.cb_default_address)).setText("设为默认");
        }

        // One instance serves both edit and delete because onClick switches on the clicked view's
        // id. The checkbox gets its own instance that also holds the CheckBox, so a failed update
        // can revert it.
        ItemOnClickListener itemOnClickListener = new ItemOnClickListener(addressBean);
        //编辑和删除的点击事件
        holder.getView(R.id.tv_edit).setOnClickListener(itemOnClickListener);
        holder.getView(R.id.tv_delete).setOnClickListener(itemOnClickListener);
        //设置默认地址的选中事件
        holder.getView(R.id.cb_default_address).setOnClickListener(new ItemOnClickListener(addressBean, holder.getView(R.id.cb_default_address)));
    }


    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        AddAddressAct.actionStart(getActivity());
    }

    /**
     * 设置默认地址
     *
     * @param addressBean
     * @param checkBox
     */
    private void clickDefaultAddress(final AddressBean addressBean, final CheckBox checkBox) {
        // Resends every field unchanged except the default flag, which Math.abs(isChoice - 1)
        // toggles: 1 becomes 0 and 0 becomes 1. On success the local list is brought in line. On
        // failure the checkbox, which Android already toggled when it was clicked, is flipped
        // back.
        addressUtil.requestAddressUpdate(getSessionId(), addressBean.getId(), addressBean.getName(), addressBean.getMobile(),
                addressBean.getCode(), addressBean.getSheng(), addressBean.getShi(), addressBean.getQu(), addressBean.getAddress(), Math.abs(addressBean.getIsChoice() - 1),
                addressBean.getAreaId(), new XPAddressUtil.UpdateAddressCallBack() {
                    @Override
                    public void success(AddressBean editBean) {
                        refreshAdapterAfterUpdate(addressBean);
                    }

                    @Override
                    public void fail() {
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                });
    }

    /**
     * 删除地址
     *
     * @param addressBean
     */
    private void showDeleteAddressDialog(final AddressBean addressBean) {
        // The left button only dismisses the dialog. The right button sends the delete request
        // and, on success, removes the bean from the list.
        final MySpecificDialog mySpecificDialog = new MySpecificDialog(this);
        mySpecificDialog.initDialog("确定删除？", "取消", "确定", new MySpecificDialog.MyDialogCallBack() {
            @Override
            public void onLeftBtnFun() {
                mySpecificDialog.dismiss();
            }

            @Override
            public void onRightBtnFun() {
                //点击确定，删除地址
                addressUtil.requestAddressDelete(getSessionId(), addressBean.getId(), new XPAddressUtil.DeleteAddressCallBack() {
                    @Override
                    public void success() {
                        refreshAdapterAfterDelete(addressBean);
                    }

                });
            }
        });
        mySpecificDialog.showDialog();
    }

    /**
     * Matches by reference, so only the exact bean instance bound to the row is removed. The break
     * right after remove is required, because continuing an ArrayList for-each loop after
     * modifying the list throws ConcurrentModificationException.
     */
    private void refreshAdapterAfterDelete(AddressBean addressBean) {
        for (AddressBean bean : addressBeans) {
            if (bean == addressBean) {
                addressBeans.remove(bean);
                adapter.notifyDataSetChanged();

                break;
            }
        }
    }

    /**
     * Keeps at most one default: the updated bean's flag is toggled the same way as in the
     * request, and every other entry is forced to 0. Example: flags [1,0,0] with the third bean
     * updated become [0,0,1], and updating the first bean of [1,0,0] gives [0,0,0].
     */
    private void refreshAdapterAfterUpdate(AddressBean addressBean) {
        int size = addressBeans.size();
        for (int i = 0; i < size; i++) {
            if (addressBean == addressBeans.get(i)) {
                addressBeans.get(i).setIsChoice(Math.abs(addressBeans.get(i).getIsChoice() - 1));
            } else {
                addressBeans.get(i).setIsChoice(0);
            }
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * The bundle carries nothing, so the screen opens with type at its initial value.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, ChooseAddressAct.class, bundle);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so the reload's Handler posts to the main Looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.ADD_ADDRESS_SUCCESS) {
            //添加地址成功，刷新界面
            httpUserAddressList();
        }
    }


    /**
     * checkBox stays null with the one-argument constructor. Only the cb_default_address branch
     * reads it, and that listener is always built with the two-argument form.
     */
    class ItemOnClickListener implements View.OnClickListener {
        private AddressBean addressBean;
        private CheckBox checkBox;

        public ItemOnClickListener(AddressBean addressBean) {
            this.addressBean = addressBean;
        }

        public ItemOnClickListener(AddressBean addressBean, CheckBox checkBox) {
            this.addressBean = addressBean;
            this.checkBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_edit:
                    //点击编辑按钮
                    break;
                case R.id.cb_default_address:
                    //点击默认地址
                    clickDefaultAddress(addressBean, checkBox);
                    break;
                case R.id.tv_delete:
                    //点击删除按钮
                    showDeleteAddressDialog(addressBean);
                    break;
            }
        }
    }
}
