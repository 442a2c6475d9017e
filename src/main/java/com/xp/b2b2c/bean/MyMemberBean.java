/*
 * Parcelable invited member. It has only the Parcel constructor, so instances come from a parcel
 * or from reflective deserialisation.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我邀请的会员：名字与电话
 */
public class MyMemberBean implements Parcelable {

    private String name;
    private String phone;

    /**
     * Reads name then phone, the order writeToParcel writes.
     */
    protected MyMemberBean(Parcel in) {
        name = in.readString();
        phone = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the constructor above.
        dest.writeString(name);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used both for single unparceling and by MyMemberPage's createTypedArrayList to rebuild each
     * element.
     */
    public static final Creator<MyMemberBean> CREATOR = new Creator<MyMemberBean>() {
        @Override
        public MyMemberBean createFromParcel(Parcel source) {
            return new MyMemberBean(source);
        }

        @Override
        public MyMemberBean[] newArray(int size) {
            return new MyMemberBean[size];
        }
    };
}
