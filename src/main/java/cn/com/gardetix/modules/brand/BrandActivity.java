/*
 * Shows one brand's detail page. onCreate reads the brand id from the launching intent, builds the
 * views and asks BrandDetailPresenter for data, and the presenter answers through onSuccess or
 * onFailure of BrandDetailView. onSuccess fills the header, team list and four statistic sections
 * through setData, which keeps the three investment statistic objects in fields so that later
 * clicks in onViewClicked can hand them to the matching detail screens. showStateView switches
 * between the content, error and loading views, and the retry button starts the request again. The
 * title-bar popup menu and the share dialog both capture the scroll content as one bitmap, either
 * to save it to the gallery or to preview it for sharing.
 */
package cn.com.gardetix.modules.brand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiException;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.brand.BrandBasicInfo;
import cn.com.gardetix.data.model.brand.BrandBusinessStatistic;
import cn.com.gardetix.data.model.brand.BrandDetail;
import cn.com.gardetix.data.model.brand.BrandFaInvestStatistic;
import cn.com.gardetix.data.model.brand.BrandInvestStatistic;
import cn.com.gardetix.data.model.brand.BrandLpInvestStatistic;
import cn.com.gardetix.data.model.brand.BrandSearchOptions;
import cn.com.gardetix.data.model.brand.BrandTeamModel;
import cn.com.gardetix.data.model.brand.BrandTeamViewModel;
import cn.com.gardetix.data.model.dictionary.Dict;
import cn.com.gardetix.data.model.personal.FeedbackInfo;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.brand.adapter.BrandTeamAdapter;
import cn.com.gardetix.modules.brand.mvpview.BrandDetailView;
import cn.com.gardetix.modules.brand.presenter.BrandDetailPresenter;
import cn.com.gardetix.modules.entities.FragmentListActivity;
import cn.com.gardetix.modules.entities.SeeAllActivity;
import cn.com.gardetix.modules.main.ShareImagePreviewActivity;
import cn.com.gardetix.modules.personal.FeedbackActivity;
import cn.com.gardetix.modules.personal.WriteNoteActivity;
import cn.com.gardetix.modules.widgets.FlowLayout;
import cn.com.gardetix.modules.widgets.GridItemView;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.modules.widgets.dialog.ShareDialog;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.AmountUtils;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.CaptureUtils;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * Implements BrandDetailView so the presenter can report results back through onSuccess and
 * onFailure. The activity creates the presenter itself and calls the presenter's onDestroy when it
 * is destroyed.
 */
public class BrandActivity extends BaseActivity implements BrandDetailView {
    /**
     * Intent extra key written by start and read in onCreate. Both must use the same key, or
     * onCreate finds no id and returns before anything is loaded.
     */
    private static final String KEY_BRAND_ID = "brandId";
    /**
     * Starts hidden and is shown only once the content has scrolled past the title bar's height.
     * Its text is copied from brandName1 after the names are set.
     */
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    /**
     * Made visible only after a successful load; a click opens popupMenu below it.
     */
    @BindView(R.id.titlebar_more)
    ImageView titlebarMore;
    /**
     * Made visible only after a successful load; a click builds the share dialog in prepareShare.
     */
    @BindView(R.id.titlebar_share)
    ImageView titlebarShare;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    /**
     * One of the three state views that showStateView switches between. Its first child is the
     * view that gets captured for saving and sharing.
     */
    @BindView(R.id.content_layout)
    NestedScrollView contentView;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_text)
    TextView errorTextView;
    @BindView(R.id.retry)
    View retry;
    /**
     * Error state, filled by onFailure with either a retryable error or a no-permission message.
     */
    @BindView(R.id.error)
    LinearLayout errorView;
    /**
     * Loading state; it is shown again when retry is pressed.
     */
    @BindView(R.id.loading)
    ProgressBar loadingView;
    @BindView(R.id.brand_logo)
    LogoView brandLogo;
    /**
     * Holds the Chinese name when there is one, otherwise the English name. The title bar, logo
     * text, share title and error report all read it back from here.
     */
    @BindView(R.id.brand_name1)
    TextView brandName1;
    /**
     * Shown only when both a Chinese and an English name exist.
     */
    @BindView(R.id.brand_name2)
    TextView brandName2;
    /**
     * Visible only when the brand's ranking count is non-zero; a click opens that list.
     */
    @BindView(R.id.brand_rank)
    ImageView brandRank;
    @BindView(R.id.extra_info)
    TextView extraInfo;
    /**
     * Gets one label per brand type that DictHelper resolves; it is cleared on every load.
     */
    @BindView(R.id.brand_types)
    FlowLayout brandTypes;
    @BindView(R.id.brand_capital_layout)
    LinearLayout brandCapitalLayout;
    @BindView(R.id.brand_capital)
    TextView brandCapital;
    @BindView(R.id.brand_tags_layout)
    LinearLayout brandTagsLayout;
    /**
     * Flow layout of clickable tag labels that brand_tags_expand switches between single-line and
     * multi-line.
     */
    @BindView(R.id.brand_tags)
    FlowLayout brandTags;
    /**
     * Collapsed at 2 lines. Integer.MAX_VALUE as the max line count marks the expanded state in
     * onViewClicked.
     */
    @BindView(R.id.brand_intro)
    TextView brandIntro;
    /**
     * Shown only when the tags wrap onto more than one line.
     */
    @BindView(R.id.brand_tags_expand)
    RelativeLayout brandTagsExpand;
    @BindView(R.id.brand_tags_expand_arrow)
    ImageView brandTagsExpandArrow;
    /**
     * Toggles the intro between 2 lines and unlimited lines, and shows or hides the contact block
     * along with it.
     */
    @BindView(R.id.brand_intro_expand)
    RelativeLayout brandIntroExpand;
    @BindView(R.id.brand_intro_expand_arrow)
    ImageView brandIntroExpandArrow;
    @BindView(R.id.website_layout)
    LinearLayout websiteLayout;
    @BindView(R.id.website)
    TextView website;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tel_layout)
    LinearLayout telLayout;
    /**
     * Filled at runtime with one clickable TextView per phone number.
     */
    @BindView(R.id.tels)
    LinearLayout telsView;
    /**
     * Its visibility is set once after layout in setBasicInfoData and then follows the intro
     * toggle.
     */
    @BindView(R.id.brand_contact_layout)
    LinearLayout brandContactLayout;
    @BindView(R.id.brand_team_layout)
    LinearLayout teamLayout;
    @BindView(R.id.team_see_all)
    TextView teamSeeAll;
    @BindView(R.id.team_count)
    TextView teamCount;
    /**
     * Vertical list of team members with an inset divider, fed by setTeamData.
     */
    @BindView(R.id.team_list)
    RecyclerView teamList;
    /**
     * Business section; hidden when all six of its counts are zero.
     */
    @BindView(R.id.brand_business_layout)
    LinearLayout brandBusinessLayout;
    /**
     * Direct-investment section; hidden when both the investment and the exit event counts are
     * zero.
     */
    @BindView(R.id.brand_invest_layout)
    LinearLayout brandInvestLayout;
    /**
     * Investor section; its visibility depends only on the invested fund count.
     */
    @BindView(R.id.brand_investor_layout)
    LinearLayout brandInvestorLayout;
    /**
     * FA section; its visibility depends only on the FA event count.
     */
    @BindView(R.id.brand_fa_layout)
    LinearLayout brandFaLayout;
    /**
     * Parent of the section layouts. setBasicInfoData moves one section to child index 4 depending
     * on the brand's prime attribute.
     */
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.griditem_business_gp)
    GridItemView griditemBusinessGp;
    @BindView(R.id.griditem_business_fund)
    GridItemView griditemBusinessFund;
    @BindView(R.id.griditem_business_investor)
    GridItemView griditemBusinessInvestor;
    @BindView(R.id.griditem_business_lp)
    GridItemView griditemBusinessLp;
    @BindView(R.id.griditem_business_likes)
    GridItemView griditemBusinessLikes;
    @BindView(R.id.griditem_business_others)
    GridItemView griditemBusinessOthers;
    //直投
    @BindView(R.id.griditem_invest_amount)
    GridItemView griditemInvestAmount;
    @BindView(R.id.griditem_invest_event)
    GridItemView griditemInvestEvent;
    @BindView(R.id.griditem_invest_company)
    GridItemView griditemInvestCompany;
    @BindView(R.id.griditem_invest_company_ipo)
    GridItemView griditemInvestCompanyIpo;
    @BindView(R.id.griditem_invest_trend)
    GridItemView griditemInvestTrend;
    @BindView(R.id.griditem_invest_preference)
    GridItemView griditemInvestPreference;
    @BindView(R.id.griditem_exit_event)
    GridItemView griditemExitEvent;
    @BindView(R.id.griditem_exit_type)
    GridItemView griditemExitType;
    @BindView(R.id.griditem_exit_trend)
    GridItemView griditemExitTrend;
    //基金
    @BindView(R.id.griditem_investor_fund)
    GridItemView griditemInvestorFund;
    @BindView(R.id.griditem_investor_amount_avg)
    GridItemView griditemInvestorAmountAvg;
    @BindView(R.id.griditem_investor_company)
    GridItemView griditemInvestorCompany;
    @BindView(R.id.griditem_investor_fund_type)
    GridItemView griditemInvestorFundType;
    @BindView(R.id.griditem_investor_fund_trend)
    GridItemView griditemInvestorFundTrend;
    //FA
    @BindView(R.id.griditem_fa_total)
    GridItemView griditemFaTotal;
    @BindView(R.id.griditem_fa_financing_amount)
    GridItemView griditemFaFinancingAmount;
    @BindView(R.id.griditem_fa_merger_amount)
    GridItemView griditemFaMergerAmount;

    /**
     * Stays null when no brand id was passed, because onCreate returns before creating it.
     */
    private BrandDetailPresenter presenter;

    private String brandId;

    private BrandTeamAdapter teamAdapter;
    /**
     * Built once in initViews and reused for every click on the more button.
     */
    private PopupWindow popupMenu;

    /**
     * Kept from the last onSuccess and null until then, or when the response lacks the section.
     * The click handlers check it for null before opening a detail screen.
     */
    private BrandInvestStatistic investStatistic;
    /**
     * Passed to BrandInvestorBusinessActivity from the investor grid items.
     */
    private BrandLpInvestStatistic lpInvestStatistic;
    /**
     * Passed to BrandFaBusinessActivity from the FA grid items.
     */
    private BrandFaInvestStatistic faInvestStatistic;

    /**
     * Standard launcher that puts the brand id under KEY_BRAND_ID and starts this activity from
     * the given context.
     */
    public static void start(Context context, String brandId) {
        Intent intent = new Intent(context, BrandActivity.class);
        intent.putExtra(KEY_BRAND_ID, brandId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        // Views must be bound before initViews and the presenter callbacks touch any of the fields
        // above.
        ButterKnife.bind(this);

        brandId = getIntent().getStringExtra(KEY_BRAND_ID);
        // With an empty id the method stops here. No listeners, popup or presenter are set up, so
        // the layout stays in its initial state.
        if (TextUtils.isEmpty(brandId)) return;

        initViews();

        presenter = new BrandDetailPresenter();
        // The view is attached before getData so that the result callbacks have somewhere to go.
        presenter.attachView(this);

        presenter.getData(brandId);
    }

    /**
     * Wires the scroll listener, the popup menu and the team list. This must run before any data
     * arrives, because setTeamData uses teamAdapter.
     */
    private void initViews() {
        contentView.setOnScrollChangeListener(new androidx.core.widget.NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(androidx.core.widget.NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The height is read on every scroll event, when layout is already done, rather
                // than once during onCreate when it could still be 0.
                int height = titlebar.getHeight();
                if (scrollY >= height) {
                    titlebarTitle.setVisibility(View.VISIBLE);
                } else {
                    titlebarTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        initPopupMenu();

        initTeamList();
    }

    private void initTeamList() {
        // Sets a linear layout manager and a vertical divider that uses the inset drawable.
        teamList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_item_divider_inset2));
        teamList.addItemDecoration(divider);

        // The adapter is created empty; setTeamData replaces its items after each load.
        teamAdapter = new BrandTeamAdapter();
        teamList.setAdapter(teamAdapter);
    }

    @Override
    public void onSuccess(BrandDetail data) {
        // A null result returns early, so whichever state view was showing stays on screen.
        if (data == null) return;

        // The content is made visible before setData. This lets the runnables posted there measure
        // the tag and intro text after it has been laid out.
        showStateView(contentView);
        setData(data);

        titlebarMore.setVisibility(View.VISIBLE);
        titlebarShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Throwable e) {
        // Sets retryable defaults first: an HttpException shows the server error text, and any
        // other throwable shows the network error text.
        boolean isHttpException = e instanceof HttpException;
        retry.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.ic_state_error);
        errorTextView.setText(isHttpException ? R.string.error_server : R.string.error_network);

        // Only ApiException codes can replace these defaults with the no-permission state.
        if (e instanceof ApiException) {
            String errorCode = ((ApiException) e).getCode();
            // A null code matches none of the cases below and keeps the retryable error.
            if (errorCode == null) errorCode = "";

            // The four codes are mapped to 0 through 3 only to test whether the code is one of
            // them. For example, "4012" becomes 2 and switches to the no-permission state, while
            // "5000" keeps -1 and leaves the retryable error.
            int code = -1;
            switch (errorCode) {
                case "4013":
                    code = 0;
                    break;
                case "4014":
                    code = 1;
                    break;
                case "4012":
                    code = 2;
                    break;
                case "4011":
                    code = 3;
                    break;
            }
            // In the no-permission state the retry button is hidden, because asking again would
            // give the same answer.
            if (code == 0 || code == 1 || code == 2 || code == 3) {
                retry.setVisibility(View.GONE);
                errorImage.setImageResource(R.drawable.ic_no_authority);
                errorTextView.setText("暂无权限");
            }
        }

        // The error view is shown last, after its image and text have been decided.
        showStateView(errorView);
    }

    /**
     * Fills every section from one BrandDetail. Each part that is null is skipped and keeps
     * whatever the views showed before. A section is hidden when all of its counts are zero, and
     * each zero count disables its grid item.
     */
    private void setData(BrandDetail data) {
        BrandBasicInfo basicInfo = data.getBasicInfo();
        setBasicInfoData(basicInfo);

        Pagination<BrandTeamModel> teamData = data.getTeamData();
        setTeamData(teamData);

        // The business counts go into six grid items whose values are the counts as plain strings.
        BrandBusinessStatistic businessStatistic = data.getBusinessStatistic();
        if (businessStatistic != null) {
            int fund = businessStatistic.getFundCount();
            int gp = businessStatistic.getOrgCount();
            int lp = businessStatistic.getLpCount();
            int others = businessStatistic.getOtherCount();
            int likes = businessStatistic.getSuspectedCount();
            int investorLpCount = businessStatistic.getInvestorLpCount();

            griditemBusinessGp.setValue(String.valueOf(gp));
            griditemBusinessFund.setValue(String.valueOf(fund));
            griditemBusinessInvestor.setValue(String.valueOf(lp));
            griditemBusinessOthers.setValue(String.valueOf(others));
            griditemBusinessLikes.setValue(String.valueOf(likes));
            griditemBusinessLp.setValue(String.valueOf(investorLpCount));

            // A zero count disables the item, so a section with some zero entries still shows them
            // but they cannot be tapped.
            griditemBusinessGp.setEnable(gp == 0 ? false : true);
            griditemBusinessFund.setEnable(fund == 0 ? false : true);
            griditemBusinessInvestor.setEnable(lp == 0 ? false : true);
            griditemBusinessOthers.setEnable(others == 0 ? false : true);
            griditemBusinessLikes.setEnable(likes == 0 ? false : true);
            griditemBusinessLp.setEnable(investorLpCount == 0 ? false : true);

            // The section stays visible if any count is non-zero. For example, with only likes = 3
            // the section is shown and only the likes item is enabled.
            brandBusinessLayout.setVisibility(gp != 0 || fund != 0 || lp != 0 || others != 0 || likes != 0 || investorLpCount != 0 ?
                    View.VISIBLE : View.GONE);
        }

        // Stored in the field so the invest and exit grid clicks can pass it on later.
        investStatistic = data.getInvestStatistic();
        if (investStatistic != null) {
            double investAmount = investStatistic.getTotalInvestAmount();
            int investEvents = investStatistic.getTotalInvestEventCount();
            int investCompanies = investStatistic.getTotalInvestCompany();
            int investCompaniesIpo = investStatistic.getTotalInvestCompanyIpo();

            // An amount of 0 shows a bare "0" with no unit. Any other amount is converted by
            // AmountUtils.convertToBillionsMax and followed by the yuan sign.
            griditemInvestAmount.setValue(investAmount == 0 ? "0" : AmountUtils.convertToBillionsMax(investAmount) + "元");
            griditemInvestEvent.setValue(String.valueOf(investEvents));
            griditemInvestCompany.setValue(String.valueOf(investCompanies));
            griditemInvestCompanyIpo.setValue(String.valueOf(investCompaniesIpo));

            griditemInvestAmount.setEnable(investAmount == 0 ? false : true);
            griditemInvestEvent.setEnable(investEvents == 0 ? false : true);
            griditemInvestCompany.setEnable(investCompanies == 0 ? false : true);
            griditemInvestCompanyIpo.setEnable(investCompaniesIpo == 0 ? false : true);
            // The trend and preference items are enabled by the event count, not by the amount.
            griditemInvestTrend.setEnable(investEvents == 0 ? false : true);
            griditemInvestPreference.setEnable(investEvents == 0 ? false : true);

            // The exit event count enables all three exit items, but only the exit event item
            // shows a value.
            int exitEvents = investStatistic.getTotalExitEventCount();
            griditemExitEvent.setEnable(exitEvents == 0 ? false : true);
            griditemExitType.setEnable(exitEvents == 0 ? false : true);
            griditemExitTrend.setEnable(exitEvents == 0 ? false : true);
            griditemExitEvent.setValue(String.valueOf(exitEvents));

            // For example, investEvents = 0 and exitEvents = 4 still shows the section with only
            // the exit items enabled.
            brandInvestLayout.setVisibility(investEvents != 0 || exitEvents != 0 ? View.VISIBLE : View.GONE);
        }

        // Stored in the field for the investor grid clicks.
        lpInvestStatistic = data.getLpInvestStatistic();
        if (lpInvestStatistic != null) {
            int investFunds = lpInvestStatistic.getTotalInvestFundCount();
            double avgInvestFund = lpInvestStatistic.getAvgInvestFundAmount();
            int investCompany = lpInvestStatistic.getTotalInvestGroupCount();

            griditemInvestorFund.setValue(String.valueOf(investFunds));
            griditemInvestorAmountAvg.setValue(avgInvestFund == 0 ? "0" : AmountUtils.convertToBillionsMax(avgInvestFund) + "元");
            griditemInvestorCompany.setValue(String.valueOf(investCompany));

            griditemInvestorFund.setEnable(investFunds == 0 ? false : true);
            griditemInvestorAmountAvg.setEnable(avgInvestFund == 0 ? false : true);
            griditemInvestorCompany.setEnable(investCompany == 0 ? false : true);
            // The fund type and trend items follow the fund count, as the section visibility does.
            griditemInvestorFundType.setEnable(investFunds == 0 ? false : true);
            griditemInvestorFundTrend.setEnable(investFunds == 0 ? false : true);

            // Only investFunds decides visibility, so a non-zero average amount with zero funds
            // stays hidden.
            brandInvestorLayout.setVisibility(investFunds == 0 ? View.GONE : View.VISIBLE);
        }

        // Stored in the field for the FA grid clicks.
        faInvestStatistic = data.getFaInvestStatistic();
        if (faInvestStatistic != null) {
            int faEvents = faInvestStatistic.getTotalEventCount();
            double faFinancing = faInvestStatistic.getTotalFinancingAmount();
            double faMerger = faInvestStatistic.getTotalMergeAmount();

            griditemFaTotal.setValue(String.valueOf(faEvents));
            // Uses the same zero rule as the other amounts: a bare "0", otherwise the converted
            // amount followed by the yuan sign.
            griditemFaFinancingAmount.setValue(faFinancing == 0 ? "0" :
                    AmountUtils.convertToBillionsMax(faFinancing) + "元");
            griditemFaMergerAmount.setValue(faMerger == 0 ? "0" :
                    AmountUtils.convertToBillionsMax(faMerger) + "元");

            griditemFaTotal.setEnable(faEvents == 0 ? false : true);
            griditemFaFinancingAmount.setEnable(faFinancing == 0 ? false : true);
            griditemFaMergerAmount.setEnable(faMerger == 0 ? false : true);

            brandFaLayout.setVisibility(faEvents == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fills the header, type and tag labels, capital, intro, website and contacts. The line counts
     * of the tags and intro are only known after layout, so those decisions are posted to run
     * later.
     */
    private void setBasicInfoData(BrandBasicInfo data) {
        if (data == null) return;

        // A prime attribute of 1 moves the FA section to child index 4, and 2 moves the investor
        // section there. Any other value keeps the layout's order. The view is removed first,
        // because addView throws if the child already has a parent.
        int primeAttribute = data.getPrimeAttribute();
        if (primeAttribute == 1) {
            linearLayout.removeView(brandFaLayout);
            linearLayout.addView(brandFaLayout, 4);
        } else if (primeAttribute == 2) {
            linearLayout.removeView(brandInvestorLayout);
            linearLayout.addView(brandInvestorLayout, 4);
        }

        String cnName = data.getCnName();
        String enName = data.getEnName();
        // With both names present the English name goes to the second line. Otherwise the one that
        // exists goes to the first line.
        if (!TextUtils.isEmpty(cnName) && !TextUtils.isEmpty(enName)) {
            brandName2.setVisibility(View.VISIBLE);
            brandName1.setText(cnName);
            brandName2.setText(enName);
        } else {
            brandName2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(cnName)) {
                brandName1.setText(cnName);
            } else if (!TextUtils.isEmpty(enName)) {
                brandName1.setText(enName);
            }
        }
        // If both names are empty, brandName1 keeps its earlier text and the title and logo copy
        // that text.
        titlebarTitle.setText(brandName1.getText());
        brandLogo.setText(brandName1.getText().toString());
        // The logo URL goes through Utils.getRealUrl before being given to the LogoView.
        brandLogo.setUrl(Utils.getRealUrl(data.getLogo()));

        int rank = data.getCountRankings();
        brandRank.setVisibility(rank == 0 ? View.GONE : View.VISIBLE);

        // The money source is resolved through the "capitalFromType" dictionary.
        String moneyFrom = DictHelper.getCommonDictName("capitalFromType", data.getMoneySource());
        String area = Utils.getBrandArea(data.getCountry(), data.getProvince(), data.getCity());

        long establishDate = data.getEstablishDate();
        // The pattern prints the four-digit year followed by literal text. An establish date of 0
        // means no date, and the part is left out.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年成立", Locale.getDefault());
        String date = establishDate == 0 ? "" : sdf.format(new Date(establishDate));

        // Only non-empty parts are joined with "/". For example, an area and a date with no money
        // source give "area/date". When all three are empty the line is hidden.
        List<String> infos = new ArrayList<>();
        if (!TextUtils.isEmpty(moneyFrom)) {
            infos.add(moneyFrom);
        }
        if (!TextUtils.isEmpty(area)) {
            infos.add(area);
        }
        if (!TextUtils.isEmpty(date)) {
            infos.add(date);
        }
        String info = TextUtils.join("/", infos);
        extraInfo.setText(info);
        extraInfo.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);

        // Cleared first so that a later load, for example after a retry, does not stack duplicate
        // labels.
        brandTypes.removeAllViews();
        List<Integer> types = data.getBrandTypes();
        if (types != null && !types.isEmpty()) {
            List<String> typeKeys = new ArrayList<>();
            for (Integer i : types) {
                typeKeys.add(String.valueOf(i));
            }

            // Integer type ids are turned into string keys for the "brandType" dictionary. A null
            // result adds no labels.
            List<Dict> typeNames = DictHelper.getCommonDicts("brandType", typeKeys);
            if (typeNames != null) {
                for (Dict typeItem : typeNames) {
                    TextView label = new TextView(this);
                    label.setBackgroundResource(R.drawable.brand_type_label_bg);
                    label.setText(typeItem.getN());
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    brandTypes.addView(label, params);
                }
            }
        }

        int currencyType = data.getManagementCurrencyType();
        double capital = data.getManagementMoney();
        // A capital of 0 hides the row, but the converted text is still set in the hidden view.
        brandCapitalLayout.setVisibility(capital == 0 ? View.GONE : View.VISIBLE);
        brandCapital.setText(AmountUtils.convertToBillions(capital, currencyType));

        // Cleared on each load, as the type labels are.
        brandTags.removeAllViews();
        List<Integer> tags = data.getTags();
        // No tags hides the whole tag row and skips the wrap check below.
        if (tags == null || tags.isEmpty()) {
            brandTagsLayout.setVisibility(View.GONE);
        } else {
            brandTagsLayout.setVisibility(View.VISIBLE);

            List<String> tagKeys = new ArrayList<>();
            for (Integer i : tags) {
                tagKeys.add(String.valueOf(i));
            }

            List<Dict> tagNames = DictHelper.getCommonDicts("brandTags", tagKeys);
            if (tagNames != null) {
                for (Dict tagItem : tagNames) {
                    TextView label = new TextView(this);
                    label.setBackgroundResource(R.drawable.brand_tag_label_bg);
                    String text = tagItem.getN();
                    label.setText(text);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    brandTags.addView(label, params);
                    // Each tag opens a brand list filtered by that tag alone, titled with the
                    // tag's text. The tap does nothing unless AuthenticateUtils.check passes.
                    label.setOnClickListener(v -> {
                        if (!AuthenticateUtils.check(v.getContext())) return;

                        BrandSearchOptions searchOptions = new BrandSearchOptions();
                        // The dictionary value is parsed back to an Integer so that
                        // BrandSearchOptions receives the tag id.
                        searchOptions.setTags(Arrays.asList(Integer.valueOf(tagItem.getV())));
                        FragmentListActivity.start(v.getContext(), text, searchOptions);
                    });
                }
            }

            // Posted so that it runs after the labels have been laid out; getLineCount would not
            // reflect the wrapping before that.
            brandTags.post(new Runnable() {
                @Override
                public void run() {
                    if (brandTags.getLineCount() > 1) {
                        brandTagsExpand.setVisibility(View.VISIBLE);
                    } else {
                        brandTagsExpand.setVisibility(View.GONE);
                    }
                }
            });
        }

        brandIntro.setText(data.getDescription());

        String url = data.getOfficialUrl();
        // No official URL hides the website row, and no click listener is set.
        if (TextUtils.isEmpty(url)) {
            websiteLayout.setVisibility(View.GONE);
        } else {
            websiteLayout.setVisibility(View.VISIBLE);

            Uri uri = Uri.parse(url);
            // A URL with no scheme gets "http" as its scheme before it is opened with ACTION_VIEW.
            if (uri.getScheme() == null) {
                uri = uri.buildUpon().scheme("http").build();
            }
            // An effectively final copy so the lambda below can capture it.
            Uri finalUri = uri;

            // The raw URL string is displayed; the adjusted URI is only used for the click.
            website.setText(url);
            website.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(finalUri);
                startActivity(intent);
            });
        }

        List<BrandBasicInfo.Contact> contacts = data.getContacts();
        List<String> tels = new ArrayList<>();
        List<String> addrs = new ArrayList<>();
        // Gathers non-empty phone numbers and office addresses from all contacts; blank entries
        // are skipped.
        if (contacts != null && !contacts.isEmpty()) {
            for (BrandBasicInfo.Contact contact : contacts) {
                String tel = contact.getPhoneNum();
                String add = contact.getOfficeAddr();

                if (!TextUtils.isEmpty(tel)) {
                    tels.add(tel);
                }
                if (!TextUtils.isEmpty(add)) {
                    addrs.add(add);
                }
            }
        }

        // True when a URL exists or the contact list is non-empty, even if every contact had blank
        // phone and address fields.
        boolean hasContacts = !TextUtils.isEmpty(url) || contacts != null && !contacts.isEmpty();

        addressLayout.setVisibility(addrs.isEmpty() ? View.GONE : View.VISIBLE);
        // The addresses are shown in one TextView, one per line.
        address.setText(TextUtils.join("\n", addrs));

        telLayout.setVisibility(tels.isEmpty() ? View.GONE : View.VISIBLE);
        // Cleared before rebuilding, so reloads do not duplicate the numbers.
        telsView.removeAllViews();
        for (int i = 0; i < tels.size(); i++) {
            String tel = tels.get(i);

            TextView text = new TextView(this);
            text.setTextColor(getResources().getColor(R.color.link_color));
            text.setTextSize(14f);
            text.setText(tel);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first number has no top margin and each later one has 10dp, so the spacing sits
            // only between entries.
            params.topMargin = (i == 0 ? 0 : ViewUtils.dpToPx(10f));
            telsView.addView(text, params);

            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Each number opens an ACTION_VIEW intent with a tel: URI built from that
                    // number.
                    intent.setData(Uri.parse("tel:" + tel));
                    startActivity(intent);
                }
            });
        }

        // Runs after layout so the intro's full line count is known before the cap is applied.
        // With more than 2 lines, or any URL or contacts, the contact block is hidden behind the
        // expand toggle. For example, a 1-line intro with no URL and no contacts shows the contact
        // block and no toggle.
        brandIntro.post(new Runnable() {
            @Override
            public void run() {
                if (brandIntro.getLineCount() > 2 || hasContacts) {
                    brandContactLayout.setVisibility(View.GONE);
                    brandIntroExpand.setVisibility(View.VISIBLE);
                } else {
                    brandContactLayout.setVisibility(View.VISIBLE);
                    brandIntroExpand.setVisibility(View.GONE);
                }
                // The line cap is applied only after the count was read, so the count above sees
                // the uncapped text.
                brandIntro.setMaxLines(2);
            }
        });
    }

    /**
     * A null page leaves the team views as they were.
     */
    private void setTeamData(Pagination<BrandTeamModel> data) {
        if (data == null) return;

        int totalCount = data.getTotalCount();
        // A total of 0 hides the team section.
        teamLayout.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
        teamCount.setText(String.valueOf(totalCount));
        // See-all appears only when more members exist than fit on one page. For example,
        // totalCount 12 with pageSize 5 shows it, and 5 with 5 hides it.
        teamSeeAll.setVisibility(totalCount > data.getPageSize() ? View.VISIBLE : View.GONE);

        // Each BrandTeamModel is copied into a BrandTeamViewModel for the adapter. A null result
        // list gives the adapter an empty list.
        List<BrandTeamViewModel> items = new ArrayList<>();
        List<BrandTeamModel> resultData = data.getResultData();
        if (resultData != null) {
            for (BrandTeamModel i : resultData) {
                BrandTeamViewModel item = new BrandTeamViewModel();
                item.setTitle(i.getTitle());
                item.setBrandId(i.getBrandId());
                item.setPersonId(i.getPersonId());
                // The name and description go through Utils.getOrderName with the Chinese and
                // English texts and nulls for the other two arguments.
                item.setName(Utils.getOrderName(i.getCnName(), i.getEnName(), null, null));
                item.setLogo(Utils.getRealUrl(i.getPhotograph()));
                item.setBrandId(i.getBrandId());
                item.setDescription(Utils.getOrderName(i.getCnDescription(), i.getEnDescription(), null, null));
                item.setEmails(i.getEmails());
                item.setEnableClick(i.getEnableClick());
                item.setDimissionType(i.getDimissionType());
                items.add(item);
            }
        }

        // The adapter receives the whole new list on every call.
        teamAdapter.setData(items);
    }

    /**
     * Shows exactly one of the three state views and hides the other two. Any other view passed in
     * changes nothing.
     */
    private void showStateView(View v) {
        if (v == contentView) {
            contentView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else if (v == errorView) {
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else if (v == loadingView) {
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.titlebar_back, R.id.titlebar_more, R.id.titlebar_share, R.id.retry,
            R.id.brand_rank, R.id.brand_tags_expand, R.id.brand_intro_expand, R.id.team_see_all,
            R.id.griditem_business_gp, R.id.griditem_business_fund, R.id.griditem_business_investor,
            R.id.griditem_business_lp, R.id.griditem_business_likes, R.id.griditem_business_others,
            R.id.griditem_invest_amount, R.id.griditem_invest_event, R.id.griditem_invest_company,
            R.id.griditem_invest_company_ipo, R.id.griditem_invest_trend, R.id.griditem_invest_preference,
            R.id.griditem_exit_event, R.id.griditem_exit_type, R.id.griditem_exit_trend,
            R.id.tip_direct_invest_business, R.id.tip_investor_business, R.id.tip_fa_business,
            R.id.griditem_investor_fund, R.id.griditem_investor_amount_avg, R.id.griditem_investor_company,
            R.id.griditem_investor_fund_type, R.id.griditem_investor_fund_trend,
            R.id.griditem_fa_total, R.id.griditem_fa_financing_amount, R.id.griditem_fa_merger_amount})
    public void onViewClicked(View v) {
        // Every click except back, retry, intro expand and the three tip icons first goes through
        // the visitor check, and returns when AuthenticateUtils.isVisitor reports a visitor.
        int id = v.getId();
        if (id != R.id.titlebar_back && id != R.id.retry && id != R.id.brand_intro_expand
                && id != R.id.tip_direct_invest_business && id != R.id.tip_investor_business
                && id != R.id.tip_fa_business) {
            if (AuthenticateUtils.isVisitor(this, true)) {
                return;
            }
        }

        switch (v.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_more:
                // Drops the menu below the more button, shifted 4dp to the left and anchored at
                // the end.
                popupMenu.showAsDropDown(titlebarMore, -ViewUtils.dpToPx(4f), 0, Gravity.END | Gravity.BOTTOM);
                break;
            case R.id.titlebar_share:
                prepareShare();
                break;
            case R.id.retry:
                // Shows loading again, then asks for the same brand. The answer returns through
                // onSuccess or onFailure.
                showStateView(loadingView);
                presenter.getData(brandId);
                break;
            case R.id.brand_rank:
                // The title and number are passed as they stand to SeeAllActivity together with
                // the brand id.
                SeeAllActivity.start(this, brandId, "荣誉榜单", 9);
                break;
            case R.id.brand_tags_expand:
                // Switches the tag layout between one line and all lines, and swaps the arrow icon
                // to match.
                if (brandTags.isSingleLine()) {
                    brandTags.setSingleLine(false);
                    brandTagsExpandArrow.setImageResource(R.drawable.ic_collapse);
                } else {
                    brandTags.setSingleLine(true);
                    brandTagsExpandArrow.setImageResource(R.drawable.ic_expand);
                }
                break;
            case R.id.brand_intro_expand:
                // Integer.MAX_VALUE marks the expanded state. Expanding also shows the contact
                // block and collapsing hides it, whatever the posted check decided earlier.
                if (brandIntro.getMaxLines() == Integer.MAX_VALUE) {
                    brandIntro.setMaxLines(2);
                    brandIntroExpandArrow.setImageResource(R.drawable.ic_expand);
                    brandContactLayout.setVisibility(View.GONE);
                } else {
                    brandIntro.setMaxLines(Integer.MAX_VALUE);
                    brandIntroExpandArrow.setImageResource(R.drawable.ic_collapse);
                    brandContactLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.team_see_all:
                SeeAllActivity.start(this, brandId, "投资及管理团队", 16);
                break;
            case R.id.griditem_business_gp:
                SeeAllActivity.start(this, brandId, "GP", 11);
                break;
            case R.id.griditem_business_fund:
                SeeAllActivity.start(this, brandId, "管理的基金", 12);
                break;
            case R.id.griditem_business_investor:
                SeeAllActivity.start(this, brandId, "机构投资人", 13);
                break;
            case R.id.griditem_business_lp:
                // The LP item opens its own screen rather than SeeAllActivity.
                BrandLpActivity.start(this, brandId);
                break;
            case R.id.griditem_business_likes:
                SeeAllActivity.start(this, brandId, "疑似主体", 15);
                break;
            case R.id.griditem_business_others:
                SeeAllActivity.start(this, brandId, "其它主体", 14);
                break;

            // These three items open the same investment screen with 2. The null check skips the
            // click when the response had no direct-investment data.
            case R.id.griditem_invest_amount:
            case R.id.griditem_invest_event:
            case R.id.griditem_invest_company:
                if (investStatistic != null) {
                    BrandInvestmentActivity.start(this, brandId, 2, investStatistic);
                }
                break;
            case R.id.griditem_invest_company_ipo:
                SeeAllActivity.start(this, brandId, "被投企业上市", 25);
                break;
            // Trend and preference open the same screen with 0 and 1 respectively.
            case R.id.griditem_invest_trend:
                if (investStatistic != null) {
                    BrandInvestmentActivity.start(this, brandId, 0, investStatistic);
                }
                break;
            case R.id.griditem_invest_preference:
                if (investStatistic != null) {
                    BrandInvestmentActivity.start(this, brandId, 1, investStatistic);
                }
                break;
            // The exit items open BrandExitActivity with 2, 1 and 0 for event, type and trend.
            case R.id.griditem_exit_event:
                if (investStatistic != null) {
                    BrandExitActivity.start(this, brandId, 2, investStatistic);
                }
                break;
            case R.id.griditem_exit_type:
                if (investStatistic != null) {
                    BrandExitActivity.start(this, brandId, 1, investStatistic);
                }
                break;
            case R.id.griditem_exit_trend:
                if (investStatistic != null) {
                    BrandExitActivity.start(this, brandId, 0, investStatistic);
                }
                break;
            // The tip icons skip the visitor check and only show a TipDialog with a fixed title
            // and explanation.
            case R.id.tip_direct_invest_business:
                TipDialog directTipDialog = new TipDialog(this);
                directTipDialog.setTitle("直投业务");
                directTipDialog.setContent("部分数据因当事人需求，不做详情展示，仅适用于统计和分析，此处的统计为全部数据的统计");
                directTipDialog.show();
                break;

            // Fund, average amount and company open the investor screen with 2; fund type and
            // trend use 0 and 1.
            case R.id.griditem_investor_fund:
            case R.id.griditem_investor_amount_avg:
            case R.id.griditem_investor_company:
                if (lpInvestStatistic != null) {
                    BrandInvestorBusinessActivity.start(this, brandId, 2, lpInvestStatistic);
                }
                break;
            case R.id.griditem_investor_fund_type:
                if (lpInvestStatistic != null) {
                    BrandInvestorBusinessActivity.start(this, brandId, 0, lpInvestStatistic);
                }
                break;
            case R.id.griditem_investor_fund_trend:
                if (lpInvestStatistic != null) {
                    BrandInvestorBusinessActivity.start(this, brandId, 1, lpInvestStatistic);
                }
                break;
            case R.id.tip_investor_business:
                TipDialog investorTipDialog = new TipDialog(this);
                investorTipDialog.setTitle("机构投资人业务");
                investorTipDialog.setContent("部分数据因当事人需求，不做详情展示，仅适用于统计和分析，此处的统计为全部数据的统计");
                investorTipDialog.show();
                break;

            // All three FA items open the same FA screen; it needs only the brand id and the
            // stored statistics.
            case R.id.griditem_fa_total:
            case R.id.griditem_fa_financing_amount:
            case R.id.griditem_fa_merger_amount:
                if (faInvestStatistic != null) {
                    BrandFaBusinessActivity.start(this, brandId, faInvestStatistic);
                }
                break;
            case R.id.tip_fa_business:
                TipDialog faTipDialog = new TipDialog(this);
                faTipDialog.setTitle("FA业务");
                faTipDialog.setContent("部分数据因当事人需求，不做详情展示，仅适用于统计和分析，此处的统计为全部数据的统计");
                faTipDialog.show();
                break;
        }
    }

    /**
     * Builds the more menu once. The transparent background with focusable and outside-touchable
     * set lets a tap outside the menu dismiss it.
     */
    private void initPopupMenu() {
        popupMenu = new PopupWindow(this);
        View popupView = View.inflate(this, R.layout.brand_popup_menu, null);
        popupMenu.setContentView(popupView);
        popupMenu.setWidth(ViewUtils.dpToPx(132f));
        popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupMenu.setFocusable(true);
        popupMenu.setTouchable(true);
        popupMenu.setOutsideTouchable(true);

        // The menu has three rows: save a long image, write a note, and report an error.
        LinearLayout saveLayout = popupView.findViewById(R.id.menu_save);
        LinearLayout noteLayout = popupView.findViewById(R.id.menu_note);
        LinearLayout reportLayout = popupView.findViewById(R.id.menu_report);

        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row dismisses the menu first before acting.
                popupMenu.dismiss();

                Context context = v.getContext();
                // Captures the scroll view's first child, so the image covers the whole page and
                // not only the visible part. loadingDialog from BaseActivity is shown while the
                // capture runs.
                CaptureUtils.captureView(context, contentView.getChildAt(0), new CaptureUtils.CaptureCallback() {
                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        loadingDialog.dismiss();
                        // The toast tells whether saving to the gallery worked; on failure it asks
                        // for the storage permission.
                        boolean saved = ViewUtils.saveBitmapToGallery(context, bitmap);
                        ToastUtils.showShortToast(context, saved ? "已保存至相册" : "保存失败，请授权存储权限后再试");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.showShortToast(context, "截取长图失败");
                    }
                });
            }
        });

        noteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.dismiss();

                // The note screen gets the brand id and context type 27, the same type used by the
                // report and the share dialog.
                WriteNoteActivity.start(v.getContext(), brandId, 27);
            }
        });

        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.dismiss();

                // The error report carries the brand's id, type 27 and the name currently shown in
                // brandName1.
                FeedbackInfo info = new FeedbackInfo();
                info.setContextType(27);
                info.setContextId(brandId);
                info.setContextName(brandName1.getText().toString());
                FeedbackActivity.start(v.getContext(), "from_report_error", info);
            }
        });
    }

    /**
     * Fills a share dialog with the displayed name, the intro text and the logo URL, so it
     * reflects what is on screen at the moment it is opened. The capture item is enabled so the
     * page can be shared as an image.
     */
    private void prepareShare() {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setContextId(brandId);
        shareDialog.setContextType(27);
        shareDialog.setTitle(brandName1.getText().toString());
        shareDialog.setText(brandIntro.getText().toString());
        shareDialog.setThumbUrl(brandLogo.getUrl());
        shareDialog.setShowCaptureItem(true);
        shareDialog.setOnItemClickListener(new ShareDialog.OnItemClickListener() {
            @Override
            public void onImageItemClicked() {
                // Uses the same full-content capture as the save menu item.
                CaptureUtils.captureView(BrandActivity.this, contentView.getChildAt(0), new CaptureUtils.CaptureCallback() {
                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        loadingDialog.dismiss();

                        // The bitmap is posted as a sticky event before the preview starts. A
                        // sticky event stays stored, so the new activity can still receive it
                        // after it is created.
                        EventBus.getDefault().postSticky(bitmap);
                        ShareImagePreviewActivity.start(BrandActivity.this, brandName1.getText().toString());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.showShortToast(BrandActivity.this, "截取长图失败");
                    }
                });
            }

            @Override
            public boolean onPlatformItemClicked(String platform) {
                return false;
            }
        });
        shareDialog.show();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then the presenter is told to clean up.
        super.onDestroy();
        // presenter is not created when no brand id was passed
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
