/*
 * Builds a right-side filter drawer that shows its own stack of filter sections for each search
 * kind and turns the user's picks into a search-options object. showDrawer empties the container,
 * adds sections in a fixed order for the chosen kind and restores any options saved at the last
 * done press. The done button reads those same sections back by position, so each init method and
 * its case in onViewClicked must add and read the same section classes in the same order.
 * Industry, area and level-tag trees load from the file cache, and brand areas come from a network
 * call, all without blocking; a drawer opened before they arrive shows those sections empty.
 */
package cn.com.gardetix.modules.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.brand.BrandSearchOptions;
import cn.com.gardetix.data.model.dictionary.Dict;
import cn.com.gardetix.data.model.dictionary.DictArea;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.dictionary.DictReportType;
import cn.com.gardetix.data.model.dictionary.DictRound;
import cn.com.gardetix.data.model.dictionary.LevelTag;
import cn.com.gardetix.data.model.searchoptions.AgencySearchOptions;
import cn.com.gardetix.data.model.searchoptions.AmountSearchParam;
import cn.com.gardetix.data.model.searchoptions.AreaSearchParam;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.data.model.searchoptions.ExitsSearchOptions;
import cn.com.gardetix.data.model.searchoptions.FinancingSearchOptions;
import cn.com.gardetix.data.model.searchoptions.FundSearchOptions;
import cn.com.gardetix.data.model.searchoptions.IndustrySearchParam;
import cn.com.gardetix.data.model.searchoptions.InvestorSearchOptions;
import cn.com.gardetix.data.model.searchoptions.LPSearchOptions;
import cn.com.gardetix.data.model.searchoptions.MASearchOptions;
import cn.com.gardetix.data.model.searchoptions.NewIssueSearchOptions;
import cn.com.gardetix.data.model.searchoptions.PeopleSearchOptions;
import cn.com.gardetix.data.model.searchoptions.PublishOrgSearchParam;
import cn.com.gardetix.data.model.searchoptions.ReportImageSearchOptions;
import cn.com.gardetix.data.model.searchoptions.ReportPageParam;
import cn.com.gardetix.data.model.searchoptions.ReportSearchOptions;
import cn.com.gardetix.data.model.searchoptions.SearchOptions;
import cn.com.gardetix.data.model.searchoptions.TagSearchParam;
import cn.com.gardetix.data.model.searchoptions.TimeSearchParam;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.filter.model.MultiLevelItem;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.filter.section.AmountSection;
import cn.com.gardetix.modules.filter.section.BrandAmountSection;
import cn.com.gardetix.modules.filter.section.DateSection;
import cn.com.gardetix.modules.filter.section.ExpandableLevelSection;
import cn.com.gardetix.modules.filter.section.MultiLevelSection;
import cn.com.gardetix.modules.filter.section.ReportDateSection;
import cn.com.gardetix.modules.filter.section.ReportSourceSection;
import cn.com.gardetix.modules.filter.section.SectionView;
import cn.com.gardetix.modules.filter.section.SingleLevelSection;
import cn.com.gardetix.modules.filter.section.TagSection;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.KeyBoardUtils;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.reservoir.Reservoir;
import cn.com.gardetix.utils.reservoir.ReservoirGetCallback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SearchDrawer extends FrameLayout {

    /**
     * Kind codes passed to showDrawer and isDefaultOptions and handed back through
     * OnSearchDoneListener. The value stored in type decides which section layout the done button
     * expects to find in the container.
     */
    public static final int TYPE_COMPANY = 1;
    public static final int TYPE_INVESTOR = 2;
    public static final int TYPE_FUND = 3;
    public static final int TYPE_LP = 4;
    public static final int TYPE_AGENCY = 5;
    public static final int TYPE_PEOPLE = 6;
    public static final int TYPE_FINANCING = 7;
    public static final int TYPE_MA = 8;
    public static final int TYPE_EXITS = 9;
    public static final int TYPE_NEW_ISSUE = 10;
    public static final int TYPE_REPORT = 11;
    public static final int TYPE_BRAND = 12;

    /**
     * Report-image kind. isDefaultOptions has no case for it or for TYPE_BRAND, so both always
     * count as default there.
     */
    public static final int TYPE_REPORT_IMG = 13;


    /**
     * Holds the section views in the order they were added. getSection indexes into it, so a
     * section's child position is the only way done finds it again.
     */
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Scrolled back to the top on every showDrawer, so a newly built kind never opens part-way
     * down.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Set through setDrawerLayout and null until then. Every open and close goes through it, so
     * that call must come before showDrawer or any header button press.
     */
    private DrawerLayout drawerLayout;
    /**
     * Kind last shown by showDrawer. The done branch switches on it to know which section classes
     * sit at which index.
     */
    private int type;

    /**
     * Optional. When it is null, done still builds and stores the options but neither reports them
     * nor closes the drawer.
     */
    private OnSearchDoneListener onSearchDoneListener;

    /**
     * Filled asynchronously in the constructor. It stays null if the cache read fails or hasn't
     * finished yet, and newMultiLevelSource then yields an empty list, so the section appears with
     * no choices instead of throwing.
     */
    private List<MultiLevelItem> industrySource;
    private List<MultiLevelItem> areaSource;
    private List<MultiLevelItem> levelTagSource;
    /**
     * Starts empty rather than null and is refilled in place by getBrandAreas. A brand drawer
     * shows whatever has arrived by the time initBrandDrawer copies it.
     */
    private List<SingleLevelItem> brandAreaSource = new ArrayList<>();

    //保存筛选后的搜索对象
    public CompanySearchOptions companyOptions;
    /**
     * Last options built for each kind. They outlive showDrawer calls, so reopening a kind
     * restores the previous picks, and isDefaultOptions reads them. Each is replaced whole on the
     * next done for that kind.
     */
    private InvestorSearchOptions investorOptions;
    private LPSearchOptions lpOptions;
    private FundSearchOptions fundOptions;
    private AgencySearchOptions agencyOptions;
    private PeopleSearchOptions peopleOptions;
    private FinancingSearchOptions financingOptions;
    private MASearchOptions maOptions;
    private ExitsSearchOptions exitsOptions;
    private NewIssueSearchOptions newIssueOptions;

    private ReportSearchOptions reportOptions;
    private ReportImageSearchOptions reportImageOptions;
    private BrandSearchOptions brandOptions;

    /**
     * Inflates view_filter into this view and binds container and scrollView before anything else
     * uses them. It then starts three cache reads and one network call. None of them blocks, so
     * the source fields fill in later on their own, in no fixed order.
     */
    public SearchDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_filter, this);
        ButterKnife.bind(this);

        //Industry
        Type type_industry = new TypeToken<List<DictIndustry>>() {
        }.getType();
        // Converts the cached industry dictionary into a tree through FilterUtil. Multi-level
        // industry sections use the whole tree; the report drawer keeps only its top level.
        Reservoir.getAsync(Constants.FileCacheKeys.DICT_INDUSTRY, type_industry, new ReservoirGetCallback<List<DictIndustry>>() {
            @Override
            public void onSuccess(List<DictIndustry> dictIndustries) {
                industrySource = FilterUtil.buildIndustryLevelItems(dictIndustries);
            }

            // A failed read is ignored and leaves industrySource null. Any section built from it
            // then gets an empty source list instead of an error; the area and level-tag reads
            // below behave the same way.
            @Override
            public void onFailure(Exception e) {
            }
        });

        //Area
        Type type_area = new TypeToken<List<DictArea>>() {
        }.getType();

        // The area tree feeds the 地区 section used by every kind except report, brand and report
        // image.
        Reservoir.getAsync(Constants.FileCacheKeys.DICT_AREA, type_area, new ReservoirGetCallback<List<DictArea>>() {

            @Override
            public void onSuccess(List<DictArea> dictAreas) {
                areaSource = FilterUtil.buildAreaLevelItems(dictAreas);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });

        //LevelTag
        Type type_level_tag = new TypeToken<List<LevelTag>>() {
        }.getType();

        // The level-tag tree feeds the 领域 section that heads the company, investor, fund,
        // financing, M&A, exits and new-issue drawers.
        Reservoir.getAsync(Constants.FileCacheKeys.DICT_LEVEL_TAG, type_level_tag, new ReservoirGetCallback<List<LevelTag>>() {
            @Override
            public void onSuccess(List<LevelTag> levelTags) {
                levelTagSource = FilterUtil.buildLevelTagLevelItems(levelTags);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });

        // Brand headquarters areas come from the server, not the file cache, and are kept in
        // brandAreaSource.
        getBrandAreas();
    }

    /**
     * Handles the three header buttons. back only closes the drawer. reset resets every section
     * now shown. done reads the sections for the current type by index, builds a fresh options
     * object, stores it in that kind's field and hands it to the listener.
     */
    @OnClick({R.id.done, R.id.back, R.id.reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closing saves nothing. The stored options stay as they were at the last done, so
                // picks changed since then are lost on the next showDrawer.
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.done:
                switch (type) {
                    case TYPE_COMPANY:
                        // A new object each time, so a later done replaces the previous options
                        // instead of merging into them; anything not selected now is simply
                        // absent.
                        companyOptions = new CompanySearchOptions();

                        // Indexes 0 to 4 match the order initCompanyDrawer adds sections: level
                        // tags, rounds, area, listing status, founding date. Adding or moving a
                        // section there without changing these indexes makes the casts throw
                        // ClassCastException.
                        MultiLevelSection tagSection = (MultiLevelSection) getSection(0);
                        List<String> tagData = tagSection.getSelectedData();
                        TagSearchParam tagSearchParam = new TagSearchParam();
                        // Section ids are strings. toIntegerList drops any that aren't numeric, so
                        // ["3","x"] becomes [3] and the bad id just disappears from the search.
                        tagSearchParam.setTags(toIntegerList(tagData));
                        companyOptions.setTag(tagSearchParam);

                        SingleLevelSection roundSection = (SingleLevelSection) getSection(1);
                        List<String> roundData = roundSection.getSelectedData();
                        companyOptions.setInvestRounds(toIntegerList(roundData));

                        MultiLevelSection areaSection = (MultiLevelSection) getSection(2);
                        AreaSearchParam areaSearchParam = new AreaSearchParam();
                        // Area ids stay as strings inside AreaSearchParam, unlike tags and rounds,
                        // which become integers.
                        areaSearchParam.setAreaData(areaSection.getSelectedData());
                        companyOptions.setArea(areaSearchParam);

                        SingleLevelSection singleLevelSection = (SingleLevelSection) getSection(3);
                        List<String> companyStatus = singleLevelSection.getSelectedData();
                        // Listing-status values pass on as the raw dictionary strings, with no
                        // integer conversion.
                        companyOptions.setCompanyStatus(companyStatus);

                        DateSection dateSection = (DateSection) getSection(4);
                        List<TimeSearchParam> times = dateSection.getData();
                        companyOptions.setTimes(times);

                        // The drawer closes only when a listener is set. The options are stored in
                        // the field either way.
                        if (onSearchDoneListener != null) {
                            onSearchDoneListener.onSearchDone(TYPE_COMPANY, companyOptions);
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        }
                        break;
                    case TYPE_INVESTOR:
                        investorOptions = new InvestorSearchOptions();

                        // Order from initInvestorDrawer: level tags (titled 投资领域), GP type, area,
                        // founding date. Four sections, so the date is at index 3.
                        MultiLevelSection industrySection = (MultiLevelSection) getSection(0);
                        List<String> industryData = industrySection.getSelectedData();
                        TagSearchParam tagSearchParam1 = new TagSearchParam();
                        tagSearchParam1.setTags(toIntegerList(industryData));
                        investorOptions.setTag(tagSearchParam1);

                        SingleLevelSection orgTypeSection = (SingleLevelSection) getSection(1);
                        investorOptions.setOrgTypes(toIntegerList(orgTypeSection.getSelectedData()));

                        MultiLevelSection areaSection1 = (MultiLevelSection) getSection(2);
                        AreaSearchParam areaSearchParam1 = new AreaSearchParam();
                        areaSearchParam1.setAreaData(areaSection1.getSelectedData());
                        investorOptions.setArea(areaSearchParam1);

                        DateSection dateSection1 = (DateSection) getSection(3);
                        List<TimeSearchParam> times1 = dateSection1.getData();
                        investorOptions.setTimes(times1);

                        if (onSearchDoneListener != null) {
                            onSearchDoneListener.onSearchDone(TYPE_INVESTOR, investorOptions);
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        }
                        break;
                    case TYPE_FUND:
                        fundOptions = new FundSearchOptions();

                        // Order from initFundDrawer: level tags, fund type, area, fundraising
                        // date.
                        MultiLevelSection industrySection1 = (MultiLevelSection) getSection(0);
                        List<String> industryData1 = industrySection1.getSelectedData();
                        TagSearchParam tagSearchParam2 = new TagSearchParam();
                        tagSearchParam2.setTags(toIntegerList(industryData1));
                        fundOptions.setTag(tagSearchParam2);

                        SingleLevelSection fundType = (SingleLevelSection) getSection(1);
                        fundOptions.setFundTypes(toIntegerList(fundType.getSelectedData()));

                        MultiLevelSection areaSection2 = (MultiLevelSection) getSection(2);
                        AreaSearchParam areaSearchParam2 = new AreaSearchParam();
                        areaSearchParam2.setAreaData(areaSection2.getSelectedData());
                        fundOptions.setArea(areaSearchParam2);

                        DateSection fundDateSection = (DateSection) getSection(3);
                        List<TimeSearchParam> times2 = fundDateSection.getData();
                        fundOptions.setTimes(times2);

                        if (onSearchDoneListener != null) {
                            onSearchDoneListener.onSearchDone(TYPE_FUND, fundOptions);
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        }
                        break;
                    case TYPE_LP:
                        lpOptions = new LPSearchOptions();

                        // Order from initLPDrawer: capital source, LP type, area. Sources stay
                        // strings while LP types become integers. There is no date section, so
                        // index 2 is the last one.
                        SingleLevelSection sourceSection3 = (SingleLevelSection) getSection(0);
                        lpOptions.setSources(sourceSection3.getSelectedData());

                        SingleLevelSection lpTypeSection3 = (SingleLevelSection) getSection(1);
                        lpOptions.setLpTypes(toIntegerList(lpTypeSection3.getSelectedData()));

                        MultiLevelSection areaSection3 = (MultiLevelSection) getSection(2);
                        AreaSearchParam areaSearchParam3 = new AreaSearchParam();
                        areaSearchParam3.setAreaData(areaSection3.getSelectedData());
                        lpOptions.setArea(areaSearchParam3);

                        if (onSearchDoneListener != null) {
                            onSearchDoneListener.onSearchDone(TYPE_LP, lpOptions);
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        }
                        break;
                    case TYPE_AGENCY:
                        agencyOptions = new AgencySearchOptions();

                        // Order from initAgencyDrawer: the fixed agency-type list, rounds (titled
                        // 参与轮次), area.
                        SingleLevelSection agencyTypeSection4 = (SingleLevelSection) getSection(0);
                        agencyOptions.setAgencyTypes(toIntegerList(agencyTypeSection4.getSelectedData()));

                        SingleLevelSection roundSection4 = (SingleLevelSection) getSection(1);
                        agencyOptions.setInvestRounds(toIntegerList(roundSection4.getSelectedData()));

                        MultiLevelSection areaSection4 = (MultiLevelSection) getSection(2);
                        AreaSearchParam areaSearchParam4 = new AreaSearchParam();
                        areaSearchParam4.setAreaData(areaSection4.getSelectedData());
                        agencyOptions.setArea(areaSearchParam4);

                        if (onSearchDoneListener != null) {
                            onSearchDoneListener.onSearchDone(TYPE_AGENCY, agencyOptions);
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        }
                        break;
                    case TYPE_PEOPLE:
                        break;
                    case TYPE_FINANCING:
                        financingOptions = new FinancingSearchOptions();

                        // Order from initFinancingDrawer: level tags, trimmed rounds, amount,
                        // area, date. The amount section takes index 2, so area and date sit one
                        // place later than in the investor layout.
                        MultiLevelSection industrySection7 = (MultiLevelSection) getSection(0);
                        List<String> industryData7 = industrySection7.getSelectedData();
                        TagSearchParam tagSearchParam7 = new TagSearchParam();
                        tagSearchParam7.setTags(toIntegerList(industryData7));
                        financingOptions.setTag(tagSearchParam7);

                        SingleLevelSection fundType7 = (SingleLevelSection) getSection(1);
                        financingOptions.setInvestRounds(toIntegerList(fundType7.getSelectedData()));

                        // AmountSection already returns the amount parameters, so they go in as
                        // they are.
                        AmountSection amountSection7 = (AmountSection) getSection(2);
                        financingOptions.setMoneys(amountSection7.getData());

                        MultiLevelSection areaSection7 = (MultiLevelSection) getSection(3);
                        AreaSearchParam areaSearchParam7 = new AreaSearchParam();
                        areaSearchParam7.setAreaData(areaSection7.getSelectedData());
                        financingOptions.setArea(areaSearchParam7);

                        DateSection dateSection7 = (DateSection) getSection(4);
                        List<TimeSearchParam> times7 = dateSection7.getData();
                        financingOptions.setTimes(times7);

                        if (onSearchDoneListener != null) {
                            onSearchDoneListener.onSearchDone(TYPE_FINANCING, financingOptions);
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        }
                        break;
                    case TYPE_MA:
                        maOptions = new MASearchOptions();

                        // Order from initMADrawer: level tags, amount, area, date. There is no
                        // round or type section, so amount sits at index 1.
                        MultiLevelSection industrySection8 = (MultiLevelSection) getSection(0);
                        List<String> industryData8 = industrySection8.getSelectedData();
                        TagSearchParam tagSearchParam8 = new TagSearchParam();
                        tagSearchParam8.setTags(toIntegerList(industryData8));
                        maOptions.setTag(tagSearchParam8);

                        AmountSection amountSection8 = (AmountSection) getSection(1);
                        maOptions.setMoneys(amountSection8.getData());

                        MultiLevelSection areaSection8 = (MultiLevelSection) getSection(2);
                        AreaSearchParam areaSearchParam8 = new AreaSearchParam();
                        areaSearchParam8.setAreaData(areaSection8.getSelectedData());
                        maOptions.setArea(areaSearchParam8);

                        DateSection dateSection8 = (DateSection) getSection(3);
                        List<TimeSearchParam> times8 = dateSection8.getData();
                        maOptions.setTimes(times8);

                        if (onSearchDoneListener != null) {
                            onSearchDoneListener.onSearchDone(TYPE_MA, maOptions);
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        }
                        break;
                    case TYPE_EXITS:
                        exitsOptions = new ExitsSearchOptions();

                        // Order from initExitsDrawer: level tags, exit type, amount, area, date.
                        // Exit types stay as strings in setExitStatus.
                        MultiLevelSection industrySection9 = (MultiLevelSection) getSection(0);
                        List<String> industryData9 = industrySection9.getSelectedData();
                        TagSearchParam tagSearchParam9 = new TagSearchParam();
                        tagSearchParam9.setTags(toIntegerList(industryData9));
                        exitsOptions.setTag(tagSearchParam9);

                        SingleLevelSection exitType9 = (SingleLevelSection) getSection(1);
                        exitsOptions.setExitStatus(exitType9.getSelectedData());

                        AmountSection amountSection9 = (AmountSection) getSection(2);
                        exitsOptions.setMoneys(amountSection9.getData());

                        MultiLevelSection areaSection9 = (MultiLevelSection) getSection(3);
                        AreaSearchParam areaSearchParam9 = new AreaSearchParam();
                        areaSearchParam9.setAreaData(areaSection9.getSelectedData());
                        exitsOptions.setArea(areaSearchParam9);

                        DateSection dateSection9 = (DateSection) getSection(4);
                        List<TimeSearchParam> times9 = dateSection9.getData();
                        exitsOptions.setTimes(times9);

                        if (onSearchDoneListener != null) {
                            onSearchDoneListener.onSearchDone(TYPE_EXITS, exitsOptions);
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        }
                        break;
                    case TYPE_NEW_ISSUE:
                        newIssueOptions = new NewIssueSearchOptions();

                        // Order from initNewIssueDrawer: level tags, IPO type, amount (titled
                        // 募集总额), area, date.
                        MultiLevelSection industrySection10 = (MultiLevelSection) getSection(0);
                        List<String> industryData10 = industrySection10.getSelectedData();
                        TagSearchParam tagSearchParam10 = new TagSearchParam();
                        tagSearchParam10.setTags(toIntegerList(industryData10));
                        newIssueOptions.setTag(tagSearchParam10);

                        SingleLevelSection ipoTypes = (SingleLevelSection) getSection(1);
                        newIssueOptions.setIpoTypes(toIntegerList(ipoTypes.getSelectedData()));

                        AmountSection amountSection10 = (AmountSection) getSection(2);
                        newIssueOptions.setMoneys(amountSection10.getData());

                        MultiLevelSection areaSection10 = (MultiLevelSection) getSection(3);
                        AreaSearchParam areaSearchParam10 = new AreaSearchParam();
                        areaSearchParam10.setAreaData(areaSection10.getSelectedData());
                        newIssueOptions.setArea(areaSearchParam10);

                        DateSection dateSection10 = (DateSection) getSection(4);
                        List<TimeSearchParam> times10 = dateSection10.getData();
                        newIssueOptions.setTimes(times10);

                        if (onSearchDoneListener != null) {
                            onSearchDoneListener.onSearchDone(TYPE_NEW_ISSUE, newIssueOptions);
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        }
                        break;
                    case TYPE_REPORT:
                        reportOptions = new ReportSearchOptions();

                        // Order from initReportDrawer: report type, flat industry, publishing
                        // source, special tags, page count, report date. Six sections, and the
                        // industry and source positions hold ExpandableLevelSection and
                        // ReportSourceSection rather than the usual types.
                        SingleLevelSection reportType10 = (SingleLevelSection) getSection(0);
                        reportOptions.setReportTypes(toIntegerList(reportType10.getSelectedData()));

                        ExpandableLevelSection industrySection11 = (ExpandableLevelSection) getSection(1);
                        IndustrySearchParam industrySearchParam = new IndustrySearchParam();
                        // Industry picks go into IndustrySearchParam rather than TagSearchParam,
                        // and the ids stay strings.
                        industrySearchParam.setIndustryData(industrySection11.getSelectedData());
                        reportOptions.setIndustries(industrySearchParam);

                        ReportSourceSection orgNames10 = (ReportSourceSection) getSection(2);
                        PublishOrgSearchParam publishOrgSearchParam = new PublishOrgSearchParam();
                        // Only the publishing-organisation list is taken from the section's own
                        // param and put into a new PublishOrgSearchParam.
                        publishOrgSearchParam.setPublishOrgData(orgNames10.getData().getPublishOrgData());
                        reportOptions.setPublishOrgs(publishOrgSearchParam);

                        SingleLevelSection tagSection11 = (SingleLevelSection) getSection(3);
                        reportOptions.setReportTags(toIntegerList(tagSection11.getSelectedData()));

                        SingleLevelSection pageSection = (SingleLevelSection) getSection(4);
                        // Page buckets become ReportPageParam objects. Integer.parseInt is used
                        // here instead of toIntegerList, so each selected id must be numeric; the
                        // ids offered by initReportDrawer are 1, 2 and 3.
                        List<ReportPageParam> pageParams = new ArrayList<>();
                        List<String> pageData = pageSection.getSelectedData();
                        // A null selection leaves pages as an empty list. reportOptions never gets
                        // null pages from this path.
                        if (pageData != null) {
                            for (String str : pageData) {
                                int page = Integer.parseInt(str);
                                pageParams.add(new ReportPageParam(page));
                            }
                        }
                        reportOptions.setPages(pageParams);

                        // ReportDateSection stands at the last index, 5, and gives the same
                        // TimeSearchParam list as DateSection.
                        ReportDateSection dateSection11 = (ReportDateSection) getSection(5);
                        List<TimeSearchParam> times11 = dateSection11.getData();
                        reportOptions.setTimes(times11);

                        if (onSearchDoneListener != null) {
                            onSearchDoneListener.onSearchDone(TYPE_REPORT, reportOptions);
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        }
                        break;
                    case TYPE_BRAND:
                        brandOptions = new BrandSearchOptions();

                        // Order from initBrandDrawer: brand type, brand tags, headquarters area,
                        // capital source, managed amount, founding date.
                        SingleLevelSection brandType12 = (SingleLevelSection) getSection(0);
                        List<String> brandTypeData12 = brandType12.getSelectedData();
                        brandOptions.setBrandType(toIntegerList(brandTypeData12));

                        SingleLevelSection brandTags12 = (SingleLevelSection) getSection(1);
                        List<String> brandTagsData12 = brandTags12.getSelectedData();
                        brandOptions.setTags(toIntegerList(brandTagsData12));

                        SingleLevelSection brandAreas12 = (SingleLevelSection) getSection(2);
                        AreaSearchParam areaSearchParam12 = new AreaSearchParam();
                        // Brand areas are a flat single-level list. Their ids are the raw strings
                        // from getBrandAreas and go into AreaSearchParam as picked.
                        areaSearchParam12.setAreaData(brandAreas12.getSelectedData());
                        brandOptions.setArea(areaSearchParam12);

                        SingleLevelSection brandSources12 = (SingleLevelSection) getSection(3);
                        List<String> brandSourcesData12 = brandSources12.getSelectedData();
                        brandOptions.setMoneySource(toIntegerList(brandSourcesData12));

                        // The section at index 4 is the BrandAmountSection that initBrandDrawer
                        // adds; its amount list is stored as managementAmount.
                        AmountSection amount12 = (AmountSection) getSection(4);
                        List<AmountSearchParam> amountSearchParams = amount12.getData();
                        brandOptions.setManagementAmount(amountSearchParams);

                        DateSection date12 = (DateSection) getSection(5);
                        List<TimeSearchParam> timeSearchParamList = date12.getData();
                        brandOptions.setTimes(timeSearchParamList);

                        if (onSearchDoneListener != null) {
                            onSearchDoneListener.onSearchDone(TYPE_BRAND, brandOptions);
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        }
                        break;
                    case TYPE_REPORT_IMG:
                        reportImageOptions = new ReportImageSearchOptions();

                        // Order from initReportImageDrawer: statistics type, then chart type.
                        // There are only two sections, both converted to integer lists.
                        SingleLevelSection statisticsTypes = (SingleLevelSection) getSection(0);
                        List<String> typesData = statisticsTypes.getSelectedData();
                        reportImageOptions.setStatisticsTypes(toIntegerList(typesData));

                        SingleLevelSection imgTypes = (SingleLevelSection) getSection(1);
                        List<String> imgTypesData = imgTypes.getSelectedData();
                        reportImageOptions.setImgTypes(toIntegerList(imgTypesData));

                        if (onSearchDoneListener != null) {
                            onSearchDoneListener.onSearchDone(TYPE_REPORT_IMG, reportImageOptions);
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        }

                        break;
                }
                break;
            case R.id.reset:
                // Calls reset on each section in the container. The stored options are left alone,
                // so nothing changes for the search until done is pressed, and reopening the
                // drawer before that restores the old picks.
                for (int i = 0; i < getSectionCount(); i++) {
                    SectionView sectionView = getSection(i);
                    sectionView.reset();
                }
                break;
        }
    }

    /**
     * Keeps the drawer locked closed, so a swipe can't open it and showDrawer is the only way in.
     * Once open it unlocks, so a swipe can close it. On close it locks again and hides the
     * keyboard for the closed drawer's view.
     */
    public void setDrawerLayout(final DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        this.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                KeyBoardUtils.hideKeyBoard(getContext(), drawerView);
            }
        });
    }

    /**
     * Rebuilds the drawer from scratch on every call. Old sections are removed, the new ones are
     * added and filled from the saved options, and only then is type updated and the drawer
     * opened. An unknown kind leaves the container empty but still records it and opens the
     * drawer.
     */
    public void showDrawer(int type) {
        // Clearing first matters because getSection counts from 0. Leftover views from the
        // previous kind would shift every position done reads.
        clearSections();
        scrollView.scrollTo(0, 0);

        switch (type) {
            case TYPE_COMPANY:
                initCompanyDrawer();
                break;
            case TYPE_INVESTOR:
                initInvestorDrawer();
                break;
            case TYPE_FUND:
                initFundDrawer();
                break;
            case TYPE_LP:
                initLPDrawer();
                break;
            case TYPE_AGENCY:
                initAgencyDrawer();
                break;
            case TYPE_PEOPLE:
                initPeopleDrawer();
                break;
            case TYPE_FINANCING:
                initFinancingDrawer();
                break;
            case TYPE_MA:
                initMADrawer();
                break;
            case TYPE_EXITS:
                initExitsDrawer();
                break;
            case TYPE_NEW_ISSUE:
                initNewIssueDrawer();
                break;
            case TYPE_REPORT:
                initReportDrawer();
                break;
            case TYPE_BRAND:
                initBrandDrawer();
                break;
            case TYPE_REPORT_IMG:
                initReportImageDrawer();
                break;
        }

        // Set after the sections are built, so by the time done can be pressed, type and the
        // container's layout describe the same kind.
        this.type = type;
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Adds five sections in the order onViewClicked reads them: level tags, rounds, area, listing
     * status from the companyIpoStatus dictionary, and founding date. If company options were
     * saved, each section gets its previous selection back.
     */
    private void initCompanyDrawer() {
        MultiLevelSection industrySection = addLevelTagSection();
        SingleLevelSection roundsSection = addRoundSection();
        MultiLevelSection areaSection = addAreaSection();
        List<SingleLevelItem> companyStatusList = new ArrayList<>();
        // A missing dictionary gives an empty status section rather than an error; the same null
        // check guards every dictionary lookup below.
        List<Dict> companyStatus = DictHelper.getCommonDict("companyIpoStatus");
        if (companyStatus != null) {
            for (Dict dict : companyStatus) {
                // The Dict value becomes the item id and its name the label. The id is what done
                // reads back and stores.
                companyStatusList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }
        SingleLevelSection statusSection = new SingleLevelSection(getContext());
        statusSection.setTitle("上市状态");
        statusSection.setSourceData(companyStatusList);
        addSection(statusSection);

        DateSection dateSection = addDateSection();
        dateSection.setTitle("成立时间");

        if (companyOptions != null) {
            roundsSection.setSelectedData(toStringList(companyOptions.getInvestRounds()));
            dateSection.setSelectedData(companyOptions.getTimes());
            areaSection.setSelectedData(FilterUtil.getAreaSelectedData(companyOptions.getArea()));
            // Tag selection is widened with parent ids through getLevelTagSelectedData, so the
            // parent levels are marked too.
            industrySection.setSelectedData(getLevelTagSelectedData(companyOptions.getTag().getTags()));
            statusSection.setSelectedData(companyOptions.getCompanyStatus());
        }
    }

    /**
     * Four sections: level tags retitled 投资领域, GP type from the orgType dictionary, area, founding
     * date. The order the restore calls run in doesn't matter; only the add order has to match
     * done.
     */
    private void initInvestorDrawer() {
        MultiLevelSection industrySection = addLevelTagSection();
        industrySection.setTitle("投资领域");

        List<SingleLevelItem> orgTypeList = new ArrayList<>();
        List<Dict> orgTypes = DictHelper.getCommonDict("orgType");
        if (orgTypes != null) {
            for (Dict dict : orgTypes) {
                orgTypeList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }

        SingleLevelSection orgTypeSection = new SingleLevelSection(getContext());
        orgTypeSection.setTitle("GP类型");
        orgTypeSection.setSourceData(orgTypeList);
        addSection(orgTypeSection);

        MultiLevelSection areaSection = addAreaSection();
        DateSection dateSection = addDateSection();
        dateSection.setTitle("成立时间");

        if (investorOptions != null) {
            orgTypeSection.setSelectedData(toStringList(investorOptions.getOrgTypes()));
            dateSection.setSelectedData(investorOptions.getTimes());
            areaSection.setSelectedData(FilterUtil.getAreaSelectedData(investorOptions.getArea()));
            industrySection.setSelectedData(getLevelTagSelectedData(investorOptions.getTag().getTags()));
        }
    }

    /**
     * Same shape as the investor drawer, with fund types from the fundType dictionary and the date
     * titled 募集时间.
     */
    private void initFundDrawer() {
        MultiLevelSection industrySection = addLevelTagSection();
        industrySection.setTitle("投资领域");

        List<SingleLevelItem> fundTypeList = new ArrayList<>();
        List<Dict> fundTypes = DictHelper.getCommonDict("fundType");
        if (fundTypes != null) {
            for (Dict dict : fundTypes) {
                fundTypeList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }
        SingleLevelSection fundTypeSection = new SingleLevelSection(getContext());
        fundTypeSection.setTitle("基金类型");
        fundTypeSection.setSourceData(fundTypeList);
        addSection(fundTypeSection);

        MultiLevelSection areaSection = addAreaSection();
        DateSection dateSection = addDateSection();
        dateSection.setTitle("募集时间");

        if (fundOptions != null) {
            fundTypeSection.setSelectedData(toStringList(fundOptions.getFundTypes()));
            areaSection.setSelectedData(FilterUtil.getAreaSelectedData(fundOptions.getArea()));
            dateSection.setSelectedData(fundOptions.getTimes());
            industrySection.setSelectedData(getLevelTagSelectedData(fundOptions.getTag().getTags()));
        }
    }

    /**
     * Capital source and LP type both come from common dictionaries. capitalFromType is also used
     * by the brand drawer's 资本来源 section.
     */
    private void initLPDrawer() {
        List<SingleLevelItem> fromsList = new ArrayList<>();
        List<Dict> froms = DictHelper.getCommonDict("capitalFromType");
        if (froms != null) {
            for (Dict dict : froms) {
                fromsList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }
        SingleLevelSection fromsSection = new SingleLevelSection(getContext());
        fromsSection.setTitle("资金来源");
        fromsSection.setSourceData(fromsList);
        addSection(fromsSection);

        List<SingleLevelItem> lpTypeList = new ArrayList<>();
        List<Dict> lpTypes = DictHelper.getCommonDict("lpType");
        if (lpTypes != null) {
            for (Dict dict : lpTypes) {
                lpTypeList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }
        SingleLevelSection lpTypeSection = new SingleLevelSection(getContext());
        lpTypeSection.setTitle("LP类型");
        lpTypeSection.setSourceData(lpTypeList);
        addSection(lpTypeSection);

        MultiLevelSection areaSection = addAreaSection();

        if (lpOptions != null) {
            // Sources are stored as strings, so they go back in without toStringList. LP types
            // were stored as integers and need it.
            fromsSection.setSelectedData(lpOptions.getSources());
            lpTypeSection.setSelectedData(toStringList(lpOptions.getLpTypes()));
            areaSection.setSelectedData(FilterUtil.getAreaSelectedData(lpOptions.getArea()));
        }
    }

    /**
     * Agency types are a fixed list with ids set here, not a dictionary. done converts the
     * selected ids to integers, so picking 律所 stores 6.
     */
    private void initAgencyDrawer() {
        List<SingleLevelItem> agencyTypeList = new ArrayList<>();
        agencyTypeList.add(new SingleLevelItem("11", "新型投行"));
        agencyTypeList.add(new SingleLevelItem("12", "承销商"));
        agencyTypeList.add(new SingleLevelItem("13", "保荐机构"));
        agencyTypeList.add(new SingleLevelItem("6", "律所"));
        agencyTypeList.add(new SingleLevelItem("7", "会计所"));
        agencyTypeList.add(new SingleLevelItem("10", "评估公司"));

        SingleLevelSection agencyTypeSection = new SingleLevelSection(getContext());
        agencyTypeSection.setTitle("中介类型");
        agencyTypeSection.setSourceData(agencyTypeList);
        addSection(agencyTypeSection);

        // The shared round section, with the full filter round list, is retitled 参与轮次 for this
        // kind.
        SingleLevelSection roundSection = addRoundSection();
        roundSection.setTitle("参与轮次");

        MultiLevelSection areaSection = addAreaSection();

        if (agencyOptions != null) {
            agencyTypeSection.setSelectedData(toStringList(agencyOptions.getAgencyTypes()));
            roundSection.setSelectedData(toStringList(agencyOptions.getInvestRounds()));
            areaSection.setSelectedData(FilterUtil.getAreaSelectedData(agencyOptions.getArea()));
        }
    }

    private void initPeopleDrawer() {
    }

    /**
     * Five sections: level tags, rounds, amount, area, date. The round list is first trimmed by
     * getRoundsWithout, so the removed names can never be picked or stored.
     */
    private void initFinancingDrawer() {
        MultiLevelSection industrySection = addLevelTagSection();

        // The listed round names are removed from the choices.
        SingleLevelSection roundsSection = addRoundSection(
                getRoundsWithout(Arrays.asList("Buyout", "战略合并", "借壳上市", "私有化", "非控制权收购", "上市及以后"))
        );

        AmountSection amountSection = addAmountSection();

        MultiLevelSection areaSection = addAreaSection();

        DateSection dateSection = addDateSection();

        if (financingOptions != null) {
            amountSection.setSelectedData(financingOptions.getMoneys());
            dateSection.setSelectedData(financingOptions.getTimes());
            roundsSection.setSelectedData(toStringList(financingOptions.getInvestRounds()));
            industrySection.setSelectedData(getLevelTagSelectedData(financingOptions.getTag().getTags()));
            areaSection.setSelectedData(FilterUtil.getAreaSelectedData(financingOptions.getArea()));
        }
    }

    /**
     * Four sections with no round or type choice: level tags, amount, area, date.
     */
    private void initMADrawer() {
        MultiLevelSection industrySection = addLevelTagSection();

        AmountSection amountSection = addAmountSection();

        MultiLevelSection areaSection = addAreaSection();

        DateSection dateSection = addDateSection();

        if (maOptions != null) {
            amountSection.setSelectedData(maOptions.getMoneys());
            dateSection.setSelectedData(maOptions.getTimes());
            areaSection.setSelectedData(FilterUtil.getAreaSelectedData(maOptions.getArea()));
            industrySection.setSelectedData(getLevelTagSelectedData(maOptions.getTag().getTags()));
        }
    }


    /**
     * The exitType dictionary feeds 退出方式. Its values are restored straight from exitStatus as
     * strings, matching how done stores them.
     */
    private void initExitsDrawer() {
        MultiLevelSection industrySection = addLevelTagSection();

        List<SingleLevelItem> orgTypeList = new ArrayList<>();
        List<Dict> orgTypes = DictHelper.getCommonDict("exitType");
        if (orgTypes != null) {
            for (Dict dict : orgTypes) {
                orgTypeList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }
        SingleLevelSection exitSection = new SingleLevelSection(getContext());
        exitSection.setTitle("退出方式");
        exitSection.setSourceData(orgTypeList);
        addSection(exitSection);

        AmountSection amountSection = addAmountSection();

        MultiLevelSection areaSection = addAreaSection();

        DateSection dateSection = addDateSection();

        if (exitsOptions != null) {
            amountSection.setSelectedData(exitsOptions.getMoneys());
            dateSection.setSelectedData(exitsOptions.getTimes());
            exitSection.setSelectedData(exitsOptions.getExitStatus());
            areaSection.setSelectedData(FilterUtil.getAreaSelectedData(exitsOptions.getArea()));
            industrySection.setSelectedData(getLevelTagSelectedData(exitsOptions.getTag().getTags()));
        }
    }

    /**
     * Five sections: level tags, IPO type from the ipoType dictionary, amount, area, date.
     */
    private void initNewIssueDrawer() {
        MultiLevelSection industrySection = addLevelTagSection();

        List<SingleLevelItem> ipoTypeList = new ArrayList<>();
        List<Dict> iopTypes = DictHelper.getCommonDict("ipoType");
        if (iopTypes != null) {
            for (Dict dict : iopTypes) {
                ipoTypeList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }
        SingleLevelSection issueTypeSection = new SingleLevelSection(getContext());
        issueTypeSection.setTitle("上市类型");
        issueTypeSection.setSourceData(ipoTypeList);
        addSection(issueTypeSection);

        AmountSection amountSection = addAmountSection();
        // The same amount section as in the other kinds, retitled for total funds raised.
        amountSection.setTitle("募集总额");

        MultiLevelSection areaSection = addAreaSection();

        DateSection dateSection = addDateSection();

        if (newIssueOptions != null) {
            issueTypeSection.setSelectedData(toStringList(newIssueOptions.getIpoTypes()));
            amountSection.setSelectedData(newIssueOptions.getMoneys());
            dateSection.setSelectedData(newIssueOptions.getTimes());
            areaSection.setSelectedData(FilterUtil.getAreaSelectedData(newIssueOptions.getArea()));
            industrySection.setSelectedData(getLevelTagSelectedData(newIssueOptions.getTag().getTags()));
        }
    }

    /**
     * Builds six sections and turns select-all off for the type, special-tag and page sections.
     * Industry comes from industrySource flattened to top level, so it is empty until that cache
     * read finishes.
     */
    private void initReportDrawer() {
        List<SingleLevelItem> typeList = new ArrayList<>();
        List<DictReportType> types = DictHelper.getAllReportTypes();
        if (types != null) {
            // Types are added in list order until the first one with id 5, and the loop stops
            // there, so nothing after it is offered. Ids 1, 2, 3, 5, 6 give 1, 2, 3.
            for (DictReportType type : types) {
                int id = type.getId();
                if (id != 5)
                    typeList.add(new SingleLevelItem(String.valueOf(id), type.getTypeName()));
                else
                    break;
            }
        }
        SingleLevelSection typeSection = new SingleLevelSection(getContext());
        typeSection.setTitle("报告类型");
        typeSection.setSourceData(typeList);
        typeSection.setSelectAllEnable(false);
        addSection(typeSection);

        ExpandableLevelSection industrySection = new ExpandableLevelSection(getContext());
        industrySection.setTitle("行业");
        industrySection.setSourceData(newSingleLevelSource(industrySource));
        addSection(industrySection);

        // The source section takes no source list here, and done reads its publishing
        // organisations through getData.
        ReportSourceSection sourceSection = new ReportSourceSection(getContext());
        addSection(sourceSection);

        List<SingleLevelItem> specialTypeList = new ArrayList<>();
        List<Dict> specialTypes = DictHelper.getCommonDict("reportSpecialTag");
        if (specialTypes != null) {
            for (Dict dict : specialTypes) {
                specialTypeList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }
        SingleLevelSection specialTypeSection = new SingleLevelSection(getContext());
        specialTypeSection.setTitle("特殊标签");
        specialTypeSection.setSelectAllEnable(false);
        specialTypeSection.setSourceData(specialTypeList);
        addSection(specialTypeSection);

        List<SingleLevelItem> pageList = new ArrayList<>();
        // Page buckets: ids 1 to 3 stand for 1-5, 6-20 and over 20 pages, matching the pageType
        // values restored below.
        pageList.add(new SingleLevelItem("1", "1-5页"));
        pageList.add(new SingleLevelItem("2", "6-20页"));
        pageList.add(new SingleLevelItem("3", "20页以上"));

        SingleLevelSection pageSection = new SingleLevelSection(getContext());
        pageSection.setTitle("页数");
        pageSection.setSelectAllEnable(false);
        pageSection.setSourceData(pageList);
        addSection(pageSection);

        ReportDateSection dateSection = new ReportDateSection(getContext());
        addSection(dateSection);

        if (reportOptions != null) {
            typeSection.setSelectedData(toStringList(reportOptions.getReportTypes()));
            industrySection.setSelectedData(FilterUtil.getIndustrySelectedData(reportOptions.getIndustries()));
            // The source section is given back the whole PublishOrgSearchParam, not a string list.
            sourceSection.setSelectedData(reportOptions.getPublishOrgs());
            specialTypeSection.setSelectedData(toStringList(reportOptions.getReportTags()));
            List<ReportPageParam> pages = reportOptions.getPages();
            List<String> pageNums = new ArrayList<>();
            // Each saved page param turns back into its id string, so pageType 2 gives "2". With
            // none saved, the section gets an empty selection rather than null.
            if (pages != null && !pages.isEmpty()) {
                for (ReportPageParam param : pages) {
                    pageNums.add(String.valueOf(param.getPageType()));
                }
            }
            pageSection.setSelectedData(pageNums);
            dateSection.setSelectedData(reportOptions.getTimes());
        }
    }

    /**
     * Builds a single flat 行业 section from the top level of industrySource.
     */
    private void initInsightDrawer() {
        SingleLevelSection industrySection = new SingleLevelSection(getContext());
        industrySection.setTitle("行业");
        industrySection.setSourceData(newSingleLevelSource(industrySource));
        addSection(industrySection);
    }

    /**
     * Six sections: brand type, brand tags, headquarters area, capital source, managed amount,
     * founding date. Type, tags and source come from common dictionaries; area comes from
     * brandAreaSource.
     */
    private void initBrandDrawer() {
        List<SingleLevelItem> typeList = new ArrayList<>();
        List<Dict> types = DictHelper.getCommonDict("brandType");
        if (types != null) {
            for (Dict dict : types) {
                typeList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }
        SingleLevelSection typeSection = new SingleLevelSection(getContext());
        typeSection.setTitle("品牌类型");
        typeSection.setSourceData(typeList);
        addSection(typeSection);

        List<SingleLevelItem> tagsList = new ArrayList<>();
        List<Dict> tags = DictHelper.getCommonDict("brandTags");
        if (tags != null) {
            for (Dict dict : tags) {
                tagsList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }
        SingleLevelSection tagsSection = new SingleLevelSection(getContext());
        tagsSection.setTitle("品牌标签");
        tagsSection.setSourceData(tagsList);
        addSection(tagsSection);

        SingleLevelSection areaSection = new SingleLevelSection(getContext());
        areaSection.setTitle("总部地区");
        List<SingleLevelItem> areas = new ArrayList<>();
        // Items are copied by id and title, so the section gets its own objects. If getBrandAreas
        // hasn't replied yet, brandAreaSource is empty and the section has no choices.
        if (brandAreaSource != null) {
            for (SingleLevelItem item : brandAreaSource) {
                areas.add(new SingleLevelItem(item.getId(), item.getTitle()));
            }
        }
        areaSection.setSourceData(areas);
        addSection(areaSection);

        List<SingleLevelItem> sourceList = new ArrayList<>();
        List<Dict> sources = DictHelper.getCommonDict("capitalFromType");
        if (sources != null) {
            for (Dict dict : sources) {
                sourceList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }
        SingleLevelSection sourceSection = new SingleLevelSection(getContext());
        sourceSection.setTitle("资本来源");
        sourceSection.setSourceData(sourceList);
        addSection(sourceSection);

        // BrandAmountSection is added before its title is set. That doesn't affect done, which
        // only cares about position 4.
        BrandAmountSection amountSection = new BrandAmountSection(getContext());
        addSection(amountSection);
        amountSection.setTitle("管理资金总额");

        DateSection dateSection = addDateSection();
        dateSection.setTitle("成立时间");

        if (brandOptions != null) {
            typeSection.setSelectedData(toStringList(brandOptions.getBrandType()));
            tagsSection.setSelectedData(toStringList(brandOptions.getTags()));
            // Area ids are copied into a new list straight from the stored AreaSearchParam,
            // without FilterUtil. A null param or list restores no area selection.
            List<String> areaData = new ArrayList<>();
            AreaSearchParam areaSearchParam = brandOptions.getArea();
            if (areaSearchParam != null) {
                List<String> areaPam = areaSearchParam.getAreaData();
                if (areaPam != null) {
                    areaData.addAll(areaPam);
                }
            }
            areaSection.setSelectedData(areaData);
            sourceSection.setSelectedData(toStringList(brandOptions.getMoneySource()));
            amountSection.setSelectedData(brandOptions.getManagementAmount());
            dateSection.setSelectedData(brandOptions.getTimes());
        }
    }

    /**
     * Two sections, statistics type and chart type, each from its own common dictionary. Their
     * saved integer ids are turned back into strings on restore.
     */
    private void initReportImageDrawer() {

        List<SingleLevelItem> typeList = new ArrayList<>();
        List<Dict> types = DictHelper.getCommonDict("imgStatisticsType");
        if (types != null) {
            for (Dict dict : types) {
                typeList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }
        SingleLevelSection typeSection = new SingleLevelSection(getContext());
        typeSection.setTitle("统计类型");
        typeSection.setSourceData(typeList);
        addSection(typeSection);

        List<SingleLevelItem> imgtypeList = new ArrayList<>();
        List<Dict> imgtypes = DictHelper.getCommonDict("imgType");
        if (imgtypes != null) {
            for (Dict dict : imgtypes) {
                imgtypeList.add(new SingleLevelItem(dict.getV(), dict.getN()));
            }
        }
        SingleLevelSection imgtypeSection = new SingleLevelSection(getContext());
        imgtypeSection.setTitle("图表类型");
        imgtypeSection.setSourceData(imgtypeList);
        addSection(imgtypeSection);


        if (reportImageOptions != null) {
            typeSection.setSelectedData(toStringList(reportImageOptions.getStatisticsTypes()));
            imgtypeSection.setSelectedData(toStringList(reportImageOptions.getImgTypes()));
        }

    }

    /**
     * Container helpers. A section's index is its position among the container's children, and
     * that position is what ties each init method to its case in onViewClicked.
     */
    private void addSection(SectionView sectionView) {
        container.addView(sectionView);
    }

    /**
     * Casts whatever child sits at the index. Past the last child, getChildAt returns null, so
     * callers get null rather than an exception here.
     */
    private SectionView getSection(int index) {
        return (SectionView) container.getChildAt(index);
    }

    private int getSectionCount() {
        return container.getChildCount();
    }

    private void clearSections() {
        container.removeAllViews();
    }

    /**
     * 是否是默认搜索条件
     */
    public boolean isDefaultOptions(int type) {
        // Delegates to each options class's static isDefault with the stored field, which is null
        // until done is first pressed for that kind. Kinds without a case, such as TYPE_BRAND and
        // TYPE_REPORT_IMG, return true.
        switch (type) {
            case TYPE_COMPANY:
                return CompanySearchOptions.isDefault(companyOptions);
            case TYPE_INVESTOR:
                return InvestorSearchOptions.isDefault(investorOptions);
            case TYPE_FUND:
                return FundSearchOptions.isDefault(fundOptions);
            case TYPE_LP:
                return LPSearchOptions.isDefault(lpOptions);
            case TYPE_AGENCY:
                return AgencySearchOptions.isDefault(agencyOptions);
            case TYPE_PEOPLE:
                return PeopleSearchOptions.isDefault(peopleOptions);
            case TYPE_FINANCING:
                return FinancingSearchOptions.isDefault(financingOptions);
            case TYPE_MA:
                return MASearchOptions.isDefault(maOptions);
            case TYPE_EXITS:
                return ExitsSearchOptions.isDefault(exitsOptions);
            case TYPE_NEW_ISSUE:
                return NewIssueSearchOptions.isDefault(newIssueOptions);
            case TYPE_REPORT:
                return ReportSearchOptions.isDefault(reportOptions);
            default:
                return true;
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnSearchDoneListener(OnSearchDoneListener onSearchDoneListener) {
        this.onSearchDoneListener = onSearchDoneListener;
    }

    /**
     * Uses the full filter round list from DictHelper; the overload below takes a list that may
     * already be trimmed.
     */
    private SingleLevelSection addRoundSection() {
        return addRoundSection(DictHelper.getAllRoundsForFilter());
    }

    /**
     * Round ids become strings for the section, and done turns the picks back with toIntegerList.
     * A null list gives an empty section titled 轮次, which callers may retitle.
     */
    private SingleLevelSection addRoundSection(List<DictRound> rounds) {
        List<SingleLevelItem> roundList = new ArrayList<>();
        if (rounds != null) {
            for (DictRound round : rounds) {
                roundList.add(new SingleLevelItem(String.valueOf(round.getId()), round.getRoundName()));
            }
        }
        SingleLevelSection roundsSection = new SingleLevelSection(getContext());
        roundsSection.setTitle("轮次");
        roundsSection.setSourceData(roundList);
        addSection(roundsSection);
        return roundsSection;
    }

    /**
     * Builds a multi-level industry section from a private copy of industrySource. It is added to
     * the container before its source is set.
     */
    private MultiLevelSection addIndustrySection() {
        MultiLevelSection section = new MultiLevelSection(getContext());
        section.setTitle("行业");
        addSection(section);
        section.setSourceData(newMultiLevelSource(industrySource));
        return section;
    }

    /**
     * Builds the 领域 section from a private copy of levelTagSource; callers may retitle it, as the
     * investor and fund drawers do.
     */
    private MultiLevelSection addLevelTagSection() {
        MultiLevelSection section = new MultiLevelSection(getContext());
        section.setTitle("领域");
        addSection(section);
        section.setSourceData(newMultiLevelSource(levelTagSource));
        return section;
    }

    /**
     * Builds the 地区 section from a private copy of areaSource; with no tree loaded it has no
     * choices.
     */
    private MultiLevelSection addAreaSection() {
        MultiLevelSection section = new MultiLevelSection(getContext());
        section.setTitle("地区");
        addSection(section);
        section.setSourceData(newMultiLevelSource(areaSource));
        return section;
    }

    private AmountSection addAmountSection() {
        AmountSection section = new AmountSection(getContext());
        addSection(section);
        return section;
    }

    /**
     * Adds a TagSection hidden with GONE. It still takes a container position, so it would shift
     * the index of every section added after it.
     */
    private TagSection addTagSection() {
        TagSection section = new TagSection(getContext());
        addSection(section);
        section.setVisibility(GONE);
        return section;
    }

    private DateSection addDateSection() {
        DateSection section = new DateSection(getContext());
        addSection(section);
        return section;
    }

    /**
     * Null input gives an empty list. [3, 7] gives ["3", "7"], the form sections use for ids.
     */
    private List<String> toStringList(List<Integer> input) {
        List<String> out = new ArrayList<>();
        if (input != null) {
            for (Integer i : input) {
                out.add(String.valueOf(i));
            }
        }
        return out;
    }

    /**
     * Parses each string and drops any that throw NumberFormatException, so bad ids vanish instead
     * of failing the search. ["3", "abc", "7"] gives [3, 7], and null input gives an empty list.
     */
    private List<Integer> toIntegerList(List<String> input) {
        List<Integer> out = new ArrayList<>();
        if (input != null) {
            for (String str : input) {
                try {
                    int num = Integer.valueOf(str);
                    out.add(num);
                } catch (NumberFormatException e) {
                }
            }
        }
        return out;
    }

    /**
     * Returns the filter rounds with every round whose name is in excluded removed. Removal goes
     * through the iterator so the list can change while it is walked. A null rounds list comes
     * back as null, which addRoundSection turns into an empty section.
     */
    private List<DictRound> getRoundsWithout(List<String> excluded) {
        List<DictRound> rounds = DictHelper.getAllRoundsForFilter();
        if (rounds != null && excluded != null) {
            Iterator<DictRound> iterator = rounds.iterator();
            while (iterator.hasNext()) {
                // Names are compared exactly through List.contains, so a dictionary name spelled
                // any other way is kept.
                if (excluded.contains(iterator.next().getRoundName())) {
                    iterator.remove();
                }
            }
        }
        return rounds;
    }

    /**
     * Deep-copies a tree by id, title and children, recursing into each child list, so each
     * section gets its own item objects instead of sharing the cached tree. A null child list
     * comes back empty, so one node with two leaf children yields three new items with empty
     * leaves.
     */
    private List<MultiLevelItem> newMultiLevelSource(List<MultiLevelItem> source) {
        List<MultiLevelItem> out = new ArrayList<>();
        if (source != null) {
            for (MultiLevelItem item : source) {
                MultiLevelItem newItem = new MultiLevelItem(item.getId(), item.getTitle());
                newItem.setChild(newMultiLevelSource(item.getChild()));
                out.add(newItem);
            }
        }
        return out;
    }

    /**
     * Keeps only the top level of a tree and drops all children. A two-level industry tree with
     * four roots gives four items.
     */
    private List<SingleLevelItem> newSingleLevelSource(List<MultiLevelItem> source) {
        List<SingleLevelItem> out = new ArrayList<>();
        if (source != null) {
            for (MultiLevelItem item : source) {
                out.add(new SingleLevelItem(item.getId(), item.getTitle()));
            }
        }
        return out;
    }

    /**
     * Restores a level-tag selection as the saved ids followed by the parent ids DictHelper finds
     * for them, so both levels are marked. Saved [12] with parent [1] gives ["12", "1"].
     */
    private List<String> getLevelTagSelectedData(List<Integer> data) {
        List<String> out = new ArrayList<>();
        List<Integer> parentIds = DictHelper.getLevelTagParentIds(data);
        out.addAll(toStringList(data));
        out.addAll(toStringList(parentIds));
        return out;
    }

    /**
     * Fetches the brand area values from the brand service through RestManager. Each returned
     * string is kept as the item id, and its display name is looked up with getAreaNameByFullValue
     * for the title.
     */
    private void getBrandAreas() {
        new RestManager()
                .makeApiCall(ApiClient.getBrandService().getAreaDict(), new OnResponseListener<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        // A null reply keeps the current list. A non-null one clears and refills
                        // it, so later replies replace earlier ones instead of adding duplicates.
                        if (strings != null) {
                            brandAreaSource.clear();
                            for (String str : strings) {
                                SingleLevelItem item = new SingleLevelItem();
                                item.setId(str);
                                item.setTitle(DictHelper.getAreaNameByFullValue(str));
                                brandAreaSource.add(item);
                            }
                        }
                    }
                });
    }

    /**
     * Called with the kind and the same options object the drawer keeps in its field. Changes the
     * listener makes to that object also show up on the next restore and in isDefaultOptions.
     */
    public interface OnSearchDoneListener {
        void onSearchDone(int type, SearchOptions options);
    }
}
