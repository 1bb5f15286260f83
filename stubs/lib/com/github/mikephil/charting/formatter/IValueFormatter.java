/*
 * Stand-in for MPAndroidChart's IValueFormatter (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.formatter;

/** Turns an entry's value into its value label; no value labels are drawn here. */
public interface IValueFormatter {
}
