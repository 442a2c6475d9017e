/*
 * Holds one order line's details (goods, prices, refund and delivery data, times, address and
 * merchant) and lets it travel between Android components as a Parcelable. Setters fill the fields
 * and getters read them back. writeToParcel flattens all 26 fields in a fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same sequence.
 * Only the sequence inside those two methods matters for the parcel, not the order in which fields
 * are declared, so the two must always be changed together.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoodsDetail implements Parcelable {
    /**
     * 退款类型
     */
    private int refundType;

    /**
     * 快递费
     */
    private double expressPrice;
    /**
     * 用户备注
     */
    private String remark;
    private String timeEnd;
    private String reason;
    /**
     * 更多图url
     */
    private String image;
    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * Nested Parcelable, so it is written with writeParcelable, which stores its class name and
     * also allows a null address.
     */
    private OrderAddressBean address;
    /**
     * 发货时间
     */
    private String deliveryTime;
    /**
     * 下单时间
     */
    private String createTime;
    /**
     * Gives an empty detail with numbers at zero and references at null, ready to be filled
     * through the setters.
     */
    public OrderGoodsDetail() {
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    private int orderId;
    private double price;
    private int goodsId;
    private String refundTime;
    private int num;
    private String name;
    private String logisticsNo;
    private int id;
    private int state;

    private String cancelTime;      /*退款发起时间*/
    private String refuseTime;      /*拒绝退款时间*/
    private String orderName;
    private double freight;
    private UserMerchant userMerchant;

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    /**
     * Declared below its accessors, which Java allows because a method can use a field regardless
     * of where the field appears in the class.
     */
    private String goodsImg;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getRefuseTime() {
        return refuseTime;
    }

    public void setRefuseTime(String refuseTime) {
        this.refuseTime = refuseTime;
    }


    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    /**
     * Returns the one shared static CREATOR instead of making a new one, so callers all use the
     * same factory.
     */
    public static Creator<OrderGoodsDetail> getCREATOR() {
        return CREATOR;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public OrderAddressBean getAddress() {
        return address;
    }

    public void setAddress(OrderAddressBean address) {
        this.address = address;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened contents hold no file descriptors, so the
        // CONTENTS_FILE_DESCRIPTOR bit is not set.
        return 0;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(double expressPrice) {
        this.expressPrice = expressPrice;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public UserMerchant getUserMerchant() {
        return userMerchant;
    }

    public void setUserMerchant(UserMerchant userMerchant) {
        this.userMerchant = userMerchant;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value must be read back at the same position it is written here. For example,
        // paidPrice is written 15th, after createTime and before price, so the reader must read a
        // double at exactly that point. Moving a line in only one method shifts every later read
        // onto the wrong value or type.
        dest.writeString(this.remark);
        dest.writeString(this.goodsImg);
        dest.writeString(this.timeEnd);
        dest.writeString(this.reason);
        dest.writeString(this.image);
        dest.writeString(this.orderNo);
        // The caller's flags are passed on so the nested address is written under the same
        // conditions as this object.
        dest.writeParcelable(this.address, flags);
        dest.writeString(this.deliveryTime);
        dest.writeInt(this.orderId);
        dest.writeInt(this.goodsId);
        dest.writeString(this.refundTime);
        dest.writeInt(this.num);
        dest.writeString(this.cancelTime);
        dest.writeString(this.createTime);
        dest.writeDouble(this.paidPrice);
        dest.writeDouble(this.price);
        dest.writeDouble(this.expressPrice);
        dest.writeString(this.name);
        dest.writeString(this.logisticsNo);
        dest.writeDouble(this.freight);
        dest.writeString(this.refuseTime);
        dest.writeInt(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.orderName);
        dest.writeInt(this.refundType);
        dest.writeParcelable(this.userMerchant, flags);
    }

    /**
     * Reached only through CREATOR. It consumes the parcel strictly in the order writeToParcel
     * produced, so a Parcel from any other writer would fill the fields wrongly.
     */
    protected OrderGoodsDetail(Parcel in) {
        this.remark = in.readString();
        this.goodsImg = in.readString();
        this.timeEnd = in.readString();
        this.reason = in.readString();
        this.image = in.readString();
        this.orderNo = in.readString();
        // The nested type's own class loader is passed so readParcelable can locate
        // OrderAddressBean and its CREATOR. An address written as null reads back as null.
        this.address = in.readParcelable(OrderAddressBean.class.getClassLoader());
        this.deliveryTime = in.readString();
        this.orderId = in.readInt();
        this.goodsId = in.readInt();
        this.refundTime = in.readString();
        this.num = in.readInt();
        this.cancelTime = in.readString();
        this.createTime = in.readString();
        // Read at position 15, matching the write, even though the field is declared at the very
        // end of the class.
        this.paidPrice = in.readDouble();
        this.price = in.readDouble();
        this.expressPrice = in.readDouble();
        this.name = in.readString();
        this.logisticsNo = in.readString();
        this.freight = in.readDouble();
        this.refuseTime = in.readString();
        this.id = in.readInt();
        this.state = in.readInt();
        this.orderName = in.readString();
        this.refundType = in.readInt();
        // Last value in the parcel, matching the final writeParcelable call, so nothing may be
        // read after it for this object.
        this.userMerchant = in.readParcelable(UserMerchant.class.getClassLoader());
    }

    /**
     * Android locates this factory by the exact name CREATOR, which is why it has to be a public
     * static final field.
     */
    public static final Creator<OrderGoodsDetail> CREATOR = new Creator<OrderGoodsDetail>() {
        @Override
        public OrderGoodsDetail createFromParcel(Parcel source) {
            return new OrderGoodsDetail(source);
        }

        @Override
        public OrderGoodsDetail[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for use when a
            // whole array of details is unparceled.
            return new OrderGoodsDetail[size];
        }
    };

    public double getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(double paidPrice) {
        this.paidPrice = paidPrice;
    }

    private double paidPrice;

}
