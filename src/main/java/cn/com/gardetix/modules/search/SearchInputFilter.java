/*
 * An input filter for the search box that accepts inserted text only when a pattern from app
 * config finds a match in it, and otherwise drops the text and shows a toast.
 */
package cn.com.gardetix.modules.search;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import cn.com.gardetix.utils.AppConfigHelper;
import cn.com.gardetix.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchInputFilter implements InputFilter {
    private Pattern emoji;
    private String regex;
    private Context context;

    public SearchInputFilter(Context context) {
        this.regex = AppConfigHelper.getSearchRegex();
        this.context = context;
        try {
            // A null or invalid pattern makes compile throw, which leaves emoji null and turns the
            // filter off.
            emoji = Pattern.compile(regex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Empty source, as in a deletion, passes, as does any input while the pattern is missing.
        // Returning null keeps the change as typed.
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(regex) || emoji == null) {
            return null;
        }
        // find() needs only one match anywhere in the inserted text, so a paste containing one
        // matching character passes whole.
        Matcher matcher = emoji.matcher(source);
        if (matcher.find()) {
            // Input matching the configured pattern is accepted unchanged
            return null;
        }
        ToastUtils.showShortToast(context, "不支持的搜索");
        // Returning an empty string drops the entire insertion.
        return "";
    }
}
