/*
 * Has no fields or methods, so every instance is interchangeable.
 */
package cn.com.gardetix.data.model.Insight;

public class InsightReportFooterViewModel {
}
