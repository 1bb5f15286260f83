/*
 * Summarises a search by category: an int count per category and, for brands, enterprices, orgs,
 * lps, funds, persons and agency, an item bean wrapping a list of SearchNamesBean. Events and
 * reports have counts but no item bean. Every field except index has only a getter, so values are
 * filled reflectively; index alone can be changed by callers and starts at 0.
 */
package cn.com.gardetix.data.model.search;

import java.util.List;

public class SearchResultData {

    /**
     * Counts are separate fields from the item lists; nothing here ties brandCount to the size of
     * brandItem.getResultData(), so a count of 12 may sit beside a shorter list.
     */
    private int brandCount;
    private BrandItemBean brandItem;
    private int enterpricesCount;
    private int orgsCount;
    private int eventsCount;
    private int lpsCount;
    private int fundsCount;
    private int personsCount;

    private int agencyCount;
    private AgencyItemBean agencyItem;
    private int reportCount;
    /**
     * reportImgCount has no list beside it; only the number is kept.
     */
    private int reportImgCount;
    private EnterpricesItemBean enterpricesItem;

    public LpsItemBean getLpsItem() {
        return lpsItem;
    }

    private LpsItemBean lpsItem;

    public OrgsItemBean getOrgsItem() {
        return orgsItem;
    }

    private OrgsItemBean orgsItem;

    public int getReportImgCount() {
        return reportImgCount;
    }

    public int getBrandCount() {
        return brandCount;
    }

    public BrandItemBean getBrandItem() {
        return brandItem;
    }

    public int getEnterpricesCount() {
        return enterpricesCount;
    }

    public int getOrgsCount() {
        return orgsCount;
    }

    public int getEventsCount() {
        return eventsCount;
    }

    public int getLpsCount() {
        return lpsCount;
    }

    public int getFundsCount() {
        return fundsCount;
    }

    public int getPersonsCount() {
        return personsCount;
    }

    public AgencyItemBean getAgencyItem() {
        return agencyItem;
    }

    public int getAgencyCount() {
        return agencyCount;
    }

    public int getReportCount() {
        return reportCount;
    }

    public PersonsItemBean getPersonsItem() {
        return personsItem;
    }

    private PersonsItemBean personsItem;

    public FundsItemBean getFundsItem() {
        return fundsItem;
    }

    private FundsItemBean fundsItem;

    public EnterpricesItemBean getEnterpricesItem() {
        return enterpricesItem;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The only field with a setter; the explicit 0 matches Java's default for int, so a new
     * instance reports index 0 before setIndex runs.
     */
    private int index = 0;

    /**
     * The seven item beans share one shape, a single resultData list with a getter; an item bean
     * never filled stays null, so check getBrandItem() and its peers before calling
     * getResultData().
     */
    public static class BrandItemBean {
        private List<SearchNamesBean> resultData;


        public List<SearchNamesBean> getResultData() {
            return resultData;
        }


    }

    public static class EnterpricesItemBean {
        private List<SearchNamesBean> resultData;

        public List<SearchNamesBean> getResultData() {
            return resultData;
        }

    }

    public static class OrgsItemBean {
        private List<SearchNamesBean> resultData;

        public List<SearchNamesBean> getResultData() {
            return resultData;
        }

    }

    public static class LpsItemBean {
        private List<SearchNamesBean> resultData;


        public List<SearchNamesBean> getResultData() {
            return resultData;
        }
    }

    public static class FundsItemBean {

        private List<SearchNamesBean> resultData;

        public List<SearchNamesBean> getResultData() {
            return resultData;
        }
    }

    public static class PersonsItemBean {
        private List<SearchNamesBean> resultData;

        public List<SearchNamesBean> getResultData() {
            return resultData;
        }
    }

    public static class AgencyItemBean {
        private List<SearchNamesBean> resultData;

        public List<SearchNamesBean> getResultData() {
            return resultData;
        }
    }
}
