/*
 * Carries a merchant's id and name between components as a Parcelable. No method but the Parcel
 * constructor assigns either field.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商家
 */
public class UserMerchant implements Parcelable {
    private int userId;
    private String name;

    public UserMerchant() {
    }

    public int getUserId() { return userId; }
    public String getName() { return name; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first, then the string, and the Parcel constructor reads them in the same
        // order. Swapping either side misreads both values.
        dest.writeInt(this.userId);
        dest.writeString(this.name);
    }

    protected UserMerchant(Parcel in) {
        this.userId = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<UserMerchant> CREATOR = new Creator<UserMerchant>() {
        @Override
        public UserMerchant createFromParcel(Parcel source) {
            return new UserMerchant(source);
        }

        @Override
        public UserMerchant[] newArray(int size) {
            return new UserMerchant[size];
        }
    };
}
