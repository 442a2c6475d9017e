/*
 * Form for adding a new shipping address or editing an existing one. The two actionStart overloads
 * pick the mode: an AddressBean in the bundle means edit, none means add. initData takes the bean
 * and its areaId, and init then fills the form from it. The region dialog in selectLocation sets
 * the province, city and area strings and areaId. The save button runs checkInfo and then either
 * the add request or the update request through XPAddressUtil, which share the same form values.
 */
package com.xp.b2b2c.ui.four.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.AddressBean;
import com.xp.b2b2c.bean.RegionBean;
import com.xp.b2b2c.ui.four.util.XPAddressUtil;
import com.xp.b2b2c.utils.xp.XPSelectAreaDialogUtil;
import com.xp.core.common.tools.utils.NullUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAddressAct extends MyTitleBarActivity {

    @BindView(R.id.ed_consignee)
    EditText edConsignee;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ed_full_address)
    EditText edFullAddress;
    @BindView(R.id.cb_default_address)
    CheckBox cbDefaultAddress;
    @BindView(R.id.tv_save_address)
    TextView tvSaveAddress;
    /**
     * Shows the region dialog, loads region lists and sends the add or update requests; it is
     * created in init, so clicks must not arrive before init.
     */
    private XPAddressUtil addressUtil;
    /**
     * Empty until a region is chosen (or an edited address gives its own), so checkInfo refuses a
     * new address without one.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Null in add mode. Set only in initData, so edit mode needs initData to run before init.
     */
    private AddressBean addressBean;
    /**
     * Region id sent with the save request. It is taken from the edited address or from the
     * third-level region request in selectLocation, and stays 0 if neither sets it.
     */
    private int areaId;

    @Override
    protected int layoutResID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.add_address));
    }

    @Override
    protected void init() {
        addressUtil = new XPAddressUtil(this);
        // Edit mode: retitle the screen and prefill every field from the bean.
        if (null != addressBean) {
            setTitle(true, getString(R.string.edit_address));
            setEditViewData();
        }
    }

    private void setEditViewData() {
        edConsignee.setText(NullUtil.checkNull(addressBean.getName()));
        edPhone.setText(NullUtil.checkNull(addressBean.getMobile()));
        province = NullUtil.checkNull(addressBean.getSheng());
        city = NullUtil.checkNull(addressBean.getShi());
        area = NullUtil.checkNull(addressBean.getQu());
        // Shows the saved region parts joined by single spaces; a new dialog choice replaces this
        // with double-spaced text.
        tvLocation.setText(province + " " + city + " " + area);
        edFullAddress.setText(NullUtil.checkNull(addressBean.getAddress()));
        // An isChoice of 1 marks the default address; it checks the box and gives it the same
        // highlight colour the click handler uses for a checked box.
        if (1 == addressBean.getIsChoice()) {
            cbDefaultAddress.setChecked(true);
            cbDefaultAddress.setTextColor(getResources().getColor(R.color.color6F1D1A));
        }
        // Relabels the save button, because the same button submits an update in this mode.
        tvSaveAddress.setText("确认修改");
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        // A null bundle or one without "addressBean" leaves the screen in add mode.
        if (data != null) {
            addressBean = data.getParcelable("addressBean");
            if (null != addressBean) {
                areaId = addressBean.getAreaId();
            }
        }
    }

    /**
     * Checks run in order and only the first failure is toasted; true only when every check
     * passes. Lengths are counted on the raw text, but the saved values are trimmed, so "  abc "
     * (6 characters) passes the 5-character minimum yet is saved as "abc".
     */
    private boolean checkInfo() {
        boolean flag = false;
        if (edConsignee.length() <= 0) {
            showToast("请填写收货人姓名");
        } else if (edPhone.length() <= 0) {
            showToast("请填写联系电话");
        } else if (edFullAddress.length() <= 0) {
            showToast("请填写详细地址");
        } else if (5 > edFullAddress.length()) {
            showToast("详细地址不少于5个字");
        } else if (!"".equals(province) && !"".equals(city) && !"".equals(area)) {
            flag = true;
        } else {
            showToast("请选择地区");
        }
        return flag;
    }

    /**
     * method desc	 ：页面跳转
     */
    public static void actionStart(Context context, AddressBean addressBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("addressBean", addressBean);
        IntentUtil.intentToActivity(context, AddAddressAct.class, bundle);
    }

    /**
     * Sends an empty bundle, so initData finds no addressBean and the screen opens in add mode.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AddAddressAct.class, bundle);
    }

    @OnClick({R.id.tv_location, R.id.cb_default_address, R.id.tv_save_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                selectLocation();
                break;
            case R.id.cb_default_address:
                // The checked state has already flipped when the click arrives, so this colours
                // the label to match the new state.
                cbDefaultAddress.setTextColor(cbDefaultAddress.isChecked() ? getResources().getColor(R.color.color6F1D1A) : getResources().getColor(R.color.color66222222));
                break;
            case R.id.tv_save_address:
                actionCenter();
                break;
        }
    }

    private void selectLocation() {
        // The dialog drives two callbacks: requestRegionData whenever it needs the children of a
        // region, and clickRegion once a full province/city/area path is chosen.
        addressUtil.showSelectAreaDialog(tvLocation, new XPSelectAreaDialogUtil.SelectAreaCallBack() {
            @Override
            public void requestRegionData(int regionId, final int currentIndex) {
                addressUtil.requestRegion(String.valueOf(regionId), new XPAddressUtil.RequestRegionCallback() {
                    @Override
                    public void success(List<RegionBean> regionBeanList) {
                        addressUtil.refreshRegionListData(regionBeanList);
                        // When a request made for level index 2 succeeds, its regionId becomes the
                        // areaId sent on save; a failed request leaves the previous areaId.
                        if (2 == currentIndex) areaId = regionId;
                    }
                });
            }

            @Override
            public void clickRegion(String provinceText, String cityText, String areaText, RegionBean regionBean) {
                tvLocation.setText(provinceText + "  " + cityText + "  " + areaText);
                // Stores the chosen names so that checkInfo and the save requests see the new
                // region.
                province = provinceText;
                city = cityText;
                area = areaText;
            }
        });
    }

    private void actionCenter() {
        // Nothing is sent unless validation passes; checkInfo has already shown the reason.
        if (checkInfo()) {
            if (null == addressBean) {
                // The add request takes no callback: on success it posts ADD_ADDRESS_SUCCESS and
                // closes this screen itself.
                addressUtil.requestAddressAdd(getSessionId(), edConsignee.getText().toString().trim(), edPhone.getText().toString().trim(), "000000",
                        province, city, area, edFullAddress.getText().toString().trim(), cbDefaultAddress.isChecked() ? 1 : 0, areaId);
            } else {
                // The update uses the edited bean's id with the current form values and the
                // default flag as 1 or 0.
                addressUtil.requestAddressUpdate(getSessionId(), addressBean.getId(), edConsignee.getText().toString().trim(), edPhone.getText().toString().trim(), "000000",
                        province, city, area, edFullAddress.getText().toString().trim(), cbDefaultAddress.isChecked() ? 1 : 0, areaId, new XPAddressUtil.UpdateAddressCallBack() {
                            @Override
                            public void success(AddressBean editBean) {
                                //通知编辑成功行更改地址列表地址
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.EDIT_ADDRESS_SUCCESS, editBean));
                                // Closes only after the event is posted. On fail nothing happens
                                // and the screen stays open for another try.
                                finish();
                            }

                            @Override
                            public void fail() {

                            }
                        });
            }
        }
    }
}
