package cn.com.gardetix.modules.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header. When a refresh ends it shows the toast text the list set
 * (e.g. how many records the filter found) in place of the plain "done" line.
 */
public class CvsClassicsHeader extends ClassicsHeader {
    private String toastText;

    public CvsClassicsHeader(Context context) {
        super(context);
    }

    public CvsClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToastText(String toastText) {
        this.toastText = toastText;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        int delay = super.onFinish(refreshLayout, success);
        if (success && !TextUtils.isEmpty(toastText)) {
            titleText.setText(toastText);
            return 1000;
        }
        return delay;
    }
}
