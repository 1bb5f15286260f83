/*
 * Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values the callers set and can
 * hand them back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.animation;

/** Easing names passed to the charts' animate calls; the stand-in charts do not animate. */
public class Easing {

    /** An easing curve as a function of time 0..1. */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    /** Easing chosen by name. */
    public enum EasingOption {
        Linear, EaseInOutQuad
    }

    public static final EasingFunction EaseInCubic = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input * input * input;
        }
    };
}
