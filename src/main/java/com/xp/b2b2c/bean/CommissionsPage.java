/*
 * Parcelable with no fields: writeToParcel writes nothing and the creator returns a new empty
 * instance. A round trip therefore carries only the type.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 佣金明细的一页（列表由 XPRefreshLoadUtil 从 JSON 读取，这里只随 CommissionsRoot 传递，不带内容）
 */
public class CommissionsPage implements Parcelable {

    /**
     * Nothing to write; adding a field means changing this method and createFromParcel together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommissionsPage> CREATOR = new Creator<CommissionsPage>() {
        @Override
        public CommissionsPage createFromParcel(Parcel source) {
            return new CommissionsPage();
        }

        @Override
        public CommissionsPage[] newArray(int size) {
            return new CommissionsPage[size];
        }
    };
}
