/*
 * Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.animation;

/** Easing names passed to the charts' animate calls; the stand-in charts do not animate. */
public class Easing {

    /** An easing curve. */
    public interface EasingFunction {
    }

    /** Easing chosen by name. */
    public enum EasingOption {
        Linear, EaseInOutQuad
    }

    public static final EasingFunction EaseInCubic = new EasingFunction() {
    };
}
