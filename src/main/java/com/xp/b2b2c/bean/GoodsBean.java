/*
 * Goods record that can travel through a Parcel. writeToParcel writes ten ints, strings and
 * doubles in a fixed order, and the protected constructor reads them back in that same order. All
 * getters are read-only.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品（列表、收藏、立即购买）；收藏列表里 id 是收藏记录id，goodsId 是商品id
 */
public class GoodsBean implements Parcelable {
    private int id;
    private int goodsId;
    private String name;
    private String image;
    private double price;
    private double discountPrice;
    private double fullMoney;
    private double reduceMoney;
    private int activityType;
    private int sellCount;

    /**
     * Gives deserialisers a no-argument constructor; the only other one takes a Parcel.
     */
    public GoodsBean() {
    }

    public int getId() { return id; }
    public int getGoodsId() { return goodsId; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public double getPrice() { return price; }
    public double getDiscountPrice() { return discountPrice; }
    public double getFullMoney() { return fullMoney; }
    public double getReduceMoney() { return reduceMoney; }
    public int getActivityType() { return activityType; }
    public int getSellCount() { return sellCount; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel format: id, goodsId, name, image, price, discountPrice, fullMoney, reduceMoney,
        // activityType, sellCount. writeDouble keeps the exact bits, so a price such as 0.1 comes
        // back unchanged.
        dest.writeInt(this.id);
        dest.writeInt(this.goodsId);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeDouble(this.price);
        dest.writeDouble(this.discountPrice);
        dest.writeDouble(this.fullMoney);
        dest.writeDouble(this.reduceMoney);
        dest.writeInt(this.activityType);
        dest.writeInt(this.sellCount);
    }

    /**
     * Must mirror writeToParcel. A mismatch does not fail; it silently gives fields the wrong
     * values, for example a double read as two ints.
     */
    protected GoodsBean(Parcel in) {
        this.id = in.readInt();
        this.goodsId = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.price = in.readDouble();
        this.discountPrice = in.readDouble();
        this.fullMoney = in.readDouble();
        this.reduceMoney = in.readDouble();
        this.activityType = in.readInt();
        this.sellCount = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
