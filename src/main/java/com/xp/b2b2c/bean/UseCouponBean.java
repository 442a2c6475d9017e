/*
 * Describes one coupon offered at checkout and moves it between components as a Parcelable. select
 * is the only field with a setter, and it is parcelled along with the rest, so a chosen state
 * survives being passed to another component.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下单可用的优惠券（id 为用户领到的券的id，mId 为商家id）
 */
public class UseCouponBean implements Parcelable {
    private int id;
    private int mId;
    private double price;
    private double satisfyPrice;
    private String endTime;
    private boolean select;

    public UseCouponBean() {
    }

    public int getId() { return id; }
    public int getmId() { return mId; }
    public double getPrice() { return price; }
    public double getSatisfyPrice() { return satisfyPrice; }
    public String getEndTime() { return endTime; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field: int, int, double,
        // double, string, byte. A mismatch shifts every value read after it.
        dest.writeInt(this.id);
        dest.writeInt(this.mId);
        dest.writeDouble(this.price);
        dest.writeDouble(this.satisfyPrice);
        dest.writeString(this.endTime);
        // select is stored as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected UseCouponBean(Parcel in) {
        this.id = in.readInt();
        this.mId = in.readInt();
        this.price = in.readDouble();
        this.satisfyPrice = in.readDouble();
        this.endTime = in.readString();
        this.select = in.readByte() != 0;
    }

    public static final Creator<UseCouponBean> CREATOR = new Creator<UseCouponBean>() {
        @Override
        public UseCouponBean createFromParcel(Parcel source) {
            return new UseCouponBean(source);
        }

        @Override
        public UseCouponBean[] newArray(int size) {
            return new UseCouponBean[size];
        }
    };
}
