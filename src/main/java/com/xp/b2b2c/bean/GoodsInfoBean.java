/*
 * Carries one product record through an Android Parcel: prices and an express amount, stock and
 * sales counts, up to six image strings, timestamps kept as strings, and two nested Parcelable
 * objects. writeToParcel and the protected Parcel constructor mirror each other, with each field
 * written and read at the same position. CREATOR wraps that constructor for the framework. The
 * getters and setters only store and return fields with no checks, so any value passes through
 * unchanged, null strings included.
 */
package com.xp.b2b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品信息
 */
public class GoodsInfoBean implements Parcelable
{

    private String remark;
    private int recommend;
    private String content;
    private int fz;
    private double price;
    private double discountPrice;
    private String parameter;
    /**
     * Nested Parcelable written with writeParcelable, so a null value survives the round trip and
     * comes back as null.
     */
    private GoodsEvaluateBean goodsStar;
    private int id;
    private int stock;
    private boolean canCollect;
    private String image5;
    private String image;
    private String image3;
    private String image4;
    private double oldPrice;
    private String updateTime;
    private int isNew;
    private String image1;
    private int userId;
    private String image2;
    private int commentCount;
    /**
     * Second nested Parcelable, handled like goodsStar; its class loader is passed on read so the
     * framework can find its CREATOR.
     */
    private UserMerchant userMerchant;
    private String createTime;
    private String name;
    private int sellCount;
    private double expressPrice;
    private int activityType;
    private int isDel;
    private String endTime;

    /**
     * The no-argument constructor leaves numbers at zero, booleans false and references null until
     * setters fill them.
     */
    public GoodsInfoBean()
    {
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public int getRecommend()
    {
        return recommend;
    }

    public void setRecommend(int recommend)
    {
        this.recommend = recommend;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public int getFz()
    {
        return fz;
    }

    public void setFz(int fz)
    {
        this.fz = fz;
    }

    public double getPrice()
    {
        return price;
    }

    public void setPrice(double price)
    {
        this.price = price;
    }

    public String getParameter()
    {
        return parameter;
    }

    public void setParameter(String parameter)
    {
        this.parameter = parameter;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getStock()
    {
        return stock;
    }

    public void setStock(int stock)
    {
        this.stock = stock;
    }

    public boolean isCanCollect()
    {
        return canCollect;
    }

    public void setCanCollect(boolean canCollect)
    {
        this.canCollect = canCollect;
    }

    public String getImage5()
    {
        return image5;
    }

    public void setImage5(String image5)
    {
        this.image5 = image5;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getImage3()
    {
        return image3;
    }

    public void setImage3(String image3)
    {
        this.image3 = image3;
    }

    public String getImage4()
    {
        return image4;
    }

    public void setImage4(String image4)
    {
        this.image4 = image4;
    }

    public double getOldPrice()
    {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice)
    {
        this.oldPrice = oldPrice;
    }

    public String getUpdateTime()
    {
        return updateTime;
    }

    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }

    public String getImage1()
    {
        return image1;
    }

    public void setImage1(String image1)
    {
        this.image1 = image1;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public String getImage2()
    {
        return image2;
    }

    public void setImage2(String image2)
    {
        this.image2 = image2;
    }

    public int getCommentCount()
    {
        return commentCount;
    }

    public void setCommentCount(int commentCount)
    {
        this.commentCount = commentCount;
    }

    public UserMerchant getUserMerchant()
    {
        return userMerchant;
    }

    public void setUserMerchant(UserMerchant userMerchant)
    {
        this.userMerchant = userMerchant;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getSellCount()
    {
        return sellCount;
    }

    public void setSellCount(int sellCount)
    {
        this.sellCount = sellCount;
    }

    public double getExpressPrice()
    {
        return expressPrice;
    }

    /**
     * int overload of the expressPrice setter. The argument is widened to double, so 5 is stored
     * as 5.0. A call with an int argument binds here, and a double argument binds to the overload
     * further down.
     */
    public void setExpressPrice(int expressPrice)
    {
        this.expressPrice = expressPrice;
    }

    public int getIsDel()
    {
        return isDel;
    }

    public void setIsDel(int isDel)
    {
        this.isDel = isDel;
    }

    /**
     * Returns the same static CREATOR instance the framework uses, for callers that reach it
     * through a getter.
     */
    public static Parcelable.Creator<GoodsInfoBean> getCREATOR()
    {
        return CREATOR;
    }

    public int getIsNew()
    {
        return isNew;
    }

    public void setIsNew(int isNew)
    {
        this.isNew = isNew;
    }

    /**
     * double overload, which stores the value as given, e.g. 5.5 stays 5.5.
     */
    public void setExpressPrice(double expressPrice)
    {
        this.expressPrice = expressPrice;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public GoodsEvaluateBean getGoodsStar()
    {
        return goodsStar;
    }

    public void setGoodsStar(GoodsEvaluateBean goodsStar)
    {
        this.goodsStar = goodsStar;
    }

    /**
     * Zero tells the framework that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order here is the wire format. The Parcel constructor reads the fields back in exactly
     * this sequence, so adding, removing or reordering a write without the same change there
     * shifts every later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.remark);
        dest.writeInt(this.recommend);
        dest.writeString(this.content);
        dest.writeInt(this.fz);
        dest.writeDouble(this.price);
        dest.writeDouble(this.discountPrice);
        dest.writeString(this.parameter);
        dest.writeParcelable(this.goodsStar, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.stock);
        // The flag goes out as a byte, 1 for true and 0 for false.
        dest.writeByte(this.canCollect ? (byte) 1 : (byte) 0);
        dest.writeString(this.image5);
        dest.writeString(this.image);
        dest.writeString(this.image3);
        dest.writeString(this.image4);
        dest.writeDouble(this.oldPrice);
        dest.writeString(this.updateTime);
        dest.writeInt(this.isNew);
        dest.writeString(this.image1);
        dest.writeInt(this.userId);
        dest.writeString(this.image2);
        dest.writeInt(this.commentCount);
        dest.writeParcelable(this.userMerchant, flags);
        dest.writeString(this.createTime);
        dest.writeString(this.name);
        dest.writeInt(this.sellCount);
        dest.writeDouble(this.expressPrice);
        // activityType and isDel follow expressPrice, matching the read order in the constructor.
        dest.writeInt(this.activityType);
        dest.writeInt(this.isDel);
        dest.writeString(this.endTime);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. CREATOR below calls it with
     * the source parcel.
     */
    protected GoodsInfoBean(Parcel in)
    {
        this.remark = in.readString();
        this.recommend = in.readInt();
        this.content = in.readString();
        this.fz = in.readInt();
        this.price = in.readDouble();
        this.discountPrice = in.readDouble();
        this.parameter = in.readString();
        // Passing the nested class's loader lets readParcelable resolve GoodsEvaluateBean's
        // CREATOR. A null that was written earlier is read back as null.
        this.goodsStar = in.readParcelable(GoodsEvaluateBean.class.getClassLoader());
        this.id = in.readInt();
        this.stock = in.readInt();
        // Any nonzero byte reads as true, so the 1 and 0 written earlier map back to true and
        // false.
        this.canCollect = in.readByte() != 0;
        this.image5 = in.readString();
        this.image = in.readString();
        this.image3 = in.readString();
        this.image4 = in.readString();
        this.oldPrice = in.readDouble();
        this.updateTime = in.readString();
        this.isNew = in.readInt();
        this.image1 = in.readString();
        this.userId = in.readInt();
        this.image2 = in.readString();
        this.commentCount = in.readInt();
        this.userMerchant = in.readParcelable(UserMerchant.class.getClassLoader());
        this.createTime = in.readString();
        this.name = in.readString();
        this.sellCount = in.readInt();
        this.expressPrice = in.readDouble();
        this.activityType = in.readInt();
        this.isDel = in.readInt();
        this.endTime = in.readString();
    }

    /**
     * Framework entry point for unparcelling. createFromParcel delegates to the Parcel
     * constructor, and newArray allocates an array of nulls of the requested size, e.g.
     * newArray(3) gives three null slots.
     */
    public static final Parcelable.Creator<GoodsInfoBean> CREATOR = new Parcelable.Creator<GoodsInfoBean>()
    {
        @Override
        public GoodsInfoBean createFromParcel(Parcel source)
        {
            return new GoodsInfoBean(source);
        }

        @Override
        public GoodsInfoBean[] newArray(int size)
        {
            return new GoodsInfoBean[size];
        }
    };

    /**
     * discountPrice sits between price and parameter in the parcel order, even though its
     * accessors are declared here at the end.
     */
    public double getDiscountPrice()
    {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice)
    {
        this.discountPrice = discountPrice;
    }

    public int getActivityType()
    {
        return activityType;
    }

    public void setActivityType(int activityType)
    {
        this.activityType = activityType;
    }
}
