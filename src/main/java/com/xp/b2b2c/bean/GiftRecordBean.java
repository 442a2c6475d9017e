/*
 * Mutable gift record. The no-argument constructor and setters let it be built in code, while the
 * Parcel constructor restores num and then state.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 签到礼品领取记录：num 片数，state 1 已签收，其余配送中
 */
public class GiftRecordBean implements Parcelable {

    private int num;
    private int state;

    public GiftRecordBean() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order num then state must match the Parcel constructor; swapping one side would exchange
        // the two values.
        dest.writeInt(this.num);
        dest.writeInt(this.state);
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected GiftRecordBean(Parcel in) {
        this.num = in.readInt();
        this.state = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling.
     */
    public static final Creator<GiftRecordBean> CREATOR = new Creator<GiftRecordBean>() {
        @Override
        public GiftRecordBean createFromParcel(Parcel source) {
            return new GiftRecordBean(source);
        }

        @Override
        public GiftRecordBean[] newArray(int size) {
            return new GiftRecordBean[size];
        }
    };
}
