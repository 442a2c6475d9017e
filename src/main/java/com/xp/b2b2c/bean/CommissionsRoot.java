/*
 * Holds a total as a double plus one nested CommissionsPage, and carries both between Android
 * components as a Parcelable. writeToParcel writes sum and then page, and the protected Parcel
 * constructor reads them back in that same order. CREATOR connects that constructor to the
 * framework.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 积分转让红利明细
 */
public class CommissionsRoot implements Parcelable {

    private double sum;
    private CommissionsPage page;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.sum);
        // writeParcelable records the page's class before its contents, so a null page is written
        // as null and read back as null.
        dest.writeParcelable(this.page, flags);
    }

    public CommissionsRoot() {
    }

    protected CommissionsRoot(Parcel in) {
        this.sum = in.readDouble();
        this.page = in.readParcelable(CommissionsPage.class.getClassLoader());
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public CommissionsPage getPage() {
        return page;
    }

    public void setPage(CommissionsPage page) {
        this.page = page;
    }

    public static Parcelable.Creator<CommissionsRoot> getCREATOR() {
        return CREATOR;
    }

    public static final Parcelable.Creator<CommissionsRoot> CREATOR = new Parcelable.Creator<CommissionsRoot>() {
        @Override
        public CommissionsRoot createFromParcel(Parcel source) {
            return new CommissionsRoot(source);
        }

        @Override
        public CommissionsRoot[] newArray(int size) {
            return new CommissionsRoot[size];
        }
    };
}
