/*
 * Parcelable address attached to an order. It holds six strings, without AddressBean's id, code,
 * isChoice and areaId. The strings are written and read in the same order, and any of them may be
 * null.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单收货地址
 */
public class OrderAddressBean implements Parcelable {
    private String name;
    private String mobile;
    private String sheng;
    private String shi;
    private String qu;
    private String address;

    /**
     * Gives deserialisers a no-argument constructor besides the Parcel one.
     */
    public OrderAddressBean() {
    }

    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getSheng() { return sheng; }
    public String getShi() { return shi; }
    public String getQu() { return qu; }
    public String getAddress() { return address; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel format: name, mobile, sheng, shi, qu, address.
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.sheng);
        dest.writeString(this.shi);
        dest.writeString(this.qu);
        dest.writeString(this.address);
    }

    /**
     * Must read in exactly the order above; a swap does not throw, it silently moves values
     * between fields.
     */
    protected OrderAddressBean(Parcel in) {
        this.name = in.readString();
        this.mobile = in.readString();
        this.sheng = in.readString();
        this.shi = in.readString();
        this.qu = in.readString();
        this.address = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling.
     */
    public static final Creator<OrderAddressBean> CREATOR = new Creator<OrderAddressBean>() {
        @Override
        public OrderAddressBean createFromParcel(Parcel source) {
            return new OrderAddressBean(source);
        }

        @Override
        public OrderAddressBean[] newArray(int size) {
            return new OrderAddressBean[size];
        }
    };
}
