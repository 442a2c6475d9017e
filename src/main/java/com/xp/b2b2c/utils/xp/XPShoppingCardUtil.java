/*
 * Keeps a shopping-cart screen in step with the server: selection toggles, select-all and quantity
 * changes update a running total in totalMoney by adding or subtracting deltas, and that total is
 * shown in a caller-supplied TextView as "¥" plus the formatted amount. Quantity changes and
 * deletions go through the cart HTTP tool first, and local beans change only in the success
 * callback, which then posts a MessageEvent on EventBus. A reusable dialog lets the user type or
 * step a quantity before it is sent. For checkout and deletion, the selected goods are gathered
 * from the store list into filtered copies or a comma-separated id string.
 */
package com.xp.b2b2c.utils.xp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.ShoppingCardBean;
import com.xp.b2b2c.bean.ShoppingGoodsBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.three.act.SubmitOrderAct;
import com.xp.b2b2c.utils.GoodsUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.dialog.MyUniversalDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 购物车工具类
 */
public class XPShoppingCardUtil extends XPBaseUtil {


    private XPOrderUtil orderUtil;

    public XPShoppingCardUtil(Context context) {
        super(context);
    }


    /**
     * The dialog fields are shared across calls: editDialog and dialogView are created on the
     * first showEditGoodsNumDialog call and reused afterwards, while these child views are looked
     * up again on every showing.
     */
    private TextView tvCancel;
    private TextView tvSure;
    private EditText edGoodsNum;
    private ImageView imgPlus;
    private ImageView imgSubtract;
    private MyUniversalDialog editDialog;
    private View dialogView;

    /**
     * Sends num as the new absolute quantity for the entry. On success it posts
     * EDIT_SHOP_CARD_GOODS_NUM and closes the dialog; unlike plusGoodsNum, neither the bean's num
     * nor totalMoney is changed here.
     */
    private void editGoodsNum(ShoppingGoodsBean shoppingGoodsBean, int num) {
        // The goods bean's id is passed as the cardId argument of the update request.
        requestShoppingCardUpdate(UserData.getInstance().getSessionId(), shoppingGoodsBean.getId(), num, new RequestShoppingCardUpdateCallBack() {
            @Override
            public void success() {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EDIT_SHOP_CARD_GOODS_NUM));
                editDialog.dismiss();
            }
        });
    }

    /**
     * 展示编辑弹框
     *
     * @param shoppingGoodsBean
     * @param num
     */
    public void showEditGoodsNumDialog(ShoppingGoodsBean shoppingGoodsBean, int num) {

        // Lazy creation means repeated calls show the same dialog over the same inflated view, so
        // only the listeners and text need refreshing each time.
        if (editDialog == null) {
            editDialog = new MyUniversalDialog(context);
        }
        if (dialogView == null) {
            dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_goods_num, null);
        }
        // Listeners are rebound on every showing so that clicks act on the bean passed to this
        // call, not on the one from an earlier showing.
        initEditDialogClick(shoppingGoodsBean, num);

        // The last size argument is 70% of the screen width in pixels, truncated to int; for
        // example, a 1080 px wide screen gives 756.
        editDialog.setLayout(dialogView, MyUniversalDialog.DialogGravity.CENTER, LinearLayout.LayoutParams.WRAP_CONTENT, (int) (PixelsTools.getWidthPixels(context) * 0.7));
        editDialog.setCanceledOnTouchOutside(true);
        editDialog.show();
    }

    /**
     * 初始化编辑商品数量dialog点击事件
     */
    private void initEditDialogClick(ShoppingGoodsBean shoppingGoodsBean, int num) {

        tvCancel = dialogView.findViewById(R.id.tv_left);
        tvSure = dialogView.findViewById(R.id.tv_right);
        imgPlus = dialogView.findViewById(R.id.img_plus);
        imgSubtract = dialogView.findViewById(R.id.img_subtract);
        edGoodsNum = dialogView.findViewById(R.id.ed_goods_num);

        // Fills in the starting quantity and moves the cursor to the end of the text, so typing
        // appends to the number.
        edGoodsNum.setText(num + "");
        edGoodsNum.setSelection(edGoodsNum.length());
        // One listener instance serves all four views and tells them apart by view id in onClick.
        EditDialogListener listener = new EditDialogListener(shoppingGoodsBean);
        tvCancel.setOnClickListener(listener);
        tvSure.setOnClickListener(listener);
        imgPlus.setOnClickListener(listener);
        imgSubtract.setOnClickListener(listener);
    }

    /**
     * Remembers which cart goods the dialog was opened for, so that confirming updates that entry.
     */
    private class EditDialogListener implements View.OnClickListener {

        ShoppingGoodsBean shoppingGoodsBean;

        public EditDialogListener(ShoppingGoodsBean shoppingGoodsBean) {
            this.shoppingGoodsBean = shoppingGoodsBean;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_left:

                    editDialog.dismiss();
                    break;

                case R.id.tv_right:
                    // An empty or blank field shows a toast and leaves the dialog open. Otherwise
                    // the parsed value goes to editGoodsNum, and the dialog closes only after the
                    // server confirms.
                    String strGoodsNum = edGoodsNum.getText().toString().trim();
                    if (TextUtils.isEmpty(strGoodsNum)) {
                        showToast("请输入合法数量！");
                        break;
                    }
                    editGoodsNum(shoppingGoodsBean, Integer.valueOf(strGoodsNum));
                    break;

                case R.id.img_subtract:
                    strGoodsNum = edGoodsNum.getText().toString().trim();
                    if (TextUtils.isEmpty(strGoodsNum)) {
                        showToast("请输入合法数量！");
                        break;
                    }
                    // 1 is the lowest value the minus button allows. For example, starting from
                    // "3", two presses give "2" and then "1", and a third press only shows a
                    // toast.
                    if (1 == Integer.valueOf(strGoodsNum)) {
                        showToast("不能继续减少了！");
                        break;
                    }
                    // The stepper buttons change only the text field. Nothing is sent until the
                    // user confirms with tv_right.
                    edGoodsNum.setText("" + (Integer.valueOf(strGoodsNum) - 1));

                    break;

                case R.id.img_plus:
                    strGoodsNum = edGoodsNum.getText().toString().trim();
                    if (TextUtils.isEmpty(strGoodsNum)) {
                        showToast("请输入合法数量！");
                        break;
                    }
                    // The plus button has no upper limit here and simply rewrites the field with
                    // the value plus one.
                    edGoodsNum.setText("" + (Integer.valueOf(strGoodsNum) + 1));
                    break;
            }
        }
    }

    /**
     * Running sum of unit price × quantity over the selected goods. Most methods change it by a
     * delta instead of recomputing it, so it stays correct only while every selection or quantity
     * change passes through this class, or setTotalMoney reseeds it.
     */
    private double totalMoney = 0;

    /**
     * Clears the flag on every store and every goods entry and resets the total to 0, so
     * afterwards the label shows "¥" followed by the formatted zero.
     */
    public void cancelAllShoppingGoods(List<ShoppingCardBean> shoppingCardBeanList, RecyclerAdapter<ShoppingCardBean> cardBeanRecyclerAdapter, TextView tvTotalMoney) {
        //取消选中所有商品
        totalMoney = 0;
        int cardSize = shoppingCardBeanList.size();
        for (int i = 0; i < cardSize; i++) {
            shoppingCardBeanList.get(i).setSelectState(false);
            ShoppingCardBean shoppingCardBean = shoppingCardBeanList.get(i);
            int goodsSize = shoppingCardBean.getGcList().size();
            for (int j = 0; j < goodsSize; j++) {
                shoppingCardBean.getGcList().get(j).setSelectState(false);
            }
        }
        if (cardBeanRecyclerAdapter != null)
            cardBeanRecyclerAdapter.notifyDataSetChanged();
        // Each display update formats the total and then removes any "-" from the shown text. The
        // label therefore never displays a negative amount, although totalMoney itself keeps its
        // sign.
        tvTotalMoney.setText("¥" + DoubleUtil.toFormatString(totalMoney));
        tvTotalMoney.setText(tvTotalMoney.getText().toString().replace("-",""));
    }

    /**
     * Marks everything selected and rebuilds the total from scratch rather than by deltas. For
     * example, goods priced 10.0 × 2 and 5.5 × 1 give 20.0 + 5.5 = 25.5.
     */
    public void chooseAllShoppingGoods(List<ShoppingCardBean> shoppingCardBeanList, RecyclerAdapter<ShoppingCardBean> cardBeanRecyclerAdapter, TextView tvTotalMoney) {
        //选中所有商品
        totalMoney = 0;
        int cardSize = shoppingCardBeanList.size();
        for (int i = 0; i < cardSize; i++) {
            shoppingCardBeanList.get(i).setSelectState(true);
            ShoppingCardBean shoppingCardBean = shoppingCardBeanList.get(i);
            int goodsSize = shoppingCardBean.getGcList().size();
            for (int j = 0; j < goodsSize; j++) {
                shoppingCardBean.getGcList().get(j).setSelectState(true);
                totalMoney += GoodsUtil.calculateCardGoodsPrice(shoppingCardBean.getGcList().get(j)) * shoppingCardBean.getGcList().get(j).getNum();
            }
        }
        if (cardBeanRecyclerAdapter != null)
            cardBeanRecyclerAdapter.notifyDataSetChanged();
        tvTotalMoney.setText("¥" + DoubleUtil.toFormatString(totalMoney));
        tvTotalMoney.setText(tvTotalMoney.getText().toString().replace("-",""));
    }


    /**
     * Lets the caller seed the running total, for instance after the list has been reloaded.
     */
    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * When the quantity is already 1, the entry is deleted on the server instead of dropping to 0.
     * In that path the bean and total are not touched here, and only the
     * DELETE_SHOPPING_CARD_SUCCESS event follows. Otherwise the entry is updated to num - 1.
     */
    public void subtractGoodsNum(ShoppingGoodsBean shoppingGoodsBean, RecyclerAdapter<ShoppingCardBean> cardBeanRecyclerAdapter, TextView tvTotalMoney) {
        if (1 == shoppingGoodsBean.getNum()) {
            requestShoppingCardDeleteNoFinish(UserData.getInstance().getSessionId(), "" + shoppingGoodsBean.getId());
        } else {
            requestShoppingCardUpdate(UserData.getInstance().getSessionId(), shoppingGoodsBean.getId(), shoppingGoodsBean.getNum() - 1, new RequestShoppingCardUpdateCallBack() {
                @Override
                public void success() {
                    // The local quantity is decremented only after the server accepts the new
                    // value, which keeps the bean matching the server.
                    shoppingGoodsBean.setNum(shoppingGoodsBean.getNum() - 1);
                    if (cardBeanRecyclerAdapter != null)
                        cardBeanRecyclerAdapter.notifyDataSetChanged();
                    if (shoppingGoodsBean.isSelectState()) {
                        // Only one unit price is taken off because the quantity fell by exactly
                        // one. For example, a selected item at 8.0 going from 3 to 2 lowers the
                        // total by 8.0. Unselected items leave the total unchanged.
                        totalMoney -= GoodsUtil.calculateCardGoodsPrice(shoppingGoodsBean);
                        tvTotalMoney.setText("¥" + DoubleUtil.toFormatString(totalMoney));
                        tvTotalMoney.setText(tvTotalMoney.getText().toString().replace("-",""));

                    }
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.SUBTRACT_SHOP_CARD_NUM));
                }
            });
        }
    }


    /**
     * Mirrors subtractGoodsNum: the server is asked for num + 1, and on success the bean is
     * incremented. If the item is selected, one unit price is added to the total, and
     * PLUS_SHOP_CARD_NUM is posted.
     */
    public void plusGoodsNum(ShoppingGoodsBean shoppingGoodsBean, RecyclerAdapter<ShoppingCardBean> cardBeanRecyclerAdapter, TextView tvTotalMoney) {

        requestShoppingCardUpdate(UserData.getInstance().getSessionId(), shoppingGoodsBean.getId(), shoppingGoodsBean.getNum() + 1, new RequestShoppingCardUpdateCallBack() {
            @Override
            public void success() {
                shoppingGoodsBean.setNum(shoppingGoodsBean.getNum() + 1);
                if (cardBeanRecyclerAdapter != null)
                    cardBeanRecyclerAdapter.notifyDataSetChanged();
                if (shoppingGoodsBean.isSelectState()) {
                    totalMoney += GoodsUtil.calculateCardGoodsPrice(shoppingGoodsBean);
                    tvTotalMoney.setText("¥" + DoubleUtil.toFormatString(totalMoney));
                    tvTotalMoney.setText(tvTotalMoney.getText().toString().replace("-",""));
                }
                EventBus.getDefault().post(new MessageEvent(MessageEvent.PLUS_SHOP_CARD_NUM));

            }
        });
    }


    /**
     * 选择一个商店的全部商品
     *
     * @param shoppingCardBean
     * @param shoppingCardBeanList
     * @param cardBeanRecyclerAdapter
     * @param tvTotalMoney
     * @param cbChooseAll
     */
    public void chooseOneStore(ShoppingCardBean shoppingCardBean, List<ShoppingCardBean> shoppingCardBeanList, RecyclerAdapter<ShoppingCardBean> cardBeanRecyclerAdapter, TextView tvTotalMoney, CheckBox cbChooseAll) {


        // The store flag is flipped first, so the loop below reads the new state to decide between
        // adding and subtracting.
        shoppingCardBean.setSelectState(!shoppingCardBean.isSelectState());

        int goodsSize = shoppingCardBean.getGcList() != null ? shoppingCardBean.getGcList().size() : 0;
        for (int i = 0; i < goodsSize; i++) {
            ShoppingGoodsBean shoppingGoodsBean = shoppingCardBean.getGcList().get(i);
            // When the store becomes selected, only goods that were not selected yet are added,
            // which avoids double counting. For example, with A already selected (10 × 1) and B
            // unselected (4 × 2), the total rises by 8. When the store is deselected, every item's
            // subtotal is subtracted, which relies on all of its goods having been selected while
            // the store was.
            if (shoppingCardBean.isSelectState()) {
                //选中状态
                if (shoppingGoodsBean.isSelectState()) {
                } else {
                    totalMoney += GoodsUtil.calculateCardGoodsPrice(shoppingGoodsBean) * shoppingGoodsBean.getNum();
                }
            } else {
                totalMoney -= GoodsUtil.calculateCardGoodsPrice(shoppingGoodsBean) * shoppingGoodsBean.getNum();
            }

            // The item flag is updated after the total so that the branch above still sees its old
            // value.
            shoppingGoodsBean.setSelectState(shoppingCardBean.isSelectState());


        }
        if (cardBeanRecyclerAdapter != null)
            cardBeanRecyclerAdapter.notifyDataSetChanged();
        tvTotalMoney.setText("¥" + DoubleUtil.toFormatString(totalMoney));
        tvTotalMoney.setText(tvTotalMoney.getText().toString().replace("-",""));

        // After the store changes, the select-all checkbox is set from the store flags across the
        // whole list.
        if (checkIsChooseAll(shoppingCardBeanList))
            cbChooseAll.setChecked(true);
        else cbChooseAll.setChecked(false);

    }


    /**
     * 选择一个商品
     *
     * @param shoppingGoodsBean       商品
     * @param shoppingCardBeans       购物车总list
     * @param shoppingGoodsBeans      购物车单个店铺list
     * @param cardBean                购物车店铺
     * @param cardBeanRecyclerAdapter 适配器
     * @param tvTotalMoney            总金额的textview
     * @param cbChooseAll             是否选中全部(checkbox)
     */
    public void chooseOneGoods(ShoppingGoodsBean shoppingGoodsBean, List<ShoppingCardBean> shoppingCardBeans, List<ShoppingGoodsBean> shoppingGoodsBeans, ShoppingCardBean cardBean, RecyclerAdapter<ShoppingCardBean> cardBeanRecyclerAdapter, TextView tvTotalMoney, CheckBox cbChooseAll) {
        // The flag is toggled before the branch, so a newly selected item adds price × num and a
        // newly cleared one subtracts the same amount.
        shoppingGoodsBean.setSelectState(!shoppingGoodsBean.isSelectState());


        if (shoppingGoodsBean.isSelectState()) {
            //选中状态
            totalMoney += GoodsUtil.calculateCardGoodsPrice(shoppingGoodsBean) * shoppingGoodsBean.getNum();
        } else {
            totalMoney -= GoodsUtil.calculateCardGoodsPrice(shoppingGoodsBean) * shoppingGoodsBean.getNum();
        }
        tvTotalMoney.setText("¥" + DoubleUtil.toFormatString(totalMoney));
        tvTotalMoney.setText(tvTotalMoney.getText().toString().replace("-",""));


        // The store flag is recomputed from its goods first, because checkIsChooseAll below reads
        // store flags. Reversing the two steps would check the select-all box against a stale
        // store state.
        if (checkIsChooseStore(shoppingGoodsBeans))
            cardBean.setSelectState(true);
        else cardBean.setSelectState(false);

        if (checkIsChooseAll(shoppingCardBeans))
            cbChooseAll.setChecked(true);
        else cbChooseAll.setChecked(false);


        if (cardBeanRecyclerAdapter != null)
            cardBeanRecyclerAdapter.notifyDataSetChanged();


    }


    /**
     * 校验是否全选(全选的时候,店铺栏目也要自动选中)
     */
    public boolean checkIsChooseStore(List<ShoppingGoodsBean> shoppingGoodsBeans) {
        // Returns true only when every entry is selected, which includes an empty list.
        int size = shoppingGoodsBeans.size();
        for (int i = 0; i < size; i++) {
            ShoppingGoodsBean shoppingGoodsBean = shoppingGoodsBeans.get(i);
            if (!shoppingGoodsBean.isSelectState())
                return false;
        }

        return true;
    }


    /**
     * 校验是否全选
     *
     * @param shoppingCardBeanList
     * @return true = 全选, false = 没有全选
     */
    public boolean checkIsChooseAll(List<ShoppingCardBean> shoppingCardBeanList) {
        // Looks only at store-level flags, and an empty list yields true.
        int size = shoppingCardBeanList.size();
        for (int i = 0; i < size; i++) {
            ShoppingCardBean shoppingCardBean = shoppingCardBeanList.get(i);
            if (!shoppingCardBean.isSelectState())
                return false;
        }
        return true;
    }


    /**
     * 获取购物车商品列表
     *
     * @param sessionId session
     */
    public void requestShoppingCardList(String sessionId, int pageNumber, int pageSize, RequestShoppingCardListCallBack callBack) {
        // The response's "data" array is parsed into store beans. Both the callback and the
        // SHOP_CARD_NUM event happen only when callBack is non-null.
        HttpCenter.getInstance(context).getShoppingCardHttpTool().httpShoppingCardList(sessionId, pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if (callBack != null) {
                    List<ShoppingCardBean> shoppingCardBeans = GsonUtil.gsonToList(obj.optJSONArray("data"), ShoppingCardBean.class);
                    callBack.success(shoppingCardBeans, obj);
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.SHOP_CARD_NUM));
                }

            }
        });

    }


    /**
     * 添加购物车
     *
     * @param sessionId session
     */
    public void requestShoppingCardAdd(String sessionId, int goodsId, int num) {
        // On success, shows the response description and posts ADD_SHOPPING_CARD_SUCCESS carrying
        // the quantity that was added.
        HttpCenter.getInstance(context).getShoppingCardHttpTool().httpShoppingCardAdd(sessionId, goodsId, num, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
               showDesc(obj);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.ADD_SHOPPING_CARD_SUCCESS,num));
            }
        });

    }


    /**
     * 购物车商品修改
     *
     * @param sessionId session
     */
    public void requestShoppingCardUpdate(String sessionId, int cardId, int num, RequestShoppingCardUpdateCallBack callBack) {
        // The callback carries no response data, so callers that want local state to match must
        // apply the same num themselves, as plusGoodsNum and subtractGoodsNum do.
        HttpCenter.getInstance(context).getShoppingCardHttpTool().httpShoppingCardUpdate(sessionId, cardId, num, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if (callBack != null)
                    callBack.success();
            }
        });

    }


    /**
     * Called on a successful cart update, with no arguments.
     */
    public interface RequestShoppingCardUpdateCallBack {
        void success();
    }


    /**
     * 提交订单
     */
    public void submitShoppingCard(List<ShoppingCardBean> shoppingCardBeanList) {
        // Builds one filtered copy per store and skips stores with no selected goods. If nothing
        // is left, a toast is shown; otherwise SubmitOrderAct opens with the list and the
        // shopping-card type.
        ArrayList<ShoppingCardBean> cardSelectList = new ArrayList<>();

        int cardSize = shoppingCardBeanList.size();
        for (int i = 0; i < cardSize; i++) {
            ShoppingCardBean shoppingCardBean = shoppingCardBeanList.get(i);
            ShoppingCardBean selectCard = getGoodsSelectList(shoppingCardBean);
            if (selectCard.getGcList() == null || selectCard.getGcList().size() == 0)
                continue;

            cardSelectList.add(selectCard);
        }

        if (cardSelectList.size() == 0)
            showToast("暂无选择商品!");
        else {
            SubmitOrderAct.actionStart(context, cardSelectList, SubmitOrderAct.TYPE_SHOPPING_CARD);
        }
    }


    /**
     * 校验购物车信息
     *
     * @param sessionId            session
     * @param jsonData             json
     * @param addressId            地址id
     * @param remark               留言
     * @param couponIds            选中优惠券id
     * @param requestOrderCallBack callback
     */
    public void requestOrderShoppingCard(String sessionId, String jsonData, int addressId, String remark, String couponIds, XPOrderUtil.RequestOrderShoppingCardCallBack requestOrderCallBack) {
        if (orderUtil == null)
            orderUtil = new XPOrderUtil(context);

    }

    /**
     * 过滤出选中的商品
     */
    private ShoppingCardBean getGoodsSelectList(ShoppingCardBean shoppingCardBean) {
        // Returns a new store bean with the same background image, name, user id and selection
        // flag. Its gcList holds only the selected goods, and these are the same item objects as
        // in the source list, not copies. A null input gives a bean on which only the
        // constructor's defaults are set.
        ShoppingCardBean cardBean = new ShoppingCardBean();
        if (shoppingCardBean != null) {
            cardBean.setBgImage(shoppingCardBean.getBgImage());
            cardBean.setName(shoppingCardBean.getName());
            cardBean.setUserId(shoppingCardBean.getUserId());
            cardBean.setSelectState(shoppingCardBean.isSelectState());
            int goodsSize = shoppingCardBean.getGcList() != null ? shoppingCardBean.getGcList().size() : 0;
            List<ShoppingGoodsBean> goodsSelectList = new ArrayList<>();
            for (int j = 0; j < goodsSize; j++) {
                ShoppingGoodsBean shoppingGoodsBean = shoppingCardBean.getGcList().get(j);
                if (shoppingGoodsBean.isSelectState())
                    goodsSelectList.add(shoppingGoodsBean);
            }


            cardBean.setGcList(goodsSelectList);
        }
        return cardBean;
    }


    /**
     * 删除购物车商品
     *
     * @param shoppingCardBeanList
     */
    public void shoppingCardDelete(List<ShoppingCardBean> shoppingCardBeanList) {
        // Collects the ids of selected goods from all stores into a comma-separated string. For
        // example, ids 3 and 7 give "3,7,", and the final comma is then cut to produce "3,7".
        StringBuffer ids = new StringBuffer("");

        int goodsSize = shoppingCardBeanList != null ? shoppingCardBeanList.size() : 0;
        for (int i = 0; i < goodsSize; i++) {
            List<ShoppingGoodsBean> shoppingGoodsBeans = shoppingCardBeanList.get(i).getGcList();
            for (ShoppingGoodsBean goodsBean : shoppingGoodsBeans) {
                if (goodsBean.isSelectState()) {
                    ids.append(goodsBean.getId()).append(",");
                }
            }
        }
        String idsStr = ids.toString();

        // An empty string means no goods are selected, so a toast is shown and no request is sent.
        if (idsStr.length() == 0)
            showToast("请选择需要删除的商品！");
        else {
            idsStr = idsStr.substring(0, idsStr.length() - 1);
            requestShoppingCardDelete(UserData.getInstance().getSessionId(), idsStr);
        }

    }

    /**
     * 删除购物车商品
     *
     * @param sessionId session
     * @param ids       多个id以逗号相隔
     */
    public void requestShoppingCardDelete(String sessionId, String ids) {

        // On success, shows the server's description and posts DELETE_SHOPPING_CARD_SUCCESS so
        // that listeners can refresh the cart.
        HttpCenter.getInstance(context).getShoppingCardHttpTool().httpShoppingCardDelete(sessionId, ids, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
               showDesc(obj);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_SHOPPING_CARD_SUCCESS));
            }
        });

    }


    /**
     * 删除购物车商品
     *
     * @param sessionId session
     * @param ids       多个id以逗号相隔
     */
    public void requestShoppingCardDeleteNoFinish(String sessionId, String ids) {

        // The body matches requestShoppingCardDelete. subtractGoodsNum uses this variant when a
        // quantity of 1 would otherwise drop to 0.
        HttpCenter.getInstance(context).getShoppingCardHttpTool().httpShoppingCardDelete(sessionId, ids, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
               showDesc(obj);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_SHOPPING_CARD_SUCCESS));
            }
        });

    }


    /**
     * Receives the parsed store beans together with the raw response object, so callers can read
     * other fields from it.
     */
    public interface RequestShoppingCardListCallBack {
        void success(List<ShoppingCardBean> shoppingCardBeans, JSONObject obj);
    }


}
