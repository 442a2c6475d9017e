/*
 * Holds two int counters, signAll and continuousSign, and a boolean isSign, and carries them
 * through an Android Parcel. writeToParcel writes the two ints and then the flag, and the
 * protected Parcel constructor reads them back in that order. CREATOR hands that constructor to
 * the framework.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IsSignBean implements Parcelable {

    private int signAll;
    private int continuousSign;
    private boolean isSign;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.signAll);
        dest.writeInt(this.continuousSign);
        // The boolean travels as a byte, 1 for true and 0 for false. On read, any nonzero byte
        // becomes true.
        dest.writeByte(this.isSign ? (byte) 1 : (byte) 0);
    }

    public IsSignBean() {
    }

    protected IsSignBean(Parcel in) {
        this.signAll = in.readInt();
        this.continuousSign = in.readInt();
        this.isSign = in.readByte() != 0;
    }

    public int getSignAll() {
        return signAll;
    }

    public void setSignAll(int signAll) {
        this.signAll = signAll;
    }

    public int getContinuousSign() {
        return continuousSign;
    }

    public void setContinuousSign(int continuousSign) {
        this.continuousSign = continuousSign;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public static Creator<IsSignBean> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<IsSignBean> CREATOR = new Creator<IsSignBean>() {
        @Override
        public IsSignBean createFromParcel(Parcel source) {
            return new IsSignBean(source);
        }

        @Override
        public IsSignBean[] newArray(int size) {
            return new IsSignBean[size];
        }
    };
}
