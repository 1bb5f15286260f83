/*
 * Static helpers that turn raw values into display text and run small checks: money amounts with
 * dictionary-resolved currency and magnitude names, dates and relative times, funding-round
 * labels, currency symbols, percentages, counts and file sizes, plus input validation, file-size
 * totals, network state, store and media lookups. The class has no fields, so calls share no state
 * and may come in any order. Each call builds its own DecimalFormat, SimpleDateFormat or Pattern.
 * The amount formatters and getBrandArea depend on DictHelper lookups for their names.
 */
package cn.com.gardetix.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.Toast;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {


    /**
     * 根据string数组，获取第一个不为空的名称
     *
     * @param arrays string数组
     * @return 第一个不为空的名称, 如果都为空，则返回空字符串
     */
    public static String getOrderName(final String... arrays) {
        // Null and empty entries are both skipped by TextUtils.isEmpty, and an empty varargs array
        // falls through to the empty string.
        for (String array : arrays) {
            if (!TextUtils.isEmpty(array)) {
                return array;
            }
        }
        return "";
    }

    /**
     * 格式化时间 yyyy-MM-dd
     */
    public static String formatDateMillis(long milliseconds) {
        return formatTime(milliseconds, "yyyy-MM-dd");
    }


    /**
     * Gives the same result as formatDateMillis, since both pass the same pattern.
     */
    public static String formatDate(long milliseconds) {
        return formatTime(milliseconds, "yyyy-MM-dd");
    }

    /**
     * 格式化时间 yyyy-MM-dd HH:mm
     */
    public static String formatTime(long milliseconds) {
        return formatTime(milliseconds, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(long milliseconds, String format) {

        try {
            // Zero counts as an undisclosed time, so the epoch instant itself is never formatted.
            if (milliseconds == 0) {
                return "时间未披露";
            }
            // An invalid pattern makes the constructor throw IllegalArgumentException, which the
            // catch turns into an empty string. DateFormat.format accepts the boxed long as a
            // millisecond count.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            return dateFormat.format(milliseconds);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatAmount2(double amount, int currencyInt, int tradeMagnitudeInt, boolean showCurrency) {
        String currency = DictHelper.getCommonDictName("currencyType", currencyInt);
        String tradeMagnitude = DictHelper.getCommonDictName("tradeMagnitude", tradeMagnitudeInt);

        String formatAmount = tradeMagnitude;
        // A non-zero amount always renders in 万 after dividing by 1,000,000, e.g. 123,456,789 →
        // 123.456789 → "123.46万". Unlike formatAmount, it never switches to 亿.
        if (amount != 0) {
            DecimalFormat df = new DecimalFormat(",##0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);

            double money = amount / 1000000;
            formatAmount = df.format(money) + "万";

            if (showCurrency) {

                formatAmount = formatAmount + currency;
            }
        } else {
            // Zero-amount cases: an empty magnitude gives a fixed undisclosed label, with the 金额
            // prefix only when the currency is hidden. A magnitude of 未披露 stays as set above
            // unless the currency is hidden, in which case 金额 is prefixed. Any other magnitude
            // gets the currency name appended.
            if (TextUtils.isEmpty(tradeMagnitude)) {

                formatAmount = showCurrency ? "未披露" : "金额未披露";

            } else {

                if (tradeMagnitude.equals("未披露")) {

                    if (!showCurrency) {

                        formatAmount = "金额" + tradeMagnitude;
                    }
                } else {
                    formatAmount = tradeMagnitude + currency;
                }
            }
        }

        return formatAmount;
    }

    /**
     * Same zero-amount rules as formatAmount2. A non-zero amount is divided by 1,000,000 and shown
     * in 万 or, once large enough, in 亿.
     */
    public static String formatAmount(double amount, int currencyInt, int tradeMagnitudeInt, boolean showCurrency) {
        String currency = DictHelper.getCommonDictName("currencyType", currencyInt);
        String tradeMagnitude = DictHelper.getCommonDictName("tradeMagnitude", tradeMagnitudeInt);

        String formatAmount = tradeMagnitude;
        if (amount != 0) {
            double money = amount / 1000000;
            DecimalFormat df = new DecimalFormat(",##0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);

            // The 0.9999995 cut-off sits where a 万 value would round up to 10,000.00 under
            // HALF_UP. For example, 9,999,995,000 gives money 9999.995 and shows "1.00亿" instead
            // of "10,000.00万". As further examples, 5e9 gives "5,000.00万" and 2.5e10 gives
            // "2.50亿".
            if (money / 10000.0 >= 0.9999995) {
                formatAmount = df.format(money / 10000.0) + "亿";
            } else {
                formatAmount = df.format(money) + "万";
            }
            if (showCurrency) {

                formatAmount = formatAmount + currency;
            }
        } else {
            if (TextUtils.isEmpty(tradeMagnitude)) {

                formatAmount = showCurrency ? "未披露" : "金额未披露";

            } else {

                if (tradeMagnitude.equals("未披露")) {

                    if (!showCurrency) {

                        formatAmount = "金额" + tradeMagnitude;
                    }
                } else {
                    formatAmount = tradeMagnitude + currency;
                }
            }
        }

        return formatAmount;
    }


    public static String getMoneyFormat(double money) {
        DecimalFormat df = new DecimalFormat(",##0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(money);
    }

    /**
     * 格式化金额
     *
     * @param amount 金额
     */
    public static String getMoneyFormat(String amount) {

        // The untouched input is kept because amount is reassigned below and the fallbacks must
        // return the original text.
        String source = amount;
        if (TextUtils.isEmpty(amount)) {
            return "";
        } else if (amount.equals("0") || amount.equals("0.0")) {
            return "0.00";
        } else if (amount.matches("-?[0-9]*\\.?[0-9]*e?E?[0-9]*")) {
            BigDecimal bigDecimal;
            try {
                bigDecimal = new BigDecimal(amount);
            } catch (NumberFormatException e) {
                return source;
            }
            DecimalFormat df = new DecimalFormat(",##0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(bigDecimal.doubleValue());
        } else {

            // For mixed text, the first non-empty numeric run is formatted and the rest of the
            // text is appended after it. Because the pattern can match nothing, a leading
            // non-numeric character yields an empty first match. For "$100", the loop skips that
            // empty match, takes "100", and the result is "100.00$".
            Pattern p = Pattern.compile("-?[0-9]*\\.?[0-9]*e?E?[0-9]*");
            Matcher m = p.matcher(amount);
            if (m.find()) {
                String amountStr = m.group();
                if (TextUtils.isEmpty(amountStr)) {

                    while (m.find()) {
                        if (!TextUtils.isEmpty(m.group())) {
                            amountStr = m.group();
                            break;
                        }
                    }
                }
                if (TextUtils.isEmpty(amountStr)) {
                    return source;
                }
                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(amountStr);
                } catch (NumberFormatException e) {
                    return source;
                }
                // String.replace removes every occurrence of the numeric run, not just the first.
                String money = source.replace(amountStr, "");

                DecimalFormat df = new DecimalFormat(",##0.00");
                df.setRoundingMode(RoundingMode.HALF_UP);
                amount = df.format(bigDecimal.doubleValue());
                // Only when the leftover text is exactly 万 does it become 万元, so "100万" gives
                // "100.00万元".
                if (money.equals("万")) {

                    money = money + "元";
                }
                amount += money;

                return amount;
            }
        }

        return source;
    }

    public static String formatAmount(double amount, int currencyInt, int tradeMagnitudeInt) {

        // Defaults to showing the currency name after the amount.
        return formatAmount(amount, currencyInt, tradeMagnitudeInt, true);
    }

    /**
     * 获取货币符号
     **/
    public static String getCurrencySymbol(String currency) {

        String Symbol = "";

        // A null currency makes the String switch throw NullPointerException. Names not listed
        // fall through and return an empty string.
        switch (currency) {
            case "美元":
                Symbol = "$";
                break;
            case "港元":
                Symbol = "HK$";
                break;
            case "欧元":
                Symbol = "€";
                break;
            case "新元":
                Symbol = "S$";
                break;
            case "加元":
                Symbol = "C$";
                break;
            case "澳元":
                Symbol = "AU$";
                break;
            case "英镑":
                Symbol = "£";
                break;
            case "新西兰元":
                Symbol = "NZ$";
                break;
            case "韩元":
                Symbol = "₩";
                break;
            case "元":
                Symbol = "¥";
                break;
            case "台币":
                Symbol = "NT$";
                break;
            case "日元":
                Symbol = "J¥";
                break;
            case "瑞士法郎":
                Symbol = "CHF";
                break;
            case "马来西亚林吉特":
                Symbol = "RM";
                break;

            case "新谢克尔":
                Symbol = "₪";
                break;

            case "瑞典克朗":
                Symbol = "SEK";
                break;


        }

        return Symbol;
    }

    public static String getRoundStr(String round) {
        if (TextUtils.isEmpty(round)) {
            return "轮次未披露";
        }
        // Empty input and the undisclosed value share the same label.
        if ("未披露".equals(round)) {
            return "轮次未披露";
        }

        // Names in the case list are returned as they are. Any other value gets 轮 appended, so "A"
        // becomes "A轮".
        switch (round) {
            case "种子轮":
            case "天使轮":
            case "E轮以后":
            case "Pre-IPO":
            case "战略融资":
            case "Buyout":
            case "战略合并":
            case "借壳上市":
            case "私有化":
            case "非控制权收购":
            case "上市及以后":
                break;
            default:
                round = round + "轮";
                break;
        }

        return round;
    }

    /**
     * 获取显示的时间
     *
     * @param milliseconds 时间戳
     * @return 今天显示x分钟前，昨天显示“昨天”，否则显示yyyy-MM-dd
     */
    public static String getTimeAgo(final long milliseconds) {
        return getTimeAgo(milliseconds, "yyyy-MM-dd");
    }

    /**
     * 获取显示的时间
     *
     * @param milliseconds 时间戳
     * @param dateFormat   时间格式
     * @return 今天显示x分钟前，昨天显示“昨天”，否则按时间格式显示
     */
    public static String getTimeAgo(final long milliseconds, final String dateFormat) {

        String timeAgo;

        long now = System.currentTimeMillis();

        // Today's times become an abbreviated relative span at minute resolution, using the
        // platform's locale text.
        if (DateUtils.isToday(milliseconds)) {
            timeAgo = DateUtils.getRelativeTimeSpanString(milliseconds, now, DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE).toString();
            // This only applies when the platform returns exactly this string. A time less than a
            // minute ago then reads as one minute.
            if ("0分钟前".equals(timeAgo)) timeAgo = "1分钟前";
        } else if (DateUtils.isToday(milliseconds + DateUtils.DAY_IN_MILLIS)) {
            timeAgo = "昨天";
        } else {
            timeAgo = new SimpleDateFormat(dateFormat).format(new Date(milliseconds));
        }
        return timeAgo;
    }

    /**
     * 获取数据时间提示
     *
     * @param milliseconds 时间戳
     * @return 今天、昨天或yyyy-MM-dd
     */
    public static String getTime(final long milliseconds) {

        String timeAgo = "昨天";

        long now = System.currentTimeMillis();

        if (DateUtils.isToday(milliseconds)) {
            timeAgo = "今天";
        } else if (DateUtils.isToday(milliseconds + DateUtils.DAY_IN_MILLIS)) {
            timeAgo = "昨天";
        } else {
            timeAgo = new SimpleDateFormat("yyyy-MM-dd").format(new Date(milliseconds));
        }
        return timeAgo;
    }

    /**
     * 判断给定时间是否是本年
     */
    private static boolean isThisYear(long milliseconds) {

        Date date = new Date(milliseconds);
        SimpleDateFormat tvmodSdf = new SimpleDateFormat("yyyy");
        String tvmodDate = tvmodSdf.format(date);
        String newDate = tvmodSdf.format(new Date());
        if (tvmodDate.equals(newDate)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取资源的真实URL路径
     *
     * @param src 与服务器上的资源路径
     */
    public static String getRealUrl(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        // Absolute http and https URLs pass through. Anything else is appended directly to the
        // host from the gardetix.host system property, or to the built-in default, with no slash
        // handling.
        if (src.startsWith("http://") || src.startsWith("https://")) {
            return src;
        } else {
            return System.getProperty("gardetix.host", "https://assets.example/") + src;
        }
    }

    public static boolean canJump(Context context, int visibleFlag) {

        boolean flag = true;
        // Only a flag of 1 permits the jump. Any other value shows a toast and returns false.
        if (visibleFlag == 1) {

            flag = true;
        } else {

            ToastUtils.showShortToast(context, "该数据不可查看");
            flag = false;
        }

        return flag;
    }

    public static String formatPercent(float percent) {
        // There is no grouping and no scaling by 100, so 0.5f gives "0.50%" and 5f gives "5.00%".
        // Rounding is DecimalFormat's default, HALF_EVEN.
        DecimalFormat df = new DecimalFormat("##0.00");
        String value = df.format(percent) + "%";
        return value;
    }

    /**
     * 转换成String 类型的集合
     */
    public static List<String> toStringList(final List<Integer> integerList) {
        List<String> stringList = new ArrayList<>();
        if (integerList != null) {
            // Order is kept, and a null element becomes the text "null" through
            // String.valueOf(Object).
            for (Integer integer : integerList) {
                stringList.add(String.valueOf(integer));
            }
        }
        return stringList;
    }

    public static List<Integer> toIntegerList(final List<String> stringList) {
        List<Integer> integerList = new ArrayList<>();
        if (stringList != null) {
            for (String string : stringList) {
                try {
                    // Entries that are null or not integers throw NumberFormatException and are
                    // dropped, so the result may be shorter than the input.
                    integerList.add(Integer.valueOf(string));
                } catch (NumberFormatException e) {
                    // ignore
                }
            }
        }
        return integerList;
    }

    public static boolean isMobile(String mobiles) {

        // Accepts exactly eleven digits beginning 13 to 19. A null argument throws from matcher.
        Pattern p = Pattern
                .compile("^(13|14|15|16|17|18|19)\\d{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean validatePassword(String password) {

        // Accepts only 6 to 16 ASCII letters and digits, with no character-class mix required.
        Pattern p = Pattern.compile("^[0-9A-Za-z]{6,16}$");
        Matcher m = p.matcher(password);
        return m.matches();
    }

    public static boolean isEmail(String email) {
        // matches() requires the whole string to fit. It needs a local part, an @ sign and at
        // least one dotted domain label before the last label.
        String str = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 递归计算文件或者目录占用的磁盘空间
     */
    public static long calculateFileSize(File file) {
        // Recurses through directories and sums file lengths. A directory whose listFiles returns
        // null, such as an unreadable one, adds nothing.
        if (file == null)
            return 0;
        if (!file.isDirectory())
            return file.length();

        long fileSize = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File item : files)
                fileSize += calculateFileSize(item);
        }
        return fileSize;
    }


    /**
     * 将文件大小转换成为合适的单位(B, KB, MB, GB)
     */
    public static String getFileSizeWhitUnit(long byteSize) {
        final String[] units = new String[]{"B", "KB", "MB", "GB"};
        int level = 0;
        // Integer division truncates at each step, so 1536 bytes gives "1KB" and 5,000,000 gives
        // "4MB".
        while (byteSize >= 1024) {
            byteSize /= 1024;
            ++level;
        }
        // Sizes under 1024 bytes are reported as "0KB" rather than in bytes, so 500 gives "0KB".
        if (level == 0) {
            byteSize = 0;
            ++level;
        }
        return byteSize + units[level];
    }

    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which is handled by
            // returning false.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 打开应用商店的应用详情页
     */
    public static void openAppMarket(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有安装应用商店", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 取得文件路径
     *
     * @param context 上下文
     * @param uri     uri
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        // A null scheme or file scheme uses the URI path directly. A content scheme queries the
        // media DATA column. Any other scheme returns null.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row or the column was found.
                cursor.close();
            }
        }
        return data;
    }


    /**
     * 获取品牌地区描述
     *
     * @param level1Area 一级地区
     * @param level2Area 二级地区
     * @param level3Area 三级地区
     */
    public static String getBrandArea(int level1Area, int level2Area, int level3Area) {

        StringBuilder stringBuilder = new StringBuilder();
        // Builds a dash-joined code key for DictHelper, e.g. (1, 3, 8) becomes "1-3-8". With
        // level2 set to 791, (5, 791, 0) becomes "5".
        stringBuilder.append(level1Area);

        if (level2Area != 0 && level2Area != 791 && level2Area != 792) {

            stringBuilder.append("-").append(level2Area);
        }

        // 部分二级地区不显示3级地区
        if (level3Area != 0 && level2Area != 101 && level2Area != 102 && level2Area != 110 && level2Area != 136 &&
                level2Area != 7 && level2Area != 24 && level2Area != 44) {
            stringBuilder.append("-").append(level3Area);
        }

        String value = stringBuilder.toString();
        String name = DictHelper.getAreaNameByFullValue(value);

        return name;
    }

    /**
     * 判断时间是否在时间段内
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {

        // Both bounds count as inside. Otherwise the time must be strictly after the begin and
        // strictly before the end. A null argument throws.
        if (nowTime.getTime() == beginTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        //设置开始时间
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        //设置结束时间
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        //处于开始时间之后，和结束时间之前的判断
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 把数量转换为字符串，超过一万以“万”为单位
     */
    public static String formatTotalCount(int totalCount) {

        String ftotalCount = "";

        // Integer division truncates, so 15,678 becomes "1万". Any value below 10,000, including
        // negatives, is printed as it is.
        int ten_thousand = totalCount / 10000;
        if (totalCount < 10000) {
            ftotalCount = String.valueOf(totalCount);

        } else {
            ftotalCount = ten_thousand + "万";
        }
        return ftotalCount;

    }
}
