package cn.com.gardetix.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts, shown with the application context so a closing screen does not leak.
 */
public class ToastUtils {

    public static void showShortToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String message, int duration) {
        if (context == null || message == null || message.isEmpty()) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }
}
