/*
 * Runs a two-tab search screen in a ViewPager, with one page for all goods and one for stores.
 * init must create both fragments before initViewPager adds them to the pager and before the text
 * watcher, the search button or the EventBus handler call into them. A search tap trims the typed
 * keyword, hands it to both pages and starts their requests. A keyword posted through EventBus
 * fills the box and refreshes only the stores page, and clearing the box resets both pages.
 */
package com.xp.b2b2c.ui.two.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.two.fgm.SearchAllFgm;
import com.xp.b2b2c.ui.two.fgm.SearchStoresFgm;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.tools.utils.ViewPagerFgmUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  搜索商品Act界面
 */
public class SearchGoodsAct extends MyTitleBarActivity {

    @BindView(R.id.ed_keyword)
    EditText edKeyword;
    /**
     * The field names and view ids differ: tvAll is bound to tv_system and tvStores to tv_chat,
     * and the two underline views follow the same pattern.
     */
    @BindView(R.id.tv_system)
    TextView tvAll;
    @BindView(R.id.tv_chat)
    TextView tvStores;

    @BindView(R.id.view_system)
    View viewAll;
    @BindView(R.id.view_chat)
    View viewStores;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ViewPagerFgmUtil viewPagerUtil;

    // ViewPager页显示数据
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Parallel to fragmentList: the view at index i is the tab for the fragment at index i, so index
     * 0 is 全部 and index 1 is 店铺.
     */
    private List<View> viewList = new ArrayList<>();
    // 全部、店铺两个搜索页
    private SearchAllFgm searchAllFgm;
    private SearchStoresFgm searchStoresFgm;

    /**
     * 加载视图
     *
     * @return
     */
    @Override
    protected int layoutResID() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        // 初始化Fragment
        initFragment();
        tvAll.setText("全部");
        tvStores.setText("店铺");

        initViewPager();

        setEditKeywordWatcher();
    }

    /**
     * 监听内容的改变
     */
    private void setEditKeywordWatcher() {
        edKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers the reset; non-empty edits, including setText from
                // the EventBus handler, leave both pages alone until search is tapped.
                if (s.length() == 0) {
                    searchAllFgm.selectAllDefault();
                    searchStoresFgm.setKeyword("");
                    searchStoresFgm.canShowHotSearchLayout();
                }
            }
        });
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // The null checks keep an existing instance if this runs again, so the pager and the
        // watcher keep pointing at the same fragments.
        if (searchAllFgm == null) searchAllFgm = new SearchAllFgm();
        if (searchStoresFgm == null) searchStoresFgm = new SearchStoresFgm();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        fragmentList.add(searchAllFgm);
        fragmentList.add(searchStoresFgm);

        viewList.add(tvAll);
        viewList.add(tvStores);

        viewPagerUtil = new ViewPagerFgmUtil(getActivity());
        // The callback reports the selected page position, which alterTabBarStyle maps back to the
        // two tabs.
        viewPagerUtil.initFragments(viewPager, fragmentList, viewList, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                alterTabBarStyle(position);
            }
        });
    }

    /**
     * 颜色样式的改变
     *
     * @param position
     */
    private void alterTabBarStyle(int position) {
        // Positions other than 0 and 1 match no case and leave the tab styles unchanged.
        switch (position) {
            case 0: //全部
                alterStyle(tvAll, viewAll, tvStores, viewStores);
                break;
            case 1: //店铺
                alterStyle(tvStores, viewStores, tvAll, viewAll);
                break;
        }
    }

    /**
     * 切换选择，改变选中与不选中的颜色格式
     *
     * @param tvShow
     * @param viewShow
     * @param tvHide
     * @param viewHide
     */
    private void alterStyle(TextView tvShow, View viewShow, TextView tvHide, View viewHide) {
        tvShow.setTextColor(getResources().getColor(R.color.color6F1D1A));
        tvHide.setTextColor(getResources().getColor(R.color.color222222));

        // INVISIBLE rather than GONE keeps the hidden underline's layout space, so the tab row
        // keeps the same size when switching.
        viewShow.setVisibility(View.VISIBLE);
        viewHide.setVisibility(View.INVISIBLE);
    }

    /**
     * act跳转
     *
     * @param context
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, SearchGoodsAct.class, bundle);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.left_layout2, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout2:
                finish();
                break;
            case R.id.iv_search:
                httpSearch();
                break;
        }
    }

    /**
     * 搜索请求
     */
    private void httpSearch() {
        // When checkEditNull returns true, only the toast is shown and neither page makes a
        // request.
        if (NullUtil.checkEditNull(edKeyword)) {
            showToast("请输入内容再搜索...");
        } else {
            // Trimmed, so "  面膜 " is sent as "面膜".
            String keyword = edKeyword.getText().toString().trim();

            //刷新店铺数据
            searchStoresFgm.setKeyword(keyword);
            searchStoresFgm.requestStoreList(1, 10);

            //刷新商品数据
            searchAllFgm.selectGoodsList();
            // The all-goods page is switched to its goods list and given the keyword before the
            // delayed request reads it.
            searchAllFgm.setKeyword(keyword);

            // The goods request runs about 500 ms later on the main looper, after the stores
            // request has already been started.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchAllFgm.requestSearchGoodslist();
                }
            }, 500);
        }
    }

    // EventBus 接收方法

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once here and released in onDestroy before super, so the bus stops delivering
        // to this activity before it is torn down.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 刷新搜索关键字
     * 收到关键字后填入输入框并刷新店铺数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSearchKeyword(MessageEvent event) {
        // Other event ids are ignored; the first message element is cast to String, so a payload
        // that is not a String throws ClassCastException.
        if (MessageEvent.REFRESH_SEARCH_KEYWORD == event.getId()) {
            String keyword = (String) event.getMessage()[0];
            // TextUtils.isEmpty covers both null and "", so neither one changes the box or
            // requests stores.
            if (!TextUtils.isEmpty(keyword)) {
                edKeyword.setText(NullUtil.checkNull(keyword));
                // Places the cursor after the text, for example at position 2 for 面膜.
                edKeyword.setSelection(keyword.length());
                // Only the stores page is refreshed here; searchAllFgm is not touched and keeps
                // whatever keyword it had.
                searchStoresFgm.setKeyword(keyword);
                searchStoresFgm.requestStoreList(1, 10);
            }
        }
    }

}
