/*
 * Parcelable review with six separate image fields rather than a list. Empty slots stay null and
 * survive a parcel round trip as null, because writeString and readString handle null.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品评价：星级 num、内容、最多6张图片、评价人
 */
public class GoodsEvaluateBean implements Parcelable {
    private int num;
    private String content;
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String img5;
    private String img6;
    private String userNick;
    private String userHead;
    private String createTime;

    public GoodsEvaluateBean() {
    }

    /**
     * There is no image count; callers find the images by checking img1 through img6 in turn.
     */
    public int getNum() { return num; }
    public String getContent() { return content; }
    public String getImg1() { return img1; }
    public String getImg2() { return img2; }
    public String getImg3() { return img3; }
    public String getImg4() { return img4; }
    public String getImg5() { return img5; }
    public String getImg6() { return img6; }
    public String getUserNick() { return userNick; }
    public String getUserHead() { return userHead; }
    public String getCreateTime() { return createTime; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel format: num, content, img1 to img6, userNick, userHead, createTime. The Parcel
        // constructor must read in this same sequence.
        dest.writeInt(this.num);
        dest.writeString(this.content);
        dest.writeString(this.img1);
        dest.writeString(this.img2);
        dest.writeString(this.img3);
        dest.writeString(this.img4);
        dest.writeString(this.img5);
        dest.writeString(this.img6);
        dest.writeString(this.userNick);
        dest.writeString(this.userHead);
        dest.writeString(this.createTime);
    }

    /**
     * Reading out of order does not fail; it shifts strings into the wrong fields, for example an
     * image address into userNick.
     */
    protected GoodsEvaluateBean(Parcel in) {
        this.num = in.readInt();
        this.content = in.readString();
        this.img1 = in.readString();
        this.img2 = in.readString();
        this.img3 = in.readString();
        this.img4 = in.readString();
        this.img5 = in.readString();
        this.img6 = in.readString();
        this.userNick = in.readString();
        this.userHead = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling.
     */
    public static final Creator<GoodsEvaluateBean> CREATOR = new Creator<GoodsEvaluateBean>() {
        @Override
        public GoodsEvaluateBean createFromParcel(Parcel source) {
            return new GoodsEvaluateBean(source);
        }

        @Override
        public GoodsEvaluateBean[] newArray(int size) {
            return new GoodsEvaluateBean[size];
        }
    };
}
