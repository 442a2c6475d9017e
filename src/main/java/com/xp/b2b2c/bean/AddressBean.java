/*
 * Shipping address that can travel through a Parcel. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and a new field must be added at the same position
 * on both sides.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址；isChoice 1 为默认地址，areaId 为区（第三级地区）的 id
 */
public class AddressBean implements Parcelable {

    private int id;
    private String name;
    private String mobile;
    private String code;
    private String sheng;
    private String shi;
    private String qu;
    private String address;
    /**
     * Only field with a setter; every other value stays as it was deserialised or unparceled.
     */
    private int isChoice;
    private int areaId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShi() {
        return shi;
    }

    public String getQu() {
        return qu;
    }

    public String getAddress() {
        return address;
    }

    public int getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(int isChoice) {
        this.isChoice = isChoice;
    }

    public int getAreaId() {
        return areaId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format: id, name, mobile, code, sheng, shi, qu, address,
        // isChoice, areaId.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.code);
        dest.writeString(this.sheng);
        dest.writeString(this.shi);
        dest.writeString(this.qu);
        dest.writeString(this.address);
        dest.writeInt(this.isChoice);
        dest.writeInt(this.areaId);
    }

    /**
     * Must read in the same order writeToParcel writes. A mismatch does not throw; it silently
     * shifts every later field, for example name would receive mobile.
     */
    protected AddressBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.mobile = in.readString();
        this.code = in.readString();
        this.sheng = in.readString();
        this.shi = in.readString();
        this.qu = in.readString();
        this.address = in.readString();
        this.isChoice = in.readInt();
        this.areaId = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds an AddressBean from a
     * bundle or intent.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
