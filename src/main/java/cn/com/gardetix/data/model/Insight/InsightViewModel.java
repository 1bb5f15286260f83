/*
 * Mutable display model for the insight summary. It holds investor count and money strings, name,
 * number and money strings, three double percentages, total and report counts as strings, an int
 * event count, three float series for count, money and reports, and an attention status. Every
 * field has both a getter and a setter.
 */
package cn.com.gardetix.data.model.Insight;

import java.util.List;

public class InsightViewModel {

    /**
     * The investor figures and the name, number and money values are Strings, so any number
     * formatting happens before they are set, and nothing here converts them.
     */
    private String investorCount;
    private String investorMoney;
    private String name;
    private String number;
    private String money;
    /**
     * The three percentages are kept exactly as the setters receive them, with no scaling or
     * rounding.
     */
    private double countPer;
    private double amountPer;
    private double reportPer;
    /**
     * investTotalCount is a String here, though InsightDataModel holds it as an int, so a
     * conversion must happen between the two.
     */
    private String investTotalCount;
    private String reportCount;
    private int eventCount;

    /**
     * The three series box each value as Float and can therefore hold null. They stay null until
     * set, and each setter stores the given list itself, so later changes to that list show up
     * here.
     */
    private List<Float> eventCountList;
    private List<Float> eventMoneyList;
    private List<Float> eventReportList;

    /**
     * This status has a setter here, unlike the getter-only field of the same name in
     * InsightDataModel.
     */
    private int attentionCv1Status;


    public int getAttentionCv1Status() {
        return attentionCv1Status;
    }

    public void setAttentionCv1Status(int attentionCv1Status) {
        this.attentionCv1Status = attentionCv1Status;
    }

    public String getInvestorMoney() {
        return investorMoney;
    }

    public void setInvestorMoney(String investorMoney) {
        this.investorMoney = investorMoney;
    }

    public String getInvestorCount() {
        return investorCount;
    }

    public void setInvestorCount(String investorCount) {
        this.investorCount = investorCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public double getCountPer() {
        return countPer;
    }

    public void setCountPer(double countPer) {
        this.countPer = countPer;
    }

    public double getAmountPer() {
        return amountPer;
    }

    public void setAmountPer(double amountPer) {
        this.amountPer = amountPer;
    }

    public double getReportPer() {
        return reportPer;
    }

    public void setReportPer(double reportPer) {
        this.reportPer = reportPer;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public String getInvestTotalCount() {
        return investTotalCount;
    }

    public void setInvestTotalCount(String investTotalCount) {
        this.investTotalCount = investTotalCount;
    }

    public String getReportCount() {
        return reportCount;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    public List<Float> getEventCountList() {
        return eventCountList;
    }

    public void setEventCountList(List<Float> eventCountList) {
        this.eventCountList = eventCountList;
    }

    public List<Float> getEventMoneyList() {
        return eventMoneyList;
    }

    public void setEventMoneyList(List<Float> eventMoneyList) {
        this.eventMoneyList = eventMoneyList;
    }

    public List<Float> getEventReportList() {
        return eventReportList;
    }

    public void setEventReportList(List<Float> eventReportList) {
        this.eventReportList = eventReportList;
    }
}
