/*
 * Read-only zone item. Unlike GoodsBean it is not Parcelable, so it cannot be put in an intent
 * extra as it is.
 */
package com.xp.b2b2c.bean;

/**
 * 专区商品（今日推荐、热卖、折扣、满减）
 */
public class HomeGoodsBean {
    private int id;
    private String name;
    private String image;
    private double price;
    private double discountPrice;
    /**
     * Raw string; any countdown to it must parse it first.
     */
    private String endTime;
    private double fullMoney;
    private double reduceMoney;
    private int sellCount;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public double getPrice() { return price; }
    public double getDiscountPrice() { return discountPrice; }
    public String getEndTime() { return endTime; }
    public double getFullMoney() { return fullMoney; }
    public double getReduceMoney() { return reduceMoney; }
    public int getSellCount() { return sellCount; }
}
