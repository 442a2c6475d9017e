/*
 * Parcelable carrier match; its two strings are written and read in the same order, code then
 * name.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 快递公司（按单号识别）
 */
public class ShipperBean implements Parcelable {
    private String ShipperCode;
    private String ShipperName;

    /**
     * Gives deserialisers a no-argument constructor besides the protected Parcel one.
     */
    public ShipperBean() {
    }

    public String getShipperCode() { return ShipperCode; }
    public String getShipperName() { return ShipperName; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order code then name must match the Parcel constructor, or the two values swap.
        dest.writeString(this.ShipperCode);
        dest.writeString(this.ShipperName);
    }

    protected ShipperBean(Parcel in) {
        this.ShipperCode = in.readString();
        this.ShipperName = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling.
     */
    public static final Creator<ShipperBean> CREATOR = new Creator<ShipperBean>() {
        @Override
        public ShipperBean createFromParcel(Parcel source) {
            return new ShipperBean(source);
        }

        @Override
        public ShipperBean[] newArray(int size) {
            return new ShipperBean[size];
        }
    };
}
