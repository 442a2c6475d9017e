/*
 * Models one cart group: a name, a background image, a user id and its list of goods, plus a local
 * selection flag. Instances can be passed as a Parcelable. writeToParcel and the protected Parcel
 * constructor move the five fields in the same order, and CREATOR connects that constructor to
 * Android.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShoppingCardBean implements Parcelable {
    private boolean isSelectState = false;//网络返回参数 没有值
    private List<ShoppingGoodsBean> gcList;
    private String name;
    private String bgImage;
    private int userId;

    public ShoppingCardBean() {
    }

    protected ShoppingCardBean(Parcel in) {
        // The selection flag comes first in the parcel and travels as a byte, 1 or 0. It therefore
        // survives being passed between screens, even though the server never supplies it.
        isSelectState = in.readByte() != 0;
        // Typed lists rebuild each element through ShoppingGoodsBean.CREATOR. A list written as
        // null reads back as null, not as an empty list.
        gcList = in.createTypedArrayList(ShoppingGoodsBean.CREATOR);
        name = in.readString();
        bgImage = in.readString();
        userId = in.readInt();
    }

    public boolean isSelectState() {
        return isSelectState;
    }

    public void setSelectState(boolean selectState) {
        isSelectState = selectState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor above: flag, goods list, name, image, user id.
        dest.writeByte((byte) (isSelectState ? 1 : 0));
        dest.writeTypedList(gcList);
        dest.writeString(name);
        dest.writeString(bgImage);
        dest.writeInt(userId);
    }

    public List<ShoppingGoodsBean> getGcList() {
        return gcList;
    }

    public void setGcList(List<ShoppingGoodsBean> gcList) {
        this.gcList = gcList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public static Creator<ShoppingCardBean> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<ShoppingCardBean> CREATOR = new Creator<ShoppingCardBean>() {
        @Override
        public ShoppingCardBean createFromParcel(Parcel in) {
            return new ShoppingCardBean(in);
        }

        @Override
        public ShoppingCardBean[] newArray(int size) {
            return new ShoppingCardBean[size];
        }
    };
}
