/*
 * Bundles the home screen data: three lists of GoodsDetailBean, one single GoodsDetailBean, a cart
 * count and a boolean flag. These are carried across Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor handle the fields in one fixed order, and
 * CREATOR connects that constructor to the framework.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页数据
 */
public class IndexDataBean implements Parcelable
{

    /**
     * 满减
     */
    private List<GoodsDetailBean> fullcount;
    /**
     * 今日推荐
     */
    private List<GoodsDetailBean> todayRecommend;
    /**
     * 购物车数量
     */
    private int shopcardNum;
    /**
     * 限时特惠
     */
    private List<GoodsDetailBean> discount;
    /**
     * 是否消费
     */
    private boolean isConsume = false;

    /**
     * 默认一件商品
     */
    private GoodsDetailBean hotsale;

    public IndexDataBean()
    {
    }

    public List<GoodsDetailBean> getFullcount()
    {
        return fullcount;
    }

    public void setFullcount(List<GoodsDetailBean> fullcount)
    {
        this.fullcount = fullcount;
    }

    public List<GoodsDetailBean> getTodayRecommend()
    {
        return todayRecommend;
    }

    public void setTodayRecommend(List<GoodsDetailBean> todayRecommend)
    {
        this.todayRecommend = todayRecommend;
    }

    public int getShopcardNum()
    {
        return shopcardNum;
    }

    public void setShopcardNum(int shopcardNum)
    {
        this.shopcardNum = shopcardNum;
    }

    public List<GoodsDetailBean> getDiscount()
    {
        return discount;
    }

    public void setDiscount(List<GoodsDetailBean> discount)
    {
        this.discount = discount;
    }

    public boolean isConsume()
    {
        return isConsume;
    }

    /**
     * Writes the isConsume field, which starts out false until a setter call or a parcel read
     * changes it.
     */
    public void setConsume(boolean consume)
    {
        isConsume = consume;
    }

    public GoodsDetailBean getHotsale()
    {
        return hotsale;
    }

    public void setHotsale(GoodsDetailBean hotsale)
    {
        this.hotsale = hotsale;
    }

    /*===============---------- Parcelable封装 ----------===========*/

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeTypedList writes the list length and then each element. A null list is written as
        // -1, which createTypedArrayList turns back into null, while an empty list stays empty.
        dest.writeTypedList(this.fullcount);
        dest.writeTypedList(this.todayRecommend);
        dest.writeInt(this.shopcardNum);
        dest.writeTypedList(this.discount);
        dest.writeByte(this.isConsume ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.hotsale, flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: two lists, the count, the third list, the
     * flag, then hotsale. Any mismatch would misread every later field.
     */
    protected IndexDataBean(Parcel in)
    {
        this.fullcount = in.createTypedArrayList(GoodsDetailBean.CREATOR);
        this.todayRecommend = in.createTypedArrayList(GoodsDetailBean.CREATOR);
        this.shopcardNum = in.readInt();
        this.discount = in.createTypedArrayList(GoodsDetailBean.CREATOR);
        // A nonzero byte means true, matching the 1 or 0 written for isConsume.
        this.isConsume = in.readByte() != 0;
        this.hotsale = in.readParcelable(GoodsDetailBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<IndexDataBean> CREATOR = new Parcelable.Creator<IndexDataBean>()
    {
        @Override
        public IndexDataBean createFromParcel(Parcel source)
        {
            return new IndexDataBean(source);
        }

        @Override
        public IndexDataBean[] newArray(int size)
        {
            return new IndexDataBean[size];
        }
    };
}
