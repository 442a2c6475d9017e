/*
 * Collects a merchant onboarding application: ten text values, a region picked from a cascading
 * dialog, and four photos shown in image views, then sends them through BusinessApplyUtil. Each
 * image tap records clickIndex before opening the camera or gallery picker, and onActivityResult
 * hands the result to upLoadHead with that slot's ImageView, so the photo lands in the slot tapped
 * last. Submitting checks the text fields in a fixed order and stops at the first empty one, then
 * checks the files, and businessApply runs only when both checks pass.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.RegionBean;
import com.xp.b2b2c.ui.five.util.BusinessApplyUtil;
import com.xp.b2b2c.ui.four.util.XPAddressUtil;
import com.xp.b2b2c.utils.xp.XPSelectAreaDialogUtil;
import com.xp.b2b2c.utils.xp.XPSelectDialogUtil;
import com.xp.core.common.tools.utils.EditUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家入驻申请
 */
public class BusinessApplyAct extends MyTitleBarActivity {

  @BindView(R.id.iv_1)
  ImageView iv1;
  @BindView(R.id.iv_2)
  ImageView iv2;
  @BindView(R.id.iv_3)
  ImageView iv3;
  @BindView(R.id.iv_4)
  ImageView iv4;
  @BindView(R.id.tv_select_area)
  TextView tvSelectArea;
  @BindView(R.id.et_business_user_name)
  EditText etBusinessUserName;
  @BindView(R.id.et_mobile)
  EditText etMobile;
  @BindView(R.id.et_real_name)
  EditText etRealName;
  @BindView(R.id.et_id_number)
  EditText etIdNumber;
  @BindView(R.id.et_business_name)
  EditText etBusinessName;
  @BindView(R.id.et_business_area)
  EditText etBusinessArea;
  @BindView(R.id.et_bank_user)
  EditText etBankUser;
  @BindView(R.id.et_bank_num)
  EditText etBankNum;
  @BindView(R.id.et_bank_second)
  EditText etBankSecond;
  private XPAddressUtil addressUtil;
  private RegionBean regionBean;
  /**
   * Slots in fill order: contact, phone, legal name, ID number, shop name, region text, detailed
   * address, account holder, account number, branch.
   */
  private String[] strInput = new String[10];
  private ImageView[] imageInput;
  /**
   * Index of the image slot the next activity result belongs to; it stays 0 until an image is
   * tapped.
   */
  private int clickIndex = 0;
  /**
   * Filled by clickRegion and empty until a region is picked.
   */
  private String province = "";
  private String city = "";
  private String area = "";

  @Override
  protected int layoutResID() {
    return R.layout.activity_business_apply;
  }

  @Override
  protected void initTitle() {
    setTitle(true, "商家入驻申请");
  }

  @Override
  protected void init() {
    addressUtil = new XPAddressUtil(this);
    businessApplyUtil = new BusinessApplyUtil(this);
    // Array order matches clickIndex: 0 to 3 map to iv1 through iv4.
    imageInput = new ImageView[]{iv1, iv2, iv3, iv4};
  }

  public static void actionStart(Context context) {
    Bundle bundle = new Bundle();
    IntentUtil.intentToActivity(context, BusinessApplyAct.class, bundle);
  }

  private BusinessApplyUtil businessApplyUtil;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.tv_submit, R.id.iv_1, R.id.iv_2, R.id.ll_select_area, R.id.iv_3, R.id.iv_4})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_submit:
        //申请
        checkInputData();
        break;
      case R.id.iv_1:
        clickIndex = 0;
        selectHeadPhoto();
        break;
      case R.id.iv_2:
        clickIndex = 1;
        selectHeadPhoto();
        break;
      case R.id.ll_select_area:
        selectLocation();
        break;
      case R.id.iv_3:
        clickIndex = 2;
        selectHeadPhoto();
        break;
      case R.id.iv_4:
        clickIndex = 3;
        selectHeadPhoto();
        break;
    }
  }

  private void selectLocation() {
    addressUtil.showSelectAreaDialog(tvSelectArea, new XPSelectAreaDialogUtil.SelectAreaCallBack() {
      @Override
      public void requestRegionData(int pid, final int currentIndex) {
        addressUtil.requestRegion(String.valueOf(pid), new XPAddressUtil.RequestRegionCallback() {
          @Override
          public void success(List<RegionBean> regionBeans) {
            addressUtil.refreshRegionListData(regionBeans);
          }
        });

      }

      @Override
      public void clickRegion(String strProvince, String strCity, String strArea, RegionBean regionBean) {
        // Kept for submission; requestInputStr fails while it is still null, even if the label has
        // text.
        BusinessApplyAct.this.regionBean = regionBean;
        // Names are joined with two spaces, for example province A, city B and area C show as "A
        // B  C".
        tvSelectArea.setText(strProvince + "  " + strCity + "  " + strArea);
        province = strProvince;
        city = strCity;
        area = strArea;

      }
    });

  }

  private void selectHeadPhoto() {
    List<String> strings = new ArrayList<>();
    strings.add("拍照");
    strings.add("从手机中选择");
    businessApplyUtil.initDialog(strings, new XPSelectDialogUtil.OnDeliverClickListener() {
      @Override
      public void deliverClick(String str, int position) {
        // Positions follow the list above: 0 opens the camera and 1 the gallery.
        switch (position) {
          case 0:
            businessApplyUtil.takeCamera();
            break;
          case 1:
            businessApplyUtil.chooseGallery();

            break;
        }
      }
    });
    businessApplyUtil.show();
  }

  private void checkInputData() {
    // && short-circuits, so the files are checked only after all text fields pass, and only one
    // toast is shown.
    if (requestInputStr() && requestInputFile()) {
      //申请
      businessApplyUtil.businessApply(getSessionId(), strInput, businessApplyUtil.getIvFile(), regionBean.getId());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // requestCode and resultCode are passed through unfiltered, so upLoadHead decides whether the
    // result is a photo for the slot at clickIndex.
    businessApplyUtil.upLoadHead(requestCode, resultCode, data, imageInput[clickIndex], clickIndex);

    super.onActivityResult(requestCode, resultCode, data);
  }

  private boolean requestInputFile() {
    File[] files = businessApplyUtil.getIvFile();
    // Scans in slot order and reports only the first missing file.
    for (int i = 0; i < files.length; i++) {
      // A null entry means no photo was chosen; a path whose file no longer exists fails the same
      // way.
      if (files[i] == null || !files[i].exists()) {
        switch (i) {
          case 0:
            showToast("请上传身份证正面");
            break;
          case 1:
            showToast("请上传身份证背面");
            break;
          case 2:
            showToast("请上传店铺门头图");
            break;
          case 3:
            showToast("请上传营业执照图");
            break;
        }
        // An index above 3 shows no toast but still fails the check.
        return false;
      }
    }
    return true;
  }

  private boolean requestInputStr() {
    // Each value is written only when every earlier field passed, so slots after the first empty
    // one keep what an earlier attempt stored.
    strInput[0] = EditUtil.getEditString(etBusinessUserName);
    if (TextUtils.isEmpty(strInput[0])) {
      showToast("请填写店铺联系人");
    } else {
      strInput[1] = EditUtil.getEditString(etMobile);
      if (TextUtils.isEmpty(strInput[1])) {
        showToast("请填写联系人电话");
      } else {
        strInput[2] = EditUtil.getEditString(etRealName);
        if (TextUtils.isEmpty(strInput[2])) {
          showToast("请填写法人姓名");
        } else {
          strInput[3] = EditUtil.getEditString(etIdNumber);
          if (TextUtils.isEmpty(strInput[3])) {
            showToast("请填写法人身份证");
          } else {
            strInput[4] = EditUtil.getEditString(etBusinessName);
            if (TextUtils.isEmpty(strInput[4])) {
              showToast("请填写店铺名称");
            } else {
              strInput[5] = EditUtil.getTextString(tvSelectArea);
              // Region text alone is not enough; a null regionBean also triggers this toast.
              if (TextUtils.isEmpty(strInput[5]) || regionBean == null) {
                showToast("请选择店铺区域");
              } else {
                strInput[6] = EditUtil.getEditString(etBusinessArea);
                if (TextUtils.isEmpty(strInput[6])) {
                  showToast("请填写店铺详细地址");
                } else {
                  strInput[7] = EditUtil.getEditString(etBankUser);
                  if (TextUtils.isEmpty(strInput[7])) {
                    showToast("请填写银行开户人");
                  } else {
                    strInput[8] = EditUtil.getEditString(etBankNum);
                    if (TextUtils.isEmpty(strInput[8])) {
                      showToast("请填写银行账户");
                    } else {
                      strInput[9] = EditUtil.getEditString(etBankSecond);
                      if (TextUtils.isEmpty(strInput[9])) {
                        showToast("请填写开户支行");
                      } else {
                        return true;
                      }

                    }
                  }
                }
              }
            }
          }

        }

      }

    }
    // Reached only through one of the empty-field branches, each of which has already shown its
    // toast.
    return false;
  }

}
