/*
 * Parcelable page of members. The list is written as a typed list and rebuilt element by element
 * through MyMemberBean.CREATOR.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员的一页
 */
public class MyMemberPage implements Parcelable {

    /**
     * Starts as an empty ArrayList, but the Parcel constructor replaces it.
     */
    private List<MyMemberBean> list = new ArrayList<>();

    protected MyMemberPage(Parcel in) {
        // Returns null if a null list was written, so getList can be null after a round trip.
        list = in.createTypedArrayList(MyMemberBean.CREATOR);
    }

    public List<MyMemberBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyMemberPage> CREATOR = new Creator<MyMemberPage>() {
        @Override
        public MyMemberPage createFromParcel(Parcel source) {
            return new MyMemberPage(source);
        }

        @Override
        public MyMemberPage[] newArray(int size) {
            return new MyMemberPage[size];
        }
    };
}
