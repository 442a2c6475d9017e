/*
 * Groups three member counts with one nested MyMemberPage and moves them through an Android
 * Parcel. writeToParcel writes membersNum, page, vipNum and partnerNum in that order. The
 * protected Parcel constructor must read them in the same order, because Parcel reads are
 * positional. CREATOR wraps that constructor for the framework.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyMemberRoot implements Parcelable {

    private int membersNum;
    private MyMemberPage page;
    private int vipNum;
    private int partnerNum;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.membersNum);
        // The page sits between two ints. Dropping or moving this write without the same change in
        // the constructor would shift vipNum and partnerNum onto the wrong bytes.
        dest.writeParcelable(this.page, flags);
        dest.writeInt(this.vipNum);
        dest.writeInt(this.partnerNum);
    }

    public MyMemberRoot() {
    }

    protected MyMemberRoot(Parcel in) {
        this.membersNum = in.readInt();
        // The nested class's loader lets readParcelable find MyMemberPage's CREATOR, and a null
        // page comes back as null.
        this.page = in.readParcelable(MyMemberPage.class.getClassLoader());
        this.vipNum = in.readInt();
        this.partnerNum = in.readInt();
    }

    public int getMembersNum() {
        return membersNum;
    }

    public void setMembersNum(int membersNum) {
        this.membersNum = membersNum;
    }

    public MyMemberPage getPage() {
        return page;
    }

    public void setPage(MyMemberPage page) {
        this.page = page;
    }

    public int getVipNum() {
        return vipNum;
    }

    public void setVipNum(int vipNum) {
        this.vipNum = vipNum;
    }

    public int getPartnerNum() {
        return partnerNum;
    }

    public void setPartnerNum(int partnerNum) {
        this.partnerNum = partnerNum;
    }

    public static Parcelable.Creator<MyMemberRoot> getCREATOR() {
        return CREATOR;
    }

    public static final Parcelable.Creator<MyMemberRoot> CREATOR = new Parcelable.Creator<MyMemberRoot>() {
        @Override
        public MyMemberRoot createFromParcel(Parcel source) {
            return new MyMemberRoot(source);
        }

        @Override
        public MyMemberRoot[] newArray(int size) {
            return new MyMemberRoot[size];
        }
    };
}
