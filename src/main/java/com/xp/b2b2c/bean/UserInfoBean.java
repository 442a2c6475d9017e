/*
 * Carries the signed-in user's profile and account figures and passes them between components as a
 * Parcelable. The five order counts are plain ints that nothing here computes. Setters exist only
 * for nick, head, sex and birthday, so those can be edited in place. No method here changes the
 * phone, balance, points, level or counts.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的主页（user/get）：the profile, the balance, points, member level and the order counts per state.
 */
public class UserInfoBean implements Parcelable {

    private String nick;
    private String head;
    private String phone;
    private int sex; //0 男 1 女
    private String birthday;
    /**
     * This is kept as a double, so it carries binary floating-point rounding. For example, 0.1
     * plus 0.2 gives 0.30000000000000004 if arithmetic is done on it directly.
     */
    private double balance;
    private int integral;
    private int vip;
    private int prePayment;
    private int delivery;
    private int receive;
    private int commented;
    private int refund;

    public UserInfoBean() {
    }

    /**
     * Reads 13 values in exactly the order writeToParcel writes them, with balance the only
     * double. Changing one side without the other shifts every later value.
     */
    protected UserInfoBean(Parcel in) {
        nick = in.readString();
        head = in.readString();
        phone = in.readString();
        sex = in.readInt();
        birthday = in.readString();
        balance = in.readDouble();
        integral = in.readInt();
        vip = in.readInt();
        prePayment = in.readInt();
        delivery = in.readInt();
        receive = in.readInt();
        commented = in.readInt();
        refund = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nick);
        dest.writeString(head);
        dest.writeString(phone);
        dest.writeInt(sex);
        dest.writeString(birthday);
        dest.writeDouble(balance);
        dest.writeInt(integral);
        dest.writeInt(vip);
        dest.writeInt(prePayment);
        dest.writeInt(delivery);
        dest.writeInt(receive);
        dest.writeInt(commented);
        dest.writeInt(refund);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public double getBalance() {
        return balance;
    }

    public int getIntegral() {
        return integral;
    }

    public int getVip() {
        return vip;
    }

    public int getPrePayment() {
        return prePayment;
    }

    public int getDelivery() {
        return delivery;
    }

    public int getReceive() {
        return receive;
    }

    public int getCommented() {
        return commented;
    }

    public int getRefund() {
        return refund;
    }
}
