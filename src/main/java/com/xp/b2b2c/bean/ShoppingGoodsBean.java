/*
 * Holds one cart line and carries it between Android components as a Parcelable: writeToParcel
 * flattens the fields and CREATOR rebuilds them through the protected Parcel constructor. Only num
 * and selectState have setters, so the quantity and the check mark are the parts that can change
 * after the bean is built.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购物车里的商品；id 为购物车记录id
 */
public class ShoppingGoodsBean implements Parcelable {
    private int id;
    private int goodsId;
    private String name;
    private String image;
    private double price;
    private double discountPrice;
    private int activityType;
    private int num;
    private boolean selectState;

    public ShoppingGoodsBean() {
    }

    public int getId() { return id; }
    public int getGoodsId() { return goodsId; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public double getPrice() { return price; }
    public double getDiscountPrice() { return discountPrice; }
    public int getActivityType() { return activityType; }
    public int getNum() { return num; }
    public boolean isSelectState() { return selectState; }
    public void setNum(int num) { this.num = num; }
    public void setSelectState(boolean selectState) { this.selectState = selectState; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel constructor must read the same types in
        // exactly this order, or every later field comes back shifted, so a new field has to go in
        // at the same position in both methods.
        dest.writeInt(this.id);
        dest.writeInt(this.goodsId);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeDouble(this.price);
        dest.writeDouble(this.discountPrice);
        dest.writeInt(this.activityType);
        dest.writeInt(this.num);
        // The flag is stored as byte 1 or 0, and the reader maps any nonzero byte back to true.
        dest.writeByte(this.selectState ? (byte) 1 : (byte) 0);
    }

    protected ShoppingGoodsBean(Parcel in) {
        this.id = in.readInt();
        this.goodsId = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.price = in.readDouble();
        this.discountPrice = in.readDouble();
        this.activityType = in.readInt();
        this.num = in.readInt();
        this.selectState = in.readByte() != 0;
    }

    public static final Creator<ShoppingGoodsBean> CREATOR = new Creator<ShoppingGoodsBean>() {
        @Override
        public ShoppingGoodsBean createFromParcel(Parcel source) {
            return new ShoppingGoodsBean(source);
        }

        @Override
        public ShoppingGoodsBean[] newArray(int size) {
            return new ShoppingGoodsBean[size];
        }
    };
}
