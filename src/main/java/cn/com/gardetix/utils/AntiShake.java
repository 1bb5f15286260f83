package cn.com.gardetix.utils;

/**
 * Guards a button against repeated taps: check() is true for a tap that follows the last
 * accepted one too closely.
 */
public class AntiShake {
    private static final long INTERVAL_MS = 1000;
    private long lastTime;

    public boolean check() {
        long now = System.currentTimeMillis();
        if (now - lastTime < INTERVAL_MS) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
