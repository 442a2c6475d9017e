/*
 * Immutable recharge option built in code; amountStr is a separate label, not derived from amount.
 */
package com.xp.b2b2c.bean;

/**
 * 充值金额选项：金额与按钮上的文字
 */
public class AmountBean {
    /**
     * Whole units as an int, so no fractional amounts.
     */
    private int amount;
    private String amountStr;

    public AmountBean(int amount, String amountStr) {
        this.amount = amount;
        this.amountStr = amountStr;
    }

    public int getAmount() { return amount; }

    public String getAmountStr() { return amountStr; }
}
