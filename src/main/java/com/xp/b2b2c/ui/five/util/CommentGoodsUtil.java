/*
 * Manages up to six review pictures for a goods comment and submits them with the rating text.
 * bitmaps (what the grid shows) and upLoadFiles (what is uploaded) are parallel lists kept at the
 * same length. While fewer than six pictures are set, their last entry is a non-deletable
 * placeholder with a null file. initPicView seeds that placeholder and binds the grid; tapping any
 * cell opens the gallery, addPic puts the result at the tapped index, and the delete icon removes
 * a picture. submitEvaluate hands upLoadFiles to XPOrderUtil.
 */
package com.xp.b2b2c.ui.five.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.xp.api.util.PhotoUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.CommentPicBean;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPOrderUtil;
import com.xp.core.common.listener.OnPhotoBackListener;
import com.xp.core.common.tools.image.BitmapUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentGoodsUtil extends XPBaseUtil {

    public CommentGoodsUtil(Context context) {
        super(context);
        orderUtil = new XPOrderUtil(context);
    }

    private XPOrderUtil orderUtil;

    public void submitEvaluate(String sessionId, String msg, int orderId, int goodsId, int starNum) {
        // upLoadFiles is sent as it stands, so it ends with the null placeholder entry whenever
        // fewer than six pictures are chosen.
        orderUtil.requestOrderEvaluate(sessionId, orderId, goodsId, starNum, msg, upLoadFiles);
    }

    private PhotoUtil photoUtil;

    //商品评论的图片数组
    private List<CommentPicBean> bitmaps = new ArrayList<>();
    //拍照或图库后的图片数组
    private List<File> upLoadFiles = new ArrayList<>();

    /**
     * 初始化图片显示的综合
     *
     * @param recyclerView
     */
    public void initPicView(RecyclerView recyclerView) {
        // Seeds the placeholder pair; calling this method again would append a second pair.
        upLoadFiles.add(null);
        bitmaps.add(new CommentPicBean(false, BitmapFactory.decodeResource(context.getResources(), R.drawable.b_58)));

        // Lays the cells out in a four-column grid.
        LayoutManagerTool.gridLayoutMgr(context, recyclerView, 4, 0, false);
        // The adapter is given the bitmaps list itself, so each change to bitmaps followed by
        // notifyDataSetChanged redraws the grid.
        recyclerAdapter = new RecyclerAdapter<CommentPicBean>(context, R.layout.item_comment_goods_img, bitmaps) {
            @Override
            public void convert(ViewHolder holder, CommentPicBean picBean, final int position) {
                ImageView img = holder.getView(R.id.iv_pic);

                img.setImageBitmap(picBean.getBitmap());

                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped index is stored so addPic knows which cell to replace:
                        // tapping a picture replaces it, and tapping the placeholder fills it.
                        clickPosition = position;
                        chooseGallery(false);
                    }
                });

                ImageView imgDel = holder.getView(R.id.img_del);
                if (picBean.isCanDel()) {
                    imgDel.setVisibility(View.VISIBLE);
                    imgDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both lists drop the same index to stay aligned; position is the
                            // index captured at the last bind, and the notifyDataSetChanged below
                            // rebinds every cell with fresh positions.
                            bitmaps.remove(position);
                            if (position < upLoadFiles.size()) {
                                upLoadFiles.remove(position);
                            }
                            // Example: with six pictures and no placeholder, deleting one leaves
                            // five entries, and entry 4 is still a deletable picture, so a
                            // placeholder pair is appended, giving five pictures plus the add
                            // cell.
                            if (5 == bitmaps.size() && bitmaps.get(4).isCanDel()) {
                                //添加添加按钮，若有五张，前面必有一条数据没有放入
                                upLoadFiles.add(null);
                                bitmaps.add(new CommentPicBean(false, BitmapFactory.decodeResource(CommentGoodsUtil.this.context.getResources(), R.drawable.b_58)));
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    imgDel.setVisibility(View.GONE);
                }
            }
        };

        recyclerView.setAdapter(recyclerAdapter);
    }

    private int clickPosition;

    private RecyclerAdapter<CommentPicBean> recyclerAdapter;

    /**
     * 拍照图片成功，添加到点击位置的方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void addPic(int requestCode, int resultCode, Intent data) {
        // Does nothing until chooseGallery has created photoUtil.
        if (photoUtil != null) {
            photoUtil.onActivityResult(requestCode, resultCode, data, new OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    Bitmap scaledBitmap = BitmapUtil.matrixBitmap(bitmap, 640);

                    if (bitmaps == null || bitmaps.size() < clickPosition) {
                        return;
                    }

                    // Inserting at clickPosition and then removing the old entry, now at
                    // clickPosition + 1, replaces it in place; this is done to both lists so their
                    // indexes keep matching.
                    bitmaps.add(clickPosition, new CommentPicBean(true, scaledBitmap));
                    bitmaps.remove(clickPosition + 1);
                    upLoadFiles.add(clickPosition, file);
                    upLoadFiles.remove(clickPosition + 1);

                    if (recyclerAdapter != null) {
                        //添加一个数据如果没有到5张，在拍照点，最后一个到数据上的时候，添加下一张的
                        if (6 > bitmaps.size() && clickPosition == bitmaps.size() - 1) {
                            upLoadFiles.add(null);
                            bitmaps.add(new CommentPicBean(false, BitmapFactory.decodeResource(context.getResources(), R.drawable.b_58)));
                        }
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * 从相册中选取图片
     */
    public void chooseGallery(boolean cut) {
        // Creates photoUtil on first use; addPic needs it to handle the returned result.
        if (photoUtil == null) {
            photoUtil = new PhotoUtil(context);
        }

        photoUtil.choosePhoto(cut);
    }
}
