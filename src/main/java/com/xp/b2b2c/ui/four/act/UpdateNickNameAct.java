/*
 * Screen for editing a nickname. initData reads the current nickname and sex from the launch
 * bundle, and init puts the nickname into the text field with the cursor at its end. The title
 * bar's right button runs checkInfo, which only tests that the field is not empty.
 */
package com.xp.b2b2c.ui.four.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.four.util.XPAlterUserInfoUtil;

/**
 * 修改昵称的界面
 */
public class UpdateNickNameAct extends MyTitleBarActivity {
    @BindView(R.id.ed_nick_name)
    EditText edNickName;

    /**
     * Set by initData, and defaults to an empty string when no bundle is given.
     */
    private String nickName;
    private int sex;
    private XPAlterUserInfoUtil alterUserInfoUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_update_nick_name;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.update_nick_name), getString(R.string.sure));
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInfo()) {
                }
            }
        });
    }

    /**
     * 检查信息是否正确
     *
     * @return true：信息正确
     */
    private boolean checkInfo() {
        // Only the length is tested, so a name made of spaces passes.
        if (edNickName.getText().length() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void init() {
        alterUserInfoUtil = new XPAlterUserInfoUtil(this);
        edNickName.setText(nickName);
        // Puts the cursor after the last character of the prefilled nickname.
        edNickName.setSelection(nickName.length());
    }

    @Override
    protected void initData(Bundle bundle) {
        // Defaults are set first, so a null bundle leaves an empty name and sex 0.
        nickName = "";
        sex = 0;
        if (bundle != null) {
            nickName = bundle.getString("nickName");
            sex = bundle.getInt("sex");
        }
        super.initData(bundle);
    }

    /**
     * The caller supplies the bundle, which this screen reads under the keys nickName and sex.
     */
    public static void actionStart(Context context, Bundle bundle) {
        IntentUtil.intentToActivity(context, UpdateNickNameAct.class, bundle);
    }
}
