/*
 * Order-action screen that sets only its layout and its "my order" title, with an empty init.
 */
package com.xp.b2b2c.ui.four.act;

import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;

public class CommonOrderActionAct extends MyTitleBarActivity {
    @Override
    protected int layoutResID() {
        return R.layout.activity_common_order_action;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.my_order));
    }

    @Override
    protected void init() {

    }
}
