/*
 * Screen for adding a bank card. In init it sets up the WebView, loads the bank list through
 * XPBankCardUtil and fetches a disclaimer whose HTML is rendered in the WebView on the UI thread.
 * The first bank returned is preselected. Tapping the bank field opens a bottom dialog built on
 * bankBeanList, and tapping a row stores that bank's name and id. Submitting needs the three text
 * fields to pass EditUtil's check and the protocol box to be ticked before requestBankCardAdd is
 * called. The protocol panel that tv_protocol opens is closed by tv_agree, which also ticks the
 * box, or by the back key.
 */
package com.xp.b2b2c.ui.two.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.BankBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.four.util.XPBankCardUtil;
import com.xp.core.common.tools.font.WebViewUtil;
import com.xp.core.common.tools.utils.EditUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;
import com.xp.core.common.widget.dialog.MyUniversalDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 添加银行卡
 */

public class AddBankCardAct extends MyTitleBarActivity {

    @BindView(R.id.ed_card_holder)
    EditText edCardHolder;
    @BindView(R.id.ed_bank_card_number)
    EditText edBankCardNumber;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ed_branch)
    EditText edBranch;
    @BindView(R.id.ed_subbranch)
    EditText edSubbranch;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_add_bank_card)
    TextView tvAddBankCard;
    @BindView(R.id.ll_bank_protocol)
    LinearLayout llBankProtocol;
    /**
     * Renders the disclaimer HTML fetched in init.
     */
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Views of the payment-password dialog. They stay null until initPaymentDialogView runs and
     * are replaced each time such a dialog is built.
     */
    private TextView tvSubmit;
    private EditText edPaymentPwd;
    private ImageView imgClosePayment;
    private ImageView imgCloseBank;

    /**
     * Filled by requestBankList, shown by the bank dialog's adapter, and read by
     * DialogChildViewClickListener at the tapped row's position.
     */
    private List<BankBean> bankBeanList = new ArrayList<>();
    private RecyclerAdapter<BankBean> bankAdapter;
    private RecyclerView recyclerView;
    private XPBankCardUtil bankCardUtil;
    /**
     * Id of the bank shown in tvBank. It is 0 until the list loads or a bank is picked.
     */
    private int bankId;

    @Override
    protected int layoutResID() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.add_bank_card));
    }

    @Override
    protected void init() {
        initWebView();
        // Must be created before requestBankList, which calls through it.
        bankCardUtil = new XPBankCardUtil(this);
        bankId = 0;
        requestBankList();
        HttpCenter.getInstance(this).getUserHttpTool().httpGetDisclaimer(new LoadingErrorResultListener(this) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // The disclaimer sits under the "data" object. If that object is absent, nothing
                // is loaded into the WebView.
                JSONObject jsonObject = obj.optJSONObject("data");
                if (jsonObject != null)
                    showViewData(jsonObject.optString("disclaimer"));
            }
        });
    }

    private void initWebView() {
        WebViewUtil.setWebViewSetting(webView);
    }


    private void showViewData(final String desc) {
        // WebView calls must happen on the UI thread. runOnUiThread posts the load there, or runs
        // it at once if already on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadHtml(desc);
            }
        });
    }

    private void loadHtml(String content) {
        WebViewUtil.loadHtml(content, webView);
    }

    private void requestBankList() {
        bankCardUtil.requestBankList(new XPBankCardUtil.RequestBankListCallBack() {
            @Override
            public void success(List<BankBean> bankBeans) {
                // The list is refilled in place rather than replaced, because it is the same list
                // object the dialog adapter is built on.
                bankBeanList.clear();
                bankBeanList.addAll(bankBeans);
                // On an empty result, tvBank and bankId keep their previous values.
                if (bankBeans == null || bankBeans.size() == 0) return;
                tvBank.setText(bankBeans.get(0).getName());
                bankId = bankBeans.get(0).getId();
            }
        });
    }

    @OnClick({R.id.tv_protocol, R.id.tv_add_bank_card, R.id.tv_agree, R.id.ll_bank_protocol, R.id.tv_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank:
                showChooseBankDialog();
                break;
            case R.id.tv_protocol:
                llBankProtocol.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_add_bank_card:
                // A null result from EditUtil ends the submit here, before the protocol check.
                String[] strings = EditUtil.getEditsString(this, edCardHolder, edBankCardNumber, edSubbranch);
                if (strings == null) return;
                if (!cbProtocol.isChecked()) {
                    showToast("请同意《银联用户服务协议》");
                    return;
                }

                // The bank name is read from tvBank, so it is whatever the first loaded bank or
                // the last dialog choice set.
                bankCardUtil.requestBankCardAdd(getSessionId(), tvBank.getText().toString(), edCardHolder.getText().toString().trim(),
                        edBankCardNumber.getText().toString().trim(), 0);
                break;
            case R.id.tv_agree:
                llBankProtocol.setVisibility(View.GONE);
                cbProtocol.setChecked(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the protocol panel is visible, back hides the panel instead of leaving the screen.
        if (llBankProtocol != null && llBankProtocol.getVisibility() == View.VISIBLE)
            llBankProtocol.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    /**
     * 选择银行的对话框
     */
    private void showChooseBankDialog() {
        // A new dialog is built on every tap. initChooseBankDialogView then rebinds the
        // recyclerView and bankAdapter fields to its views.
        MyUniversalDialog dialog = new MyUniversalDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_bank_withdraw, null);
        initChooseBankDialogView(dialogView, dialog);
        dialog.setLayoutGravity(dialogView, MyUniversalDialog.DialogGravity.CENTERBOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void initChooseBankDialogView(View dialogView, MyUniversalDialog dialog) {
        imgCloseBank = dialogView.findViewById(R.id.img_close);
        recyclerView = dialogView.findViewById(R.id.recyclerview);
        imgCloseBank.setOnClickListener(new DialogChildViewClickListener(dialog));
        // Each row gets its own listener that holds its position and this dialog, so a tap can
        // select that bank and then close the dialog.
        bankAdapter = new RecyclerAdapter<BankBean>(this, R.layout.item_bank_list, bankBeanList) {
            @Override
            public void convert(ViewHolder holder, BankBean bankBean, int position) {
                holder.setText(R.id.tv_bank_name, bankBean.getName());
                holder.setOnClickListener(R.id.ll_item_bank, new DialogChildViewClickListener(position, dialog));
            }
        };
        // The third argument is the space between rows; this dialog's list has none.
        LayoutManagerTool.linearLayoutMgr(this, recyclerView, 0);
        recyclerView.setAdapter(bankAdapter);
    }

    /**
     * Handles clicks from both dialogs by view id. The one-argument constructor leaves position at
     * 0, but only the row case reads position, and rows always use the two-argument form.
     */
    class DialogChildViewClickListener implements View.OnClickListener {
        int position;
        MyUniversalDialog dialog;

        public DialogChildViewClickListener(int position, MyUniversalDialog dialog) {
            this.position = position;
            this.dialog = dialog;
        }

        public DialogChildViewClickListener(MyUniversalDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_item_bank://选择银行
                    // position indexes bankBeanList as it stood when the row was bound. An empty
                    // list ends the click here.
                    if (bankBeanList == null || bankBeanList.size() == 0) return;
                    tvBank.setText(bankBeanList.get(position).getName());
                    bankId = bankBeanList.get(position).getId();
                    if (dialog != null) dialog.dismiss();
                    break;
                case R.id.img_close://关闭对话框

                    if (dialog != null) dialog.dismiss();
                    break;
                case R.id.tv_submit://输入支付密码
                    // If the password field is empty, only a toast is shown. Otherwise the request
                    // sends the sub-branch text as its second argument, with the holder and card
                    // number untrimmed.
                    if (NullUtil.checkEditNull(edPaymentPwd)) {
                        showToast(getString(R.string.input_payment_pwd));
                    } else {
                        bankCardUtil.requestBankCardAdd(getSessionId(), edSubbranch.getText().toString().trim(), edCardHolder.getText().toString(),
                                edBankCardNumber.getText().toString(), 0);
                    }
                    break;
            }
        }
    }


    /**
     * 显示输入支付密码的对话框
     */
    private void showPaymentPwdDialog() {
        // Built the same way as the bank dialog, but it inflates the payment-password layout.
        MyUniversalDialog dialog = new MyUniversalDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cin_bank_payment_pwd, null);
        initPaymentDialogView(dialogView, dialog);
        dialog.setLayoutGravity(dialogView, MyUniversalDialog.DialogGravity.CENTERBOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void initPaymentDialogView(View dialogView, MyUniversalDialog dialog) {
        tvSubmit = dialogView.findViewById(R.id.tv_submit);
        edPaymentPwd = dialogView.findViewById(R.id.ed_payment_pwd);
        imgClosePayment = dialogView.findViewById(R.id.img_close);
        // One listener without a position serves both views, and its switch tells submit from
        // close by view id.
        DialogChildViewClickListener clickListener = new DialogChildViewClickListener(dialog);
        tvSubmit.setOnClickListener(clickListener);
        imgClosePayment.setOnClickListener(clickListener);
    }

    /**
     * Opens this screen with an empty bundle.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AddBankCardAct.class, bundle);
    }
}
