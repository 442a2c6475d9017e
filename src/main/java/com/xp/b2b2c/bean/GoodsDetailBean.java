/*
 * Read-only, parcelable home-page goods item. It is written and read as id, name, image, price,
 * sellCount in the same order on both sides.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页商品（今日推荐、折扣、满减、爆款）
 */
public class GoodsDetailBean implements Parcelable {
    private int id;
    private String name;
    private String image;
    private double price;
    private int sellCount;

    /**
     * Gives deserialisers a no-argument constructor besides the Parcel one.
     */
    public GoodsDetailBean() {
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public double getPrice() { return price; }
    public int getSellCount() { return sellCount; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel format and must match the constructor below.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeDouble(this.price);
        dest.writeInt(this.sellCount);
    }

    /**
     * A read out of order does not throw; it silently swaps values between fields.
     */
    protected GoodsDetailBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.price = in.readDouble();
        this.sellCount = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling.
     */
    public static final Creator<GoodsDetailBean> CREATOR = new Creator<GoodsDetailBean>() {
        @Override
        public GoodsDetailBean createFromParcel(Parcel source) {
            return new GoodsDetailBean(source);
        }

        @Override
        public GoodsDetailBean[] newArray(int size) {
            return new GoodsDetailBean[size];
        }
    };
}
