package cn.com.gardetix.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Amounts as the server sends them (in fen, 1/100 yuan, the scale Utils.formatAmount uses) shown
 * in 万 or 亿 with two decimals.
 */
public class AmountUtils {

    /**
     * For example 123456789 gives "123.46万" and 2e12 gives "2.00亿".
     */
    public static String convertToBillionsMax(double amount) {
        DecimalFormat df = new DecimalFormat(",##0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        double wan = amount / 1000000;
        // 与 Utils.formatAmount 相同：四舍五入后达到一万万即改用亿
        if (Math.abs(wan) / 10000.0 >= 0.9999995) {
            return df.format(wan / 10000.0) + "亿";
        }
        return df.format(wan) + "万";
    }

    /**
     * The amount followed by the currency's dictionary name, e.g. "2.00亿美元".
     */
    public static String convertToBillions(double amount, int currencyType) {
        String currency = DictHelper.getCommonDictName("currencyType", currencyType);
        return convertToBillionsMax(amount) + (currency == null ? "" : currency);
    }

    /**
     * A money string in fen shown in yuan, e.g. "123456789" gives "123.46万元"; text that is not
     * a number is returned as it is.
     */
    public static String formatAmount(String amount) {
        if (amount == null) {
            return "";
        }
        try {
            return convertToBillionsMax(Double.parseDouble(amount.trim())) + "元";
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
