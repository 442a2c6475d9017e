/*
 * Hosts the search screen's two child fragments in R.id.frameLayout, starting on the default page
 * and switching to the goods list when a keyword arrives. Keyword events come over EventBus, which
 * this fragment is registered with from onCreate until onDestroy. Each event sets the keyword,
 * shows the list and reloads it.
 */
package com.xp.b2b2c.ui.two.fgm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.xp.api.constant.MessageEvent;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarFragment;
import com.xp.core.common.tools.utils.FgmSwitchUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAllFgm extends MyTitleBarFragment {
    private SearchAllDefaultFgm searchAllDefaultFgm;
    private GoodsListFgm goodsListFgm;
    private FgmSwitchUtil fgmSwitchUtil;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_search_all;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init(View view) {
        initFragment();

        // The children are created first so the switch below has both of them.
        fgmSwitchUtil = new FgmSwitchUtil(this, R.id.frameLayout);

        selectAllDefault();
    }

    private void initFragment() {
        //搜索默认Fragment
        if (searchAllDefaultFgm == null) {
            searchAllDefaultFgm = new SearchAllDefaultFgm();
        }
        //搜索结果Fragment
        if (goodsListFgm == null) {
            // Built once and kept, so the keyword and list state survive switching back and forth.
            goodsListFgm = new GoodsListFgm();
            Bundle bundle = new Bundle();
            // The mode is passed as an argument, which GoodsListFgm reads in initData.
            bundle.putInt("goodsActionType", GoodsListFgm.GOODS_ACTION_TYPE_SEARCH);
            goodsListFgm.setArguments(bundle);
        }
    }

    /**
     * Requires init to have created goodsListFgm; an earlier call hits a null child.
     */
    public void setKeyword(String keyword){
        goodsListFgm.setKeyword(keyword);
    }

    public void requestSearchGoodslist(){
        goodsListFgm.reloadListData();
    }

    public void selectGoodsList() {
        fgmSwitchUtil.switchContent(searchAllDefaultFgm, goodsListFgm);
    }

    public void selectAllDefault() {
        fgmSwitchUtil.switchContent(goodsListFgm, searchAllDefaultFgm);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(SearchAllFgm.this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(SearchAllFgm.this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSearchKeyword(MessageEvent event) {
        if (MessageEvent.REFRESH_SEARCH_KEYWORD == event.getId()) {
            String keyword = (String) event.getMessage()[0];

            setKeyword(keyword);
            selectGoodsList();
            requestSearchGoodslist();
        }
    }
}
