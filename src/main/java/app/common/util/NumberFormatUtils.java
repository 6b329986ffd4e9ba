/*
 * Formats numbers for display, as two-decimal strings or as counts shortened with the 万 and 亿
 * units.
 */
package app.common.util;

import java.text.DecimalFormat;

/**
 * 数字格式化工具类
 */

public class NumberFormatUtils {

    /**
     * 两位小数格式化
     */
    public static String formatDecimal2(double number) {
        return String.format("%.2f", number);
    }

    /**
     * 格式化数量
     *
     * @param number 数量
     */
    public static String formatCount(int number) {
        // Examples: 12345 gives 1.2万 (one decimal), 1234567 gives 123万 by integer division, and
        // 123456789 gives 1.2亿.
        if (number > 9999 && number <= 999999) {
            return new DecimalFormat("##.#").format(number / 10000.0f) + "万";
        } else if (number > 999999 && number < 99999999) {
            return (number / 10000) + "万";
        } else if (number > 99999999) {
            return new DecimalFormat("##.#").format(number / 100000000.0f) + "亿";
        } else {
            return "" + number;
        }
    }


}
