/*
 * Holds one order's data: text identifiers and a creation time as strings, an int series and user
 * id, and four money amounts as doubles. It is carried between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor handle the ten fields in one fixed order.
 * CREATOR, declared above them, delegates to that constructor.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单信息
 */
public class OrderCardMessage implements Parcelable {

    private String couponIds;
    private String orderNo;
    private String createTime;
    private int series;
    private double freight;
    private double count;
    private double paid;
    private double discount;
    private int userId;
    private String parentId;

    public OrderCardMessage() {
    }

    public String getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSeries() {
        return series;
    }

    public void setSeries(int series) {
        this.series = series;
    }

    public double getFreight() {
        return freight;
    }

    /**
     * Takes an int although the field is a double, so the argument is widened, e.g. 10 is stored
     * as 10.0. The same holds for setCount, setPaid and setDiscount below, while values read from
     * a Parcel keep any fraction.
     */
    public void setFreight(int freight) {
        this.freight = freight;
    }

    public double getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public static Parcelable.Creator<OrderCardMessage> getCREATOR() {
        return CREATOR;
    }

    /**
     * Its position in the class does not matter, because the framework looks up the static field
     * named CREATOR.
     */
    public static final Parcelable.Creator<OrderCardMessage> CREATOR = new Parcelable.Creator<OrderCardMessage>() {
        @Override
        public OrderCardMessage createFromParcel(Parcel source) {
            return new OrderCardMessage(source);
        }

        @Override
        public OrderCardMessage[] newArray(int size) {
            return new OrderCardMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed write order: three strings, series, four doubles, userId, then parentId. The Parcel
     * constructor reads in this same order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponIds);
        dest.writeString(this.orderNo);
        dest.writeString(this.createTime);
        dest.writeInt(this.series);
        dest.writeDouble(this.freight);
        dest.writeDouble(this.count);
        dest.writeDouble(this.paid);
        dest.writeDouble(this.discount);
        dest.writeInt(this.userId);
        dest.writeString(this.parentId);
    }

    /**
     * CREATOR calls this with a Parcel produced by writeToParcel. String fields written as null
     * are read back as null.
     */
    protected OrderCardMessage(Parcel in) {
        this.couponIds = in.readString();
        this.orderNo = in.readString();
        this.createTime = in.readString();
        this.series = in.readInt();
        this.freight = in.readDouble();
        this.count = in.readDouble();
        this.paid = in.readDouble();
        this.discount = in.readDouble();
        this.userId = in.readInt();
        this.parentId = in.readString();
    }
}
