/*
 * Shows mixed search results in one RecyclerView list, with one section for each result kind:
 * companies, tags, brands, orgs, funds, LPs, agencies, persons and reports. The constructor adds
 * one DataListManager for each kind and registers one binder for each. setData then refills every
 * section from a single SearchData response. Every call overwrites all nine sections, so a kind
 * that is missing from the response becomes empty and does not keep items from an earlier search.
 */
package cn.com.gardetix.modules.search.adapter;

import android.content.Context;

import cn.com.gardetix.data.model.search.SearchData;
import cn.com.gardetix.modules.search.binder.SearchAgencyBinder;
import cn.com.gardetix.modules.search.binder.SearchBrandBinder;
import cn.com.gardetix.modules.search.binder.SearchCompanyBinder;
import cn.com.gardetix.modules.search.binder.SearchFundBinder;
import cn.com.gardetix.modules.search.binder.SearchLpBinder;
import cn.com.gardetix.modules.search.binder.SearchOrgBinder;
import cn.com.gardetix.modules.search.binder.SearchPersonBinder;
import cn.com.gardetix.modules.search.binder.SearchReportBinder;
import cn.com.gardetix.modules.search.binder.SearchTagBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerAdapter {
    /**
     * Created in its field initializer, which runs before the constructor body, so it already
     * exists when the constructor adds it first.
     */
    private DataListManager<SearchData.CompanysBean> enterMgr = new DataListManager<>(this);
    private DataListManager<SearchData.TagsBean> tagMgr;
    private DataListManager<SearchData.BrandBean> brandMgr;
    private DataListManager<SearchData.OrgsBean> orgMgr;;
    private DataListManager<SearchData.FundsBean> fundMgr;
    private DataListManager<SearchData.LpsBean> lpMgr;
    private DataListManager<SearchData.AgencyBean> agencyMgr;
    private DataListManager<SearchData.PersonBean> personMgr;
    private DataListManager<SearchData.ReportBean> reportMgr;

    /**
     * The managers are added in a fixed sequence, companies first and reports last, and that is
     * the order their sections follow each other in the list. The binder registration below uses a
     * different sequence and does not change the section order.
     */
    public SearchAdapter(Context context) {
        addDataManager(enterMgr);
        tagMgr = new DataListManager<>(this);
        addDataManager(tagMgr);
        brandMgr = new DataListManager<>(this);
        addDataManager(brandMgr);
        orgMgr = new DataListManager<>(this);
        addDataManager(orgMgr);
        fundMgr = new DataListManager<>(this);
        addDataManager(fundMgr);
        lpMgr = new DataListManager<>(this);
        addDataManager(lpMgr);
        agencyMgr = new DataListManager<>(this);
        addDataManager(agencyMgr);
        personMgr = new DataListManager<>(this);
        addDataManager(personMgr);
        reportMgr = new DataListManager<>(this);
        addDataManager(reportMgr);
        // Registers one binder for each result kind; each item is drawn by the registered binder
        // that matches its type.
        registerBinder(new SearchCompanyBinder());
        registerBinder(new SearchTagBinder());
        registerBinder(new SearchBrandBinder());
        registerBinder(new SearchFundBinder());
        registerBinder(new SearchLpBinder());
        registerBinder(new SearchOrgBinder());
        registerBinder(new SearchAgencyBinder());
        registerBinder(new SearchPersonBinder());
        registerBinder(new SearchReportBinder());
    }

    public void setData(SearchData data) {
        // A null response empties all nine sections, so no result from a previous search stays on
        // screen.
        if (data == null){
            brandMgr.set(new ArrayList<SearchData.BrandBean>());
            enterMgr.set(new ArrayList<SearchData.CompanysBean>());
            tagMgr.set(new ArrayList<SearchData.TagsBean>());
            fundMgr.set(new ArrayList<SearchData.FundsBean>());
            lpMgr.set(new ArrayList<SearchData.LpsBean>());
            orgMgr.set(new ArrayList<SearchData.OrgsBean>());
            agencyMgr.set(new ArrayList<SearchData.AgencyBean>());
            personMgr.set(new ArrayList<SearchData.PersonBean>());
            reportMgr.set(new ArrayList<SearchData.ReportBean>());
            return;
        }
        // Each list is null-checked and replaced by an empty list, so set never receives null, and
        // a kind absent from the response simply shows no rows. The sections are filled in a
        // different order from the one they are displayed in. This does no harm because each
        // manager holds only its own section.
        List<SearchData.BrandBean> brands = data.getBrands();
        if (null == brands) {
            brands = new ArrayList<>();
        }
        brandMgr.set(brands);

        List<SearchData.CompanysBean> enterprices = data.getEnterprices();
        if (null == enterprices) {
            enterprices = new ArrayList<>();
        }
        enterMgr.set(enterprices);
        List<SearchData.TagsBean> tags = data.getTags();
        if (null == tags) {
            tags = new ArrayList<>();
        }
        tagMgr.set(tags);
        List<SearchData.FundsBean> funds = data.getFunds();
        if (null == funds) {
            funds = new ArrayList<>();
        }
        fundMgr.set(funds);
        List<SearchData.OrgsBean> orgs = data.getOrgs();
        if (null == orgs) {
            orgs = new ArrayList<>();
        }
        orgMgr.set(orgs);

        List<SearchData.LpsBean> lps = data.getLps();
        if (null == lps) {
            lps = new ArrayList<>();
        }
        lpMgr.set(lps);
        List<SearchData.AgencyBean> agencys = data.getAgencys();
        if (null == agencys) {
            agencys = new ArrayList<>();
        }
        agencyMgr.set(agencys);

        List<SearchData.PersonBean> persons = data.getPersons();
        if (null == persons) {
            persons = new ArrayList<>();
        }
        personMgr.set(persons);
        List<SearchData.ReportBean> reports = data.getReports();
        if (null == reports) {
            reports = new ArrayList<>();
        }
        reportMgr.set(reports);

    }
}
