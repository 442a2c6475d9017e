/*
 * Groups the coupons of one business under that business's name so the group can be passed as a
 * Parcelable. writeToParcel writes the name and then the typed coupon list, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UseCouponListBean implements Parcelable {
    private String businessName;

    private List<UseCouponBean>  couponList;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public List<UseCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<UseCouponBean> couponList) {
        this.couponList = couponList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.businessName);
        // A typed list stores no class name for each element. The reader must therefore supply
        // UseCouponBean.CREATOR, and a null list reads back as null.
        dest.writeTypedList(this.couponList);
    }

    public UseCouponListBean() {
    }

    protected UseCouponListBean(Parcel in) {
        this.businessName = in.readString();
        this.couponList = in.createTypedArrayList(UseCouponBean.CREATOR);
    }

    public static final Creator<UseCouponListBean> CREATOR = new Creator<UseCouponListBean>() {
        @Override
        public UseCouponListBean createFromParcel(Parcel source) {
            return new UseCouponListBean(source);
        }

        @Override
        public UseCouponListBean[] newArray(int size) {
            return new UseCouponListBean[size];
        }
    };
}
