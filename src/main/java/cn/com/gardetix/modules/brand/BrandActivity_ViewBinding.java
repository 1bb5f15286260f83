/*
 * Looks up the brand screen's views from a root view, stores each in a BrandActivity field, and
 * wires click listeners that all forward to target.onViewClicked with the clicked view. The
 * constructor binds everything in one pass and throws at the first id that is absent or of the
 * wrong class, leaving the fields bound before it set. unbind reverses this: it clears the
 * activity's fields, then detaches every listener it kept a reference to, so the views no longer
 * point back to the activity. Construction must follow the point where the views exist, and unbind
 * can run only once per binding.
 */
package cn.com.gardetix.modules.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FlowLayout;
import cn.com.gardetix.modules.widgets.GridItemView;
import cn.com.gardetix.modules.widgets.LogoView;

/**
 * Binds the 64 views and 34 click ids that BrandActivity declares with @BindView and @OnClick.
 * Every id must exist in activity_brand with the expected type, or the constructor throws.
 */
public class BrandActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads the null state as its guard against a
   * second call.
   */
  private BrandActivity target;

  /**
   * Views with a click listener, kept so unbind can detach them.
   */
  private View titlebarBackClickView;
  /**
   * Each reference is set where its listener is attached and read only by unbind, which clears the
   * listener and then nulls the reference.
   */
  private View titlebarMoreClickView;
  private View titlebarShareClickView;
  private View retryClickView;
  private View brandRankClickView;
  private View brandTagsExpandClickView;
  private View brandIntroExpandClickView;
  private View teamSeeAllClickView;
  private View griditemBusinessGpClickView;
  private View griditemBusinessFundClickView;
  private View griditemBusinessInvestorClickView;
  private View griditemBusinessLpClickView;
  private View griditemBusinessLikesClickView;
  private View griditemBusinessOthersClickView;
  private View griditemInvestAmountClickView;
  private View griditemInvestEventClickView;
  private View griditemInvestCompanyClickView;
  private View griditemInvestCompanyIpoClickView;
  private View griditemInvestTrendClickView;
  private View griditemInvestPreferenceClickView;
  private View griditemExitEventClickView;
  private View griditemExitTypeClickView;
  private View griditemExitTrendClickView;
  /**
   * The three tip views and the back button have no field in the activity, so these references are
   * the only handle unbind has on them.
   */
  private View tipDirectInvestBusinessClickView;
  private View tipInvestorBusinessClickView;
  private View tipFaBusinessClickView;
  /**
   * The investor and FA references are declared after the tips, and unbind detaches listeners in
   * this declaration order, not in the order the constructor binds them.
   */
  private View griditemInvestorFundClickView;
  private View griditemInvestorAmountAvgClickView;
  private View griditemInvestorCompanyClickView;
  private View griditemInvestorFundTypeClickView;
  private View griditemInvestorFundTrendClickView;
  private View griditemFaTotalClickView;
  private View griditemFaFinancingAmountClickView;
  private View griditemFaMergerAmountClickView;

  /**
   * Needs the activity's window. Call it after the content view is set, or the ids are not yet in
   * the decor tree and the first lookup throws.
   */
  public BrandActivity_ViewBinding(BrandActivity target) {
    // The activity form looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, either the decor view or a subtree that holds every listed id.
   * target is final because each listener captures it.
   */
  public BrandActivity_ViewBinding(final BrandActivity target, View source) {
    this.target = target;

    // Reused for each clickable id. It holds the raw view between the lookup, the cast into the
    // field and the listener setup.
    View view;
    // The description string only feeds the exception message, naming the field when
    // titlebar_title is absent or not a TextView.
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    // Clickable ids are found as a plain View first so the same instance can be cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.titlebar_more, "field 'titlebarMore' and method 'onViewClicked'");
    target.titlebarMore = Utils.castView(view, R.id.titlebar_more, "field 'titlebarMore'", ImageView.class);
    // Kept so unbind can still detach this listener after the activity's field has been cleared.
    titlebarMoreClickView = view;
    // The debouncing listener drops a click that arrives before its re-enable step has run on the
    // main thread. Its enabled flag is shared by all instances, so a quick tap on a second view is
    // dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes its own view, so onViewClicked must tell the ids apart from p0.
        target.onViewClicked(p0);
      }
    });
    // titlebar_share must also be an ImageView. Any other class fails the cast with a message
    // naming titlebarShare.
    view = Utils.findRequiredView(source, R.id.titlebar_share, "field 'titlebarShare' and method 'onViewClicked'");
    target.titlebarShare = Utils.castView(view, R.id.titlebar_share, "field 'titlebarShare'", ImageView.class);
    titlebarShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar container is bound with no listener. Its back button is bound near the end,
    // among the ids that have no field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    // content_layout must be a NestedScrollView. The field name differs from the id, so search by
    // id when changing the layout.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentView'", NestedScrollView.class);
    // The error image and text are bound before the retry view and the error container. Each
    // lookup searches the whole root, so binding order does not depend on nesting.
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorTextView'", TextView.class);
    // The descriptor names both the field and the method, so a missing retry id reports that both
    // need it.
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    // Assigned without castView, so the retry field takes a View of any class and the layout may
    // use any widget for this id.
    target.retry = view;
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after its parts. The container itself has no listener; only retry inside the error
    // state is clickable here.
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorView'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", ProgressBar.class);
    // brand_logo must be the app's LogoView or a subclass, or the typed lookup throws.
    target.brandLogo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'brandLogo'", LogoView.class);
    target.brandName1 = Utils.findRequiredViewAsType(source, R.id.brand_name1, "field 'brandName1'", TextView.class);
    target.brandName2 = Utils.findRequiredViewAsType(source, R.id.brand_name2, "field 'brandName2'", TextView.class);
    // Rank is both a field and a click target, cast to ImageView.
    view = Utils.findRequiredView(source, R.id.brand_rank, "field 'brandRank' and method 'onViewClicked'");
    target.brandRank = Utils.castView(view, R.id.brand_rank, "field 'brandRank'", ImageView.class);
    brandRankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids without a listener are bound in one step with findRequiredViewAsType, because nothing
    // else needs the raw view.
    target.extraInfo = Utils.findRequiredViewAsType(source, R.id.extra_info, "field 'extraInfo'", TextView.class);
    // brand_types and brand_tags below both use the app's FlowLayout class.
    target.brandTypes = Utils.findRequiredViewAsType(source, R.id.brand_types, "field 'brandTypes'", FlowLayout.class);
    target.brandCapitalLayout = Utils.findRequiredViewAsType(source, R.id.brand_capital_layout, "field 'brandCapitalLayout'", LinearLayout.class);
    target.brandCapital = Utils.findRequiredViewAsType(source, R.id.brand_capital, "field 'brandCapital'", TextView.class);
    target.brandTagsLayout = Utils.findRequiredViewAsType(source, R.id.brand_tags_layout, "field 'brandTagsLayout'", LinearLayout.class);
    target.brandTags = Utils.findRequiredViewAsType(source, R.id.brand_tags, "field 'brandTags'", FlowLayout.class);
    target.brandIntro = Utils.findRequiredViewAsType(source, R.id.brand_intro, "field 'brandIntro'", TextView.class);
    // The two expand toggles are RelativeLayouts that take the clicks. Each is bound separately
    // from its arrow image.
    view = Utils.findRequiredView(source, R.id.brand_tags_expand, "field 'brandTagsExpand' and method 'onViewClicked'");
    target.brandTagsExpand = Utils.castView(view, R.id.brand_tags_expand, "field 'brandTagsExpand'", RelativeLayout.class);
    brandTagsExpandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrow ImageViews get no listener of their own. Only their RelativeLayout toggles forward
    // clicks to onViewClicked.
    target.brandTagsExpandArrow = Utils.findRequiredViewAsType(source, R.id.brand_tags_expand_arrow, "field 'brandTagsExpandArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.brand_intro_expand, "field 'brandIntroExpand' and method 'onViewClicked'");
    target.brandIntroExpand = Utils.castView(view, R.id.brand_intro_expand, "field 'brandIntroExpand'", RelativeLayout.class);
    brandIntroExpandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brandIntroExpandArrow = Utils.findRequiredViewAsType(source, R.id.brand_intro_expand_arrow, "field 'brandIntroExpandArrow'", ImageView.class);
    // Website, address and telephone each have a wrapping layout bound next to their content view.
    target.websiteLayout = Utils.findRequiredViewAsType(source, R.id.website_layout, "field 'websiteLayout'", LinearLayout.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.telLayout = Utils.findRequiredViewAsType(source, R.id.tel_layout, "field 'telLayout'", LinearLayout.class);
    // tels maps to telsView, a LinearLayout container, unlike website and address, which are bound
    // as TextViews.
    target.telsView = Utils.findRequiredViewAsType(source, R.id.tels, "field 'telsView'", LinearLayout.class);
    target.brandContactLayout = Utils.findRequiredViewAsType(source, R.id.brand_contact_layout, "field 'brandContactLayout'", LinearLayout.class);
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.brand_team_layout, "field 'teamLayout'", LinearLayout.class);
    // team_see_all is a TextView that takes clicks. The count and list beside it are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.team_see_all, "field 'teamSeeAll' and method 'onViewClicked'");
    target.teamSeeAll = Utils.castView(view, R.id.team_see_all, "field 'teamSeeAll'", TextView.class);
    teamSeeAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teamCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'teamCount'", TextView.class);
    // Only the RecyclerView itself is bound. Its adapter and layout manager are not set in this
    // class.
    target.teamList = Utils.findRequiredViewAsType(source, R.id.team_list, "field 'teamList'", RecyclerView.class);
    // The four section layouts for business, invest, investor and FA carry no listeners. The grid
    // items inside them take the clicks.
    target.brandBusinessLayout = Utils.findRequiredViewAsType(source, R.id.brand_business_layout, "field 'brandBusinessLayout'", LinearLayout.class);
    target.brandInvestLayout = Utils.findRequiredViewAsType(source, R.id.brand_invest_layout, "field 'brandInvestLayout'", LinearLayout.class);
    target.brandInvestorLayout = Utils.findRequiredViewAsType(source, R.id.brand_investor_layout, "field 'brandInvestorLayout'", LinearLayout.class);
    target.brandFaLayout = Utils.findRequiredViewAsType(source, R.id.brand_fa_layout, "field 'brandFaLayout'", LinearLayout.class);
    // linear_layout is bound to the field linearLayout and to nothing else in this class.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    // Business group, six grid items. Every grid item is cast to the app's GridItemView, so
    // changing one to another class in the layout makes this constructor throw with that item's
    // field name.
    view = Utils.findRequiredView(source, R.id.griditem_business_gp, "field 'griditemBusinessGp' and method 'onViewClicked'");
    target.griditemBusinessGp = Utils.castView(view, R.id.griditem_business_gp, "field 'griditemBusinessGp'", GridItemView.class);
    griditemBusinessGpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every grid item, the fund item forwards its click to the same shared handler with its
    // own view.
    view = Utils.findRequiredView(source, R.id.griditem_business_fund, "field 'griditemBusinessFund' and method 'onViewClicked'");
    target.griditemBusinessFund = Utils.castView(view, R.id.griditem_business_fund, "field 'griditemBusinessFund'", GridItemView.class);
    griditemBusinessFundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_business_investor, "field 'griditemBusinessInvestor' and method 'onViewClicked'");
    target.griditemBusinessInvestor = Utils.castView(view, R.id.griditem_business_investor, "field 'griditemBusinessInvestor'", GridItemView.class);
    griditemBusinessInvestorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_business_lp, "field 'griditemBusinessLp' and method 'onViewClicked'");
    target.griditemBusinessLp = Utils.castView(view, R.id.griditem_business_lp, "field 'griditemBusinessLp'", GridItemView.class);
    griditemBusinessLpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_business_likes, "field 'griditemBusinessLikes' and method 'onViewClicked'");
    target.griditemBusinessLikes = Utils.castView(view, R.id.griditem_business_likes, "field 'griditemBusinessLikes'", GridItemView.class);
    griditemBusinessLikesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_business_others, "field 'griditemBusinessOthers' and method 'onViewClicked'");
    target.griditemBusinessOthers = Utils.castView(view, R.id.griditem_business_others, "field 'griditemBusinessOthers'", GridItemView.class);
    griditemBusinessOthersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Invest group, six grid items from amount to preference, each bound, kept and given a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.griditem_invest_amount, "field 'griditemInvestAmount' and method 'onViewClicked'");
    target.griditemInvestAmount = Utils.castView(view, R.id.griditem_invest_amount, "field 'griditemInvestAmount'", GridItemView.class);
    griditemInvestAmountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_invest_event, "field 'griditemInvestEvent' and method 'onViewClicked'");
    target.griditemInvestEvent = Utils.castView(view, R.id.griditem_invest_event, "field 'griditemInvestEvent'", GridItemView.class);
    griditemInvestEventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_invest_company, "field 'griditemInvestCompany' and method 'onViewClicked'");
    target.griditemInvestCompany = Utils.castView(view, R.id.griditem_invest_company, "field 'griditemInvestCompany'", GridItemView.class);
    griditemInvestCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_invest_company_ipo, "field 'griditemInvestCompanyIpo' and method 'onViewClicked'");
    target.griditemInvestCompanyIpo = Utils.castView(view, R.id.griditem_invest_company_ipo, "field 'griditemInvestCompanyIpo'", GridItemView.class);
    griditemInvestCompanyIpoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_invest_trend, "field 'griditemInvestTrend' and method 'onViewClicked'");
    target.griditemInvestTrend = Utils.castView(view, R.id.griditem_invest_trend, "field 'griditemInvestTrend'", GridItemView.class);
    griditemInvestTrendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_invest_preference, "field 'griditemInvestPreference' and method 'onViewClicked'");
    target.griditemInvestPreference = Utils.castView(view, R.id.griditem_invest_preference, "field 'griditemInvestPreference'", GridItemView.class);
    griditemInvestPreferenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Exit group, three grid items. They are followed by the investor group, while their tips are
    // bound only at the end.
    view = Utils.findRequiredView(source, R.id.griditem_exit_event, "field 'griditemExitEvent' and method 'onViewClicked'");
    target.griditemExitEvent = Utils.castView(view, R.id.griditem_exit_event, "field 'griditemExitEvent'", GridItemView.class);
    griditemExitEventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_exit_type, "field 'griditemExitType' and method 'onViewClicked'");
    target.griditemExitType = Utils.castView(view, R.id.griditem_exit_type, "field 'griditemExitType'", GridItemView.class);
    griditemExitTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_exit_trend, "field 'griditemExitTrend' and method 'onViewClicked'");
    target.griditemExitTrend = Utils.castView(view, R.id.griditem_exit_trend, "field 'griditemExitTrend'", GridItemView.class);
    griditemExitTrendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Investor group, five grid items from fund to fund trend.
    view = Utils.findRequiredView(source, R.id.griditem_investor_fund, "field 'griditemInvestorFund' and method 'onViewClicked'");
    target.griditemInvestorFund = Utils.castView(view, R.id.griditem_investor_fund, "field 'griditemInvestorFund'", GridItemView.class);
    griditemInvestorFundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_investor_amount_avg, "field 'griditemInvestorAmountAvg' and method 'onViewClicked'");
    target.griditemInvestorAmountAvg = Utils.castView(view, R.id.griditem_investor_amount_avg, "field 'griditemInvestorAmountAvg'", GridItemView.class);
    griditemInvestorAmountAvgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_investor_company, "field 'griditemInvestorCompany' and method 'onViewClicked'");
    target.griditemInvestorCompany = Utils.castView(view, R.id.griditem_investor_company, "field 'griditemInvestorCompany'", GridItemView.class);
    griditemInvestorCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_investor_fund_type, "field 'griditemInvestorFundType' and method 'onViewClicked'");
    target.griditemInvestorFundType = Utils.castView(view, R.id.griditem_investor_fund_type, "field 'griditemInvestorFundType'", GridItemView.class);
    griditemInvestorFundTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_investor_fund_trend, "field 'griditemInvestorFundTrend' and method 'onViewClicked'");
    target.griditemInvestorFundTrend = Utils.castView(view, R.id.griditem_investor_fund_trend, "field 'griditemInvestorFundTrend'", GridItemView.class);
    griditemInvestorFundTrendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // FA group, three grid items. These are the last ids that also get a field.
    view = Utils.findRequiredView(source, R.id.griditem_fa_total, "field 'griditemFaTotal' and method 'onViewClicked'");
    target.griditemFaTotal = Utils.castView(view, R.id.griditem_fa_total, "field 'griditemFaTotal'", GridItemView.class);
    griditemFaTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_fa_financing_amount, "field 'griditemFaFinancingAmount' and method 'onViewClicked'");
    target.griditemFaFinancingAmount = Utils.castView(view, R.id.griditem_fa_financing_amount, "field 'griditemFaFinancingAmount'", GridItemView.class);
    griditemFaFinancingAmountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.griditem_fa_merger_amount, "field 'griditemFaMergerAmount' and method 'onViewClicked'");
    target.griditemFaMergerAmount = Utils.castView(view, R.id.griditem_fa_merger_amount, "field 'griditemFaMergerAmount'", GridItemView.class);
    griditemFaMergerAmountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids have a click handler but no field.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "method 'onViewClicked'");
    // Back is found by findRequiredView alone with no cast, so its class in the layout does not
    // matter. A missing id still throws.
    titlebarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three tip ids follow the same field-less pattern as back. They are looked up and
    // listened to, but never stored in the activity.
    view = Utils.findRequiredView(source, R.id.tip_direct_invest_business, "method 'onViewClicked'");
    tipDirectInvestBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_investor_business, "method 'onViewClicked'");
    tipInvestorBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_fa_business, "method 'onViewClicked'");
    tipFaBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local once, so the activity's fields can still be cleared after this.target is
    // nulled.
    BrandActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so if a later step throws, another call hits the guard instead
    // of clearing a second time.
    this.target = null;

    // Only the activity's references are dropped here. The views stay in the layout and keep their
    // listeners until the block below.
    target.titlebarTitle = null;
    target.titlebarMore = null;
    target.titlebarShare = null;
    target.titlebar = null;
    target.contentView = null;
    target.errorImage = null;
    target.errorTextView = null;
    target.retry = null;
    target.errorView = null;
    target.loadingView = null;
    target.brandLogo = null;
    target.brandName1 = null;
    target.brandName2 = null;
    target.brandRank = null;
    target.extraInfo = null;
    target.brandTypes = null;
    target.brandCapitalLayout = null;
    target.brandCapital = null;
    target.brandTagsLayout = null;
    target.brandTags = null;
    target.brandIntro = null;
    target.brandTagsExpand = null;
    target.brandTagsExpandArrow = null;
    target.brandIntroExpand = null;
    target.brandIntroExpandArrow = null;
    target.websiteLayout = null;
    target.website = null;
    target.addressLayout = null;
    target.address = null;
    target.telLayout = null;
    target.telsView = null;
    target.brandContactLayout = null;
    target.teamLayout = null;
    target.teamSeeAll = null;
    target.teamCount = null;
    target.teamList = null;
    target.brandBusinessLayout = null;
    target.brandInvestLayout = null;
    target.brandInvestorLayout = null;
    target.brandFaLayout = null;
    target.linearLayout = null;
    target.griditemBusinessGp = null;
    target.griditemBusinessFund = null;
    target.griditemBusinessInvestor = null;
    target.griditemBusinessLp = null;
    target.griditemBusinessLikes = null;
    target.griditemBusinessOthers = null;
    target.griditemInvestAmount = null;
    target.griditemInvestEvent = null;
    target.griditemInvestCompany = null;
    target.griditemInvestCompanyIpo = null;
    target.griditemInvestTrend = null;
    target.griditemInvestPreference = null;
    target.griditemExitEvent = null;
    target.griditemExitType = null;
    target.griditemExitTrend = null;
    target.griditemInvestorFund = null;
    target.griditemInvestorAmountAvg = null;
    target.griditemInvestorCompany = null;
    target.griditemInvestorFundType = null;
    target.griditemInvestorFundTrend = null;
    target.griditemFaTotal = null;
    target.griditemFaFinancingAmount = null;
    // After this line the activity holds no bound view. Only the click references of the binding
    // remain.
    target.griditemFaMergerAmount = null;

    // Removing each listener breaks the link from a view to a listener that captures the activity,
    // so a view that outlives the activity does not keep it alive.
    titlebarBackClickView.setOnClickListener(null);
    titlebarBackClickView = null;
    titlebarMoreClickView.setOnClickListener(null);
    titlebarMoreClickView = null;
    titlebarShareClickView.setOnClickListener(null);
    titlebarShareClickView = null;
    retryClickView.setOnClickListener(null);
    retryClickView = null;
    brandRankClickView.setOnClickListener(null);
    brandRankClickView = null;
    brandTagsExpandClickView.setOnClickListener(null);
    brandTagsExpandClickView = null;
    brandIntroExpandClickView.setOnClickListener(null);
    brandIntroExpandClickView = null;
    teamSeeAllClickView.setOnClickListener(null);
    teamSeeAllClickView = null;
    griditemBusinessGpClickView.setOnClickListener(null);
    griditemBusinessGpClickView = null;
    griditemBusinessFundClickView.setOnClickListener(null);
    griditemBusinessFundClickView = null;
    griditemBusinessInvestorClickView.setOnClickListener(null);
    griditemBusinessInvestorClickView = null;
    griditemBusinessLpClickView.setOnClickListener(null);
    griditemBusinessLpClickView = null;
    griditemBusinessLikesClickView.setOnClickListener(null);
    griditemBusinessLikesClickView = null;
    griditemBusinessOthersClickView.setOnClickListener(null);
    griditemBusinessOthersClickView = null;
    griditemInvestAmountClickView.setOnClickListener(null);
    griditemInvestAmountClickView = null;
    griditemInvestEventClickView.setOnClickListener(null);
    griditemInvestEventClickView = null;
    griditemInvestCompanyClickView.setOnClickListener(null);
    griditemInvestCompanyClickView = null;
    griditemInvestCompanyIpoClickView.setOnClickListener(null);
    griditemInvestCompanyIpoClickView = null;
    griditemInvestTrendClickView.setOnClickListener(null);
    griditemInvestTrendClickView = null;
    griditemInvestPreferenceClickView.setOnClickListener(null);
    griditemInvestPreferenceClickView = null;
    griditemExitEventClickView.setOnClickListener(null);
    griditemExitEventClickView = null;
    griditemExitTypeClickView.setOnClickListener(null);
    griditemExitTypeClickView = null;
    griditemExitTrendClickView.setOnClickListener(null);
    griditemExitTrendClickView = null;
    // The tips are detached here, between the exit and investor items, following the field
    // declaration order.
    tipDirectInvestBusinessClickView.setOnClickListener(null);
    tipDirectInvestBusinessClickView = null;
    tipInvestorBusinessClickView.setOnClickListener(null);
    tipInvestorBusinessClickView = null;
    tipFaBusinessClickView.setOnClickListener(null);
    tipFaBusinessClickView = null;
    griditemInvestorFundClickView.setOnClickListener(null);
    griditemInvestorFundClickView = null;
    griditemInvestorAmountAvgClickView.setOnClickListener(null);
    griditemInvestorAmountAvgClickView = null;
    griditemInvestorCompanyClickView.setOnClickListener(null);
    griditemInvestorCompanyClickView = null;
    griditemInvestorFundTypeClickView.setOnClickListener(null);
    griditemInvestorFundTypeClickView = null;
    griditemInvestorFundTrendClickView.setOnClickListener(null);
    griditemInvestorFundTrendClickView = null;
    griditemFaTotalClickView.setOnClickListener(null);
    griditemFaTotalClickView = null;
    griditemFaFinancingAmountClickView.setOnClickListener(null);
    griditemFaFinancingAmountClickView = null;
    // Each reference is nulled right after its listener is cleared, so the binding holds no views
    // once unbind returns.
    griditemFaMergerAmountClickView.setOnClickListener(null);
    griditemFaMergerAmountClickView = null;
  }
}
