/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.components;

/** The chart's legend (the app only switches it off). */
public class Legend extends ComponentBase {
}
