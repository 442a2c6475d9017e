/*
 * Bank card record; only name and isChoice can be changed after loading.
 */
package com.xp.b2b2c.bean;

/**
 * 银行卡：bankName 银行，name 持卡人，no 卡号，type 0 储蓄卡 1 信用卡，isChoice 1 默认卡
 */
public class BankCardBean {
    private int id;
    private int bankId;
    private String bankName;
    private String name;
    private String no;
    private int type;
    private String mobile;
    private int isChoice;

    public int getId() { return id; }

    public int getBankId() { return bankId; }

    public String getBankName() { return bankName; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getNo() { return no; }

    public int getType() { return type; }

    public String getMobile() { return mobile; }

    public int getIsChoice() { return isChoice; }

    /**
     * Changes only this card's flag; to make this card the single default, callers must clear the
     * flag on the other cards themselves.
     */
    public void setIsChoice(int isChoice) { this.isChoice = isChoice; }
}
