/*
 * Carries a shipment lookup result: a business id, a success flag, a logistic code and a list of
 * shipper entries, and can be passed between Android components as a Parcelable. writeToParcel and
 * the protected Parcel constructor handle the four fields in the same order, and CREATOR connects
 * the constructor to Android's unparceling. The field names keep their capitalised form, and the
 * getters and setters map straight onto them.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShipperRoot implements Parcelable {
    private String EBusinessID;
    private boolean Success;
    private String LogisticCode;
    private List<ShipperBean> Shippers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.EBusinessID);
        // Parcel has no boolean writer used here, so the flag is stored as one byte: 1 for true, 0
        // for false. The reader treats any nonzero byte as true.
        dest.writeByte(this.Success ? (byte) 1 : (byte) 0);
        dest.writeString(this.LogisticCode);
        // writeList writes each element as a generic value, so each ShipperBean has to be
        // something Parcel.writeValue can handle, such as a Parcelable.
        dest.writeList(this.Shippers);
    }

    public ShipperRoot() {
    }

    protected ShipperRoot(Parcel in) {
        this.EBusinessID = in.readString();
        this.Success = in.readByte() != 0;
        this.LogisticCode = in.readString();
        // A fresh ArrayList is created before readList fills it, so after unparceling Shippers is
        // never null, even when no shippers were written.
        this.Shippers = new ArrayList<ShipperBean>();
        in.readList(this.Shippers, ShipperBean.class.getClassLoader());
    }

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        LogisticCode = logisticCode;
    }

    public List<ShipperBean> getShippers() {
        return Shippers;
    }

    public void setShippers(List<ShipperBean> shippers) {
        Shippers = shippers;
    }

    public static Creator<ShipperRoot> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<ShipperRoot> CREATOR = new Creator<ShipperRoot>() {
        @Override
        public ShipperRoot createFromParcel(Parcel source) {
            return new ShipperRoot(source);
        }

        @Override
        public ShipperRoot[] newArray(int size) {
            return new ShipperRoot[size];
        }
    };

    @Override
    public String toString() {
        // Builds a readable dump of all four fields. The shipper list is shown through the list's
        // own toString.
        return "ShipperRoot{" +
                "EBusinessID='" + EBusinessID + '\'' +
                ", Success=" + Success +
                ", LogisticCode='" + LogisticCode + '\'' +
                ", Shippers=" + Shippers +
                '}';
    }
}
