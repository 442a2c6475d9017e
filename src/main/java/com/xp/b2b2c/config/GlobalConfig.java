package com.xp.b2b2c.config;

/**
 * 全局运行状态
 */
public class GlobalConfig {

    /**
     * What the payment under way pays: 1 an order, 2 a recharge
     */
    public static int PAY_TYPE = 1;
}
