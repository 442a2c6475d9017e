/*
 * Holds one user's profile record: nickname, avatar, real-name verification status and images,
 * sex, birth date, sign-in counts, phone, invitation code and amount spent. It can be passed
 * between Android components as a Parcel. writeToParcel flattens the twenty fields in a fixed
 * sequence, and the protected Parcel constructor reads them back in that same sequence. CREATOR is
 * the hook the framework calls to rebuild an instance or allocate an array.
 */
package com.xp.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDataInfo implements Parcelable {
    //实名认证-成功后返回信息
    private int consumed;
    private String reason;
    private int type; //认证状态
    private String nick;
    private String head;
    private String idImg1;
    private String idImg2;
    private int id;
    private String idImg3;
    private String idNum;
    private int continuousSign;
    private String examineTime;
    private int sex; //性别
    private String birthDate;
    private int signNum;
    private String phone;
    private String createTime;
    private String name;  //申请实名认证成功后返回


    private String InvitationCode;//邀请码
    /**
     * Stored as a double and sent with writeDouble, unlike the int counters around it.
     */
    private double consumeNum;//花费金额

    /**
     * Until a setter runs, the ints and the double stay 0 and the strings stay null; all of these
     * values survive a round trip through a Parcel.
     */
    public UserDataInfo() {
    }

    public int getConsumed() {
        return consumed;
    }

    public void setConsumed(int consumed) {
        this.consumed = consumed;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getIdImg1() {
        return idImg1;
    }

    public void setIdImg1(String idImg1) {
        this.idImg1 = idImg1;
    }

    public String getIdImg2() {
        return idImg2;
    }

    public void setIdImg2(String idImg2) {
        this.idImg2 = idImg2;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdImg3() {
        return idImg3;
    }

    public void setIdImg3(String idImg3) {
        this.idImg3 = idImg3;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public int getContinuousSign() {
        return continuousSign;
    }

    public void setContinuousSign(int continuousSign) {
        this.continuousSign = continuousSign;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the single shared static CREATOR rather than building a new one.
     */
    public static Creator<UserDataInfo> getCREATOR() {
        return CREATOR;
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.consumed);
        dest.writeString(this.reason);
        dest.writeInt(this.type);
        dest.writeString(this.nick);
        dest.writeString(this.head);
        dest.writeString(this.idImg1);
        dest.writeString(this.idImg2);
        dest.writeInt(this.id);
        dest.writeString(this.idImg3);
        dest.writeString(this.idNum);
        dest.writeInt(this.continuousSign);
        dest.writeString(this.examineTime);
        dest.writeInt(this.sex);
        dest.writeString(this.birthDate);
        dest.writeInt(this.signNum);
        dest.writeString(this.phone);
        dest.writeString(this.createTime);
        dest.writeString(this.name);
        // The last two fields are appended after name, so they are read back only after all
        // earlier fields have been consumed.
        dest.writeString(this.InvitationCode);
        dest.writeDouble(this.consumeNum);
    }

    /**
     * Mirrors writeToParcel field by field. A null string written with writeString comes back as
     * null from readString, so getters may still return null after unparceling.
     */
    protected UserDataInfo(Parcel in) {
        this.consumed = in.readInt();
        this.reason = in.readString();
        this.type = in.readInt();
        this.nick = in.readString();
        this.head = in.readString();
        this.idImg1 = in.readString();
        this.idImg2 = in.readString();
        this.id = in.readInt();
        this.idImg3 = in.readString();
        this.idNum = in.readString();
        this.continuousSign = in.readInt();
        this.examineTime = in.readString();
        this.sex = in.readInt();
        this.birthDate = in.readString();
        this.signNum = in.readInt();
        this.phone = in.readString();
        this.createTime = in.readString();
        this.name = in.readString();
        this.InvitationCode=in.readString();
        this.consumeNum=in.readDouble();
    }

    /**
     * Parcel finds the CREATOR by its exact name, and it must be public static final. Renaming it
     * breaks reconstruction of any Parcel that holds this class.
     */
    public static final Creator<UserDataInfo> CREATOR = new Creator<UserDataInfo>() {
        @Override
        public UserDataInfo createFromParcel(Parcel source) {
            return new UserDataInfo(source);
        }

        @Override
        public UserDataInfo[] newArray(int size) {
            // Returns an array of nulls of the requested length, for the framework to fill.
            return new UserDataInfo[size];
        }
    };

    public String getInvitationCode() {
        return InvitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        // Writes the capitalized field directly, with no this prefix, because the parameter name
        // differs from it only in the case of the first letter.
        InvitationCode = invitationCode;
    }

    public double getConsumeNum() {
        return consumeNum;
    }

    public void setConsumeNum(double consumeNum) {
        this.consumeNum = consumeNum;
    }
}
