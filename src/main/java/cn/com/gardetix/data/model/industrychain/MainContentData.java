/*
 * Mirrors a nested payload with three parts: an EventCountBean with event totals, ratios and a
 * per-month breakdown; a ValuationBean with two market valuations; and a list of BrandInvestBean
 * entries. The outer class has setters. The nested EventCountBean and ValuationBean expose getters
 * only, so their values arrive through reflective field mapping.
 */
package cn.com.gardetix.data.model.industrychain;

import java.util.List;

public class MainContentData {

    private EventCountBean eventCount;
    private ValuationBean valuation;
    private List<BrandInvestBean> brandInvestCount;

    public EventCountBean getEventCount() {
        return eventCount;
    }

    public void setEventCount(EventCountBean eventCount) {
        this.eventCount = eventCount;
    }

    public ValuationBean getValuation() {
        return valuation;
    }

    public void setValuation(ValuationBean valuation) {
        this.valuation = valuation;
    }


    public List<BrandInvestBean> getBrandInvestCount() {
        return brandInvestCount;
    }

    public void setBrandInvestCount(List<BrandInvestBean> brandInvestCount) {
        this.brandInvestCount = brandInvestCount;
    }

    public static class EventCountBean {

        private int eventNum;
        /**
         * These boxed Double fields may be null when a value is absent, and unboxing one into a
         * double throws NullPointerException. The int eventNum, by contrast, simply defaults to 0.
         */
        private Double eventNumRatio;
        private Double investAmount;
        private Double investAmountRatio;

        public int getEventNum() {
            return eventNum;
        }

        public Double getEventNumRatio() {
            return eventNumRatio;
        }

        public Double getInvestAmount() {
            return investAmount;
        }

        public Double getInvestAmountRatio() {
            return investAmountRatio;
        }

        private List<CountByMonthBean> countByMonth;

        public List<CountByMonthBean> getCountByMonth() {
            return countByMonth;
        }

        public static class CountByMonthBean {

            private String month;
            private float eventNum;
            private double investAmount;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public float getEventNum() {
                return eventNum;
            }

            /**
             * This setter takes an int but stores a float. Values up to 16,777,216 convert
             * exactly, while larger ones may be rounded; for example, 16,777,217 becomes
             * 16,777,216.
             */
            public void setEventNum(int eventNum) {
                this.eventNum = eventNum;
            }

            public double getInvestAmount() {
                return investAmount;
            }

            /**
             * This setter takes a long but stores a double, which is exact only up to 2^53, so
             * larger amounts may lose their lowest digits.
             */
            public void setInvestAmount(long investAmount) {
                this.investAmount = investAmount;
            }
        }
    }

    public static class ValuationBean {

        private double astockValuation;
        private double hkStockValuation;

        public double getHkStockValuation() {
            return hkStockValuation;
        }

        public double getAstockValuation() {
            return astockValuation;
        }
    }
}
