/*
 * Walks the user through three levels of regions in one dialog. show lists the top level; each tap
 * records the name, clears the list and asks the callback for the children of that region, and the
 * caller answers with refreshRegionListData. The third tap closes the dialog and reports all three
 * names with the last RegionBean. currentIndex carries the level between taps and is reset only by
 * show.
 */
package com.xp.b2b2c.utils.xp;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xp.b2b2c.bean.RegionBean;

import java.util.List;

/**
 * 省市区选择框：先列出省；选一项就回调 requestRegionData(它的 id, 它所在的级 0/1/2)，调用方把下一级用
 * refreshRegionListData 送回来；选到第三级（区）时关闭并回调 clickRegion(省, 市, 区, 区的 RegionBean)
 */
public class XPSelectAreaDialogUtil extends XPBaseUtil {

    public interface SelectAreaCallBack {
        void requestRegionData(int regionId, int currentIndex);

        void clickRegion(String province, String city, String area, RegionBean regionBean);
    }

    private final String title;
    private final List<RegionBean> regionBeans;
    private SelectAreaCallBack callBack;
    /**
     * Names picked at levels 0, 1 and 2, filled in tap order and overwritten by the next walk.
     */
    private final String[] names = new String[3];
    private int currentIndex;
    private AlertDialog dialog;
    private LinearLayout listLayout;

    /**
     * title null 为 "选择地区"；regionBeans 为 show(null) 时列出的省；callBack 可以之后再设
     */
    public XPSelectAreaDialogUtil(Context context, String title, List<RegionBean> regionBeans, SelectAreaCallBack callBack) {
        super(context);
        this.title = title == null ? "选择地区" : title;
        this.regionBeans = regionBeans;
        this.callBack = callBack;
    }

    public void setSelectAreaCallBack(SelectAreaCallBack callBack) {
        this.callBack = callBack;
    }

    public void show(List<RegionBean> provinces) {
        currentIndex = 0;
        ScrollView scrollView = new ScrollView(context);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(scrollView).setNegativeButton("取消", null).create();
        dialog.show();
        refreshRegionListData(provinces == null ? regionBeans : provinces);
    }

    /**
     * 列出下一级；框已关闭时不做什么
     */
    public void refreshRegionListData(List<RegionBean> list) {
        // Lists arriving after the dialog is closed, or null, are dropped, so a late answer does
        // not touch a dismissed dialog.
        if (dialog == null || !dialog.isShowing() || list == null) {
            return;
        }
        listLayout.removeAllViews();
        for (final RegionBean regionBean : list) {
            TextView textView = new TextView(context);
            textView.setText(regionBean.getName());
            textView.setTextSize(16);
            textView.setPadding(40, 24, 40, 24);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRegion(regionBean);
                }
            });
            listLayout.addView(textView);
        }
    }

    private void clickRegion(RegionBean regionBean) {
        // index is the level of the tapped item while currentIndex already points to the level to
        // load next; for example the second tap has index 1 and the title becomes the province and
        // city names.
        int index = currentIndex++;
        names[index] = regionBean.getName();
        listLayout.removeAllViews();
        dialog.setTitle(index == 0 ? names[0] : names[0] + " " + names[1]);
        if (callBack != null) {
            // This request also fires on the third tap, with index 2, right before the dialog
            // closes.
            callBack.requestRegionData(regionBean.getId(), index);
        }
        // Only the third level ends the walk; its RegionBean is the one handed to clickRegion.
        if (index == 2) {
            dismiss();
            if (callBack != null) {
                callBack.clickRegion(names[0], names[1], names[2], regionBean);
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
