/*
 * Carries one sign-in time as a string and passes it between components as a Parcelable whose wire
 * format is that single string.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一次签到；createTime 形如 "2018-02-01 08:00:00"
 */
public class SignInDateBean implements Parcelable {

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
    }

    /**
     * This is the only constructor, and CREATOR calls it. It reads back the one string that
     * writeToParcel wrote, which may be null.
     */
    protected SignInDateBean(Parcel in) {
        this.createTime = in.readString();
    }

    public static final Creator<SignInDateBean> CREATOR = new Creator<SignInDateBean>() {
        @Override
        public SignInDateBean createFromParcel(Parcel source) {
            return new SignInDateBean(source);
        }

        @Override
        public SignInDateBean[] newArray(int size) {
            return new SignInDateBean[size];
        }
    };
}
