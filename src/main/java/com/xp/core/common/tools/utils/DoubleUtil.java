/*
 * Formats a money amount as text with two decimals.
 */
package com.xp.core.common.tools.utils;

import java.math.BigDecimal;

/**
 * 金额格式化
 */
public class DoubleUtil {

    /**
     * Two decimals, rounded half up: 12.5 -> "12.50"
     */
    public static String toFormatString(double value) {
        // Going through String.valueOf keeps the short decimal form, so 2.675 rounds to 2.68
        // rather than to 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
