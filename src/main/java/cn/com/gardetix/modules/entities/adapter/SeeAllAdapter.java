/*
 * Feeds one RecyclerView list that can show twenty kinds of rows: investment and exit events,
 * insight items, brand sections, chain brand events and IPO companies. The constructor pairs each
 * kind with its own DataListManager and registers a binder for it. Each setter then loads one page
 * of data into one manager. A caller sends page 1 to replace a section and later pages to extend
 * it. A manager that stays empty adds no rows, so one adapter can serve a screen that fills only
 * the sections it needs.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.data.model.Insight.CompanyInfoViewModel;
import cn.com.gardetix.data.model.Insight.EventInfoViewModel;
import cn.com.gardetix.data.model.Insight.InsightReportViewModel;
import cn.com.gardetix.data.model.Insight.TopInvestViewModel;
import cn.com.gardetix.data.model.brand.BrandExitViewModel;
import cn.com.gardetix.data.model.brand.BrandFaEventViewModel;
import cn.com.gardetix.data.model.brand.BrandFundListViewModel;
import cn.com.gardetix.data.model.brand.BrandFundViewModel;
import cn.com.gardetix.data.model.brand.BrandGpItemViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestEventViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestorItemViewModel;
import cn.com.gardetix.data.model.brand.BrandLpViewModel;
import cn.com.gardetix.data.model.brand.BrandOthersViewModel;
import cn.com.gardetix.data.model.brand.BrandSuspectedViewModel;
import cn.com.gardetix.data.model.brand.BrandTeamViewModel;
import cn.com.gardetix.data.model.entities.CompanyIpoViewModel;
import cn.com.gardetix.data.model.entities.ExitInvestViewModel;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.data.model.industrychain.BrandEventViewModel;
import cn.com.gardetix.modules.brand.binder.BrandExitEventItemBinder;
import cn.com.gardetix.modules.brand.binder.BrandFaEventBinder;
import cn.com.gardetix.modules.brand.binder.BrandFundBinder;
import cn.com.gardetix.modules.brand.binder.BrandFundListBinder;
import cn.com.gardetix.modules.brand.binder.BrandGPBinder;
import cn.com.gardetix.modules.brand.binder.BrandInvestmentEventBinder;
import cn.com.gardetix.modules.brand.binder.BrandInvestorBinder;
import cn.com.gardetix.modules.brand.binder.BrandLpListBinder;
import cn.com.gardetix.modules.brand.binder.BrandOthersBinder;
import cn.com.gardetix.modules.brand.binder.BrandRankingsBinder;
import cn.com.gardetix.modules.brand.binder.BrandSuspectedBinder;
import cn.com.gardetix.modules.brand.binder.BrandTeamBinder;
import cn.com.gardetix.modules.entities.binder.ExitInvestEventItemBinder;
import cn.com.gardetix.modules.entities.binder.InvestmentEventItemBinder;
import cn.com.gardetix.modules.entities.binder.IpoCompanyItemBinder;
import cn.com.gardetix.modules.industrychain.binder.ChainBrandEventBinder;
import cn.com.gardetix.modules.insight.binder.InsightCompanyItemBinder;
import cn.com.gardetix.modules.insight.binder.InsightEventBinder;
import cn.com.gardetix.modules.insight.binder.InsightReportBinder;
import cn.com.gardetix.modules.insight.binder.InvestorExitTopBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

/**
 * RecyclerAdapter joins the lists of all managers added to it into one list and draws each item
 * with the registered binder whose canBindData accepts it, so every manager's element type needs a
 * binder that accepts it.
 */
public class SeeAllAdapter extends RecyclerAdapter {

    /**
     * Every manager in this block is created in the constructor and never reassigned, so the
     * setters use them without null checks.
     */
    private DataListManager<InvestEventViewModel> investmentEvent;
    private DataListManager<ExitInvestViewModel> exitEvent;
    private DataListManager<TopInvestViewModel> top;
    private DataListManager<EventInfoViewModel> event;
    private DataListManager<CompanyInfoViewModel> company;
    private DataListManager<InsightReportViewModel> report;
    /**
     * Holds BrandTeamViewModel rows and is filled only by setBrandTeamData.
     */
    private DataListManager<BrandTeamViewModel> manager;
    private DataListManager<BrandFundViewModel> brandFund;
    /**
     * The only manager whose items are plain strings rather than view models; these rows show only
     * if a registered binder accepts String items.
     */
    private DataListManager<String> brandRankings;
    private DataListManager<BrandExitViewModel> brandExit;
    private DataListManager<BrandInvestEventViewModel> brandInvestEvent;
    /**
     * Holds BrandFundListViewModel rows and is filled by setBrandFundListData, not by the brand
     * investment event setter.
     */
    private DataListManager<BrandFundListViewModel> brandInvestFund;
    private DataListManager<BrandFaEventViewModel> brandFaEvent;
    private DataListManager<BrandGpItemViewModel> brandGp;
    private DataListManager<BrandInvestorItemViewModel> brandInvestor;
    private DataListManager<BrandOthersViewModel> brandOthers;
    private DataListManager<BrandSuspectedViewModel> brandSuspected;
    private DataListManager<BrandLpViewModel> brandLp;
    private DataListManager<BrandEventViewModel> chainBrandEventManager;
    private DataListManager<CompanyIpoViewModel> ipoCompanyManager;

    /**
     * Each manager is built with this adapter so that changes to its list reach the adapter, is
     * added in turn, and gets a binder. The order of addDataManager calls fixes the order of
     * sections on screen, from investment events first down to IPO companies last.
     */
    public SeeAllAdapter(){
        investmentEvent = new DataListManager<>(this);
        addDataManager(investmentEvent);
        registerBinder(new InvestmentEventItemBinder());

        exitEvent = new DataListManager<>(this);
        addDataManager(exitEvent);
        registerBinder(new ExitInvestEventItemBinder());

        top = new DataListManager<>(this);
        addDataManager(top);
        registerBinder(new InvestorExitTopBinder());

        event = new DataListManager<>(this);
        addDataManager(event);
        registerBinder(new InsightEventBinder());

        company = new DataListManager<>(this);
        addDataManager(company);
        registerBinder(new InsightCompanyItemBinder());

        report = new DataListManager<>(this);
        addDataManager(report);
        registerBinder(new InsightReportBinder());


        // The brand sections start here, after the six investment, exit and insight sections
        // above.
        manager = new DataListManager<>(this);
        addDataManager(manager);
        registerBinder(new BrandTeamBinder());

        brandFund = new DataListManager<>(this);
        addDataManager(brandFund);
        registerBinder(new BrandFundBinder());

        brandRankings = new DataListManager<>(this);
        addDataManager(brandRankings);
        registerBinder(new BrandRankingsBinder());

        brandExit = new DataListManager<>(this);
        addDataManager(brandExit);
        registerBinder(new BrandExitEventItemBinder());

        brandInvestEvent = new DataListManager<>(this);
        addDataManager(brandInvestEvent);
        registerBinder(new BrandInvestmentEventBinder());

        brandInvestFund = new DataListManager<>(this);
        addDataManager(brandInvestFund);
        registerBinder(new BrandFundListBinder());

        brandFaEvent = new DataListManager<>(this);
        addDataManager(brandFaEvent);
        registerBinder(new BrandFaEventBinder());

        brandGp = new DataListManager<>(this);
        addDataManager(brandGp);
        registerBinder(new BrandGPBinder());

        brandInvestor = new DataListManager<>(this);
        addDataManager(brandInvestor);
        registerBinder(new BrandInvestorBinder());

        brandOthers = new DataListManager<>(this);
        addDataManager(brandOthers);
        registerBinder(new BrandOthersBinder());

        brandSuspected = new DataListManager<>(this);
        addDataManager(brandSuspected);
        registerBinder(new BrandSuspectedBinder());

        brandLp = new DataListManager<>(this);
        addDataManager(brandLp);
        registerBinder(new BrandLpListBinder());

        // Chain brand events and IPO companies are added last, so their rows follow all brand
        // sections.
        chainBrandEventManager = new DataListManager<>(this);
        addDataManager(chainBrandEventManager);
        registerBinder(new ChainBrandEventBinder());

        ipoCompanyManager = new DataListManager<>(this);
        addDataManager(ipoCompanyManager);
        registerBinder(new IpoCompanyItemBinder());

    }

    /**
     * Page 1 replaces the whole section, and any other page number, including 0 or a negative one,
     * appends. For example, page 1 with 20 items and then page 2 with 20 items gives 40 rows, and
     * loading page 1 again drops back to its new 20. Every setter below keeps this rule for its
     * own manager.
     */
    public void setInvestmentEventData(List<InvestEventViewModel> data, int page){
        // Testing for page 1 is what resets the section; without it, loading the first page again
        // would stack its rows after the old ones.
        if (page == 1) {
            // An empty list here clears the section, while an empty list on a later page leaves it
            // unchanged.
            investmentEvent.set(data);
        }else{
            investmentEvent.addAll(data);
        }
    }

    public void setExitInvestData(List<ExitInvestViewModel> data, int page){
        if (page == 1) {
            exitEvent.set(data);
        }else{
            exitEvent.addAll(data);
        }
    }

    /**
     * Sections are independent: loading this one never clears or reorders any other manager's
     * rows.
     */
    public void setTopExitInvestData(List<TopInvestViewModel> data, int page){
        if (page == 1) {
            top.set(data);
        }else{
            top.addAll(data);
        }
    }

    public void setEventData(List<EventInfoViewModel> data, int page){
        if (page == 1) {
            event.set(data);
        }else{
            event.addAll(data);
        }
    }

    public void setCompanyData(List<CompanyInfoViewModel> data, int page){
        if (page == 1) {
            company.set(data);
        }else{
            company.addAll(data);
        }
    }

    public void setReportData(List<InsightReportViewModel> data, int page){
        if (page == 1) {
            report.set(data);
        }else{
            report.addAll(data);
        }
    }

    /**
     * Writes into the field named manager.
     */
    public void setBrandTeamData(List<BrandTeamViewModel> data, int page){
        if (page == 1) {
            manager.set(data);
        }else{
            manager.addAll(data);
        }
    }

    public void setBrandFundData(List<BrandFundViewModel> data, int page){
        if (page == 1) {
            brandFund.set(data);
        }else{
            brandFund.addAll(data);
        }
    }

    /**
     * Rankings come as bare strings and follow the same page-1-replaces rule.
     */
    public void setRankingsData(List<String> data, int page){
        if (page == 1) {
            brandRankings.set(data);
        }else{
            brandRankings.addAll(data);
        }
    }

    public void setBrandExitData(List<BrandExitViewModel> data, int page){
        if (page == 1) {
            brandExit.set(data);
        }else{
            brandExit.addAll(data);
        }
    }
    public void setBrandInvestEventData(List<BrandInvestEventViewModel> data, int page){
        if (page == 1) {
            brandInvestEvent.set(data);
        }else{
            brandInvestEvent.addAll(data);
        }
    }

    /**
     * Targets brandInvestFund, whose rows are BrandFundListViewModel.
     */
    public void setBrandFundListData(List<BrandFundListViewModel> data, int page){
        if (page == 1) {
            brandInvestFund.set(data);
        }else{
            brandInvestFund.addAll(data);
        }
    }

    /**
     * Targets brandFaEvent.
     */
    public void setFaListData(List<BrandFaEventViewModel> data, int page){
        if (page == 1) {
            brandFaEvent.set(data);
        }else{
            brandFaEvent.addAll(data);
        }
    }

    public void setGpListData(List<BrandGpItemViewModel> data, int page){
        if (page == 1) {
            brandGp.set(data);
        }else{
            brandGp.addAll(data);
        }
    }

    public void setBrandInvestorData(List<BrandInvestorItemViewModel> data, int page){
        if (page == 1) {
            brandInvestor.set(data);
        }else{
            brandInvestor.addAll(data);
        }
    }

    public void setBrandOthersData(List<BrandOthersViewModel> data, int page){
        if (page == 1) {
            brandOthers.set(data);
        }else{
            brandOthers.addAll(data);
        }
    }

    public void setBrandSuspectedData(List<BrandSuspectedViewModel> data, int page){
        if (page == 1) {
            brandSuspected.set(data);
        }else{
            brandSuspected.addAll(data);
        }
    }

    public void setBrandLpListData(List<BrandLpViewModel> data, int page){
        if (page == 1) {
            brandLp.set(data);
        }else{
            brandLp.addAll(data);
        }
    }

    /**
     * The BrandEventViewModel here comes from the industrychain model package, not from the brand
     * one.
     */
    public void setChainBrandEventData(List<BrandEventViewModel> data, int page){
        if (page == 1) {
            chainBrandEventManager.set(data);
        }else{
            chainBrandEventManager.addAll(data);
        }
    }

    /**
     * Targets ipoCompanyManager, the last section in the list.
     */
    public void setIpoCompanyData(List<CompanyIpoViewModel> data, int page){
        if (page == 1) {
            ipoCompanyManager.set(data);
        }else{
            ipoCompanyManager.addAll(data);
        }
    }
}
