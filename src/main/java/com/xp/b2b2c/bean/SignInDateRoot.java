/*
 * Holds sign-in calendar data: a first date, a count of consecutive sign-ins and a list of
 * per-date entries, passed between components as a Parcelable. writeToParcel and the protected
 * Parcel constructor must handle the fields in the same sequence, and CREATOR links that
 * constructor to Android.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SignInDateRoot implements Parcelable {
    private String firstDate;
    private int continuousSign;
    private List<SignInDateBean> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstDate);
        // The list goes second in the parcel, ahead of continuousSign, even though the field is
        // declared last. The reader follows this parcel order, not the declaration order.
        dest.writeTypedList(this.list);
        dest.writeInt(this.continuousSign);
    }

    public SignInDateRoot() {
    }

    protected SignInDateRoot(Parcel in) {
        this.firstDate = in.readString();
        // Each entry is rebuilt through SignInDateBean.CREATOR, so that type must be a typed
        // Parcelable. A null list comes back as null.
        this.list = in.createTypedArrayList(SignInDateBean.CREATOR);
        this.continuousSign = in.readInt();
    }

    public String getFirstDate() {
        return firstDate;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public List<SignInDateBean> getList() {
        return list;
    }

    public void setList(List<SignInDateBean> list) {
        this.list = list;
    }

    public int getContinuousSign() {
        return continuousSign;
    }

    public void setContinuousSign(int continuousSign) {
        this.continuousSign = continuousSign;
    }

    public static Creator<SignInDateRoot> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<SignInDateRoot> CREATOR = new Creator<SignInDateRoot>() {
        @Override
        public SignInDateRoot createFromParcel(Parcel source) {
            return new SignInDateRoot(source);
        }

        @Override
        public SignInDateRoot[] newArray(int size) {
            return new SignInDateRoot[size];
        }
    };
}
