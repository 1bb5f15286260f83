/*
 * A frame-layout toggle that lets a user follow or unfollow an entity. The caller sets the
 * displayed state with setFollowed(boolean), then passes each tap to setFollowClick along with the
 * entity model. An accepted tap pulls the entity's id from whichever model type was passed, and
 * the current followed flag decides whether a follow or an unfollow request is sent. While the
 * request runs, the button shows a spinner. Its callbacks change the flag only on success, redraw
 * the button, and write the resulting status back into the same model object.
 */
package cn.com.gardetix.modules.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Insight.CompanyInfoViewModel;
import cn.com.gardetix.data.model.Insight.TopInvestViewModel;
import cn.com.gardetix.data.model.entities.AgencyViewModel;
import cn.com.gardetix.data.model.entities.CompanyViewModel;
import cn.com.gardetix.data.model.entities.FundViewModel;
import cn.com.gardetix.data.model.entities.InvestorViewModel;
import cn.com.gardetix.data.model.entities.LPViewModel;
import cn.com.gardetix.data.model.entities.PeopleViewModel;
import cn.com.gardetix.data.model.industrychain.IndustryCompanyViewModel;
import cn.com.gardetix.data.model.search.SearchAgencyViewModel;
import cn.com.gardetix.data.model.search.SearchCompanyViewModel;
import cn.com.gardetix.data.model.search.SearchFundViewModel;
import cn.com.gardetix.data.model.search.SearchLpViewModel;
import cn.com.gardetix.data.model.search.SearchOrgViewModel;
import cn.com.gardetix.data.model.search.SearchPersonViewModel;
import cn.com.gardetix.data.model.searchoptions.AttentionSearch;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;

import com.umeng.analytics.MobclickAgent;

public class FollowButton extends FrameLayout {
    /**
     * Time of the last tap passed to setFollowClick, in epoch milliseconds; because it starts at
     * 0, the first tap always clears the one-second window.
     */
    private long lastClickTime = 0;

    public FollowButton(@NonNull Context context) {
        this(context, null);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; the context is kept for the analytics event sent on each
     * accepted tap.
     */
    public FollowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private Button button;
    private ProgressBar progressBar;
    private boolean followed;
    private Context context;
    /**
     * The model from the latest accepted tap; the request callbacks write the follow outcome back
     * into it.
     */
    private Object item;
    private int contextType;

    /**
     * Inflates the button layout into this frame as its child, so the button and progress bar
     * lookups below only work after the inflate call.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_follower_button, this);
        button = findViewById(R.id.button);
        progressBar = findViewById(R.id.progressbar);
    }

    /**
     * Clearing the text keeps the label from showing under the spinner; setFollowed(boolean) is
     * what hides the spinner and restores a label.
     */
    public void showProgress() {
        button.setText("");
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Only redraws and records the flag, with no network call; the flag read on the next tap picks
     * follow or unfollow, so callers set it from the model's current status before taps arrive.
     */
    public void setFollowed(boolean followed) {
        this.followed = followed;
        // Hiding the spinner here means every request callback, success or failure, ends the
        // loading state through this method.
        progressBar.setVisibility(View.INVISIBLE);
        if (followed) {
            button.setBackgroundResource(R.drawable.button_follower_disable);
            button.setTextColor(getResources().getColor(R.color.text_color_4));
            button.setText("已跟踪");
        } else {
            button.setBackgroundResource(R.drawable.button_follower_enable);
            button.setTextColor(getResources().getColor(R.color.follow_button_text));
            button.setText("跟踪");
        }
    }

    public void setFollowClick(Object searchCompanyViewModel, int contextType) {
        // Taps within one second of the previous tap are dropped, and a dropped tap still moves
        // the window forward: taps at 0, 800 and 1600 ms send only the first request, because 1600
        // is compared against 800.
        if (System.currentTimeMillis() - lastClickTime <= 1000 * 1) {
            lastClickTime = System.currentTimeMillis();
            return;
        }
        lastClickTime = System.currentTimeMillis();
        setFollowed(searchCompanyViewModel,contextType);
    }

    /**
     * Resolves the id from the concrete model type, using the person id for the two person models;
     * an unrecognised type or a null model falls through to an empty id, which is still sent.
     */
    private void setFollowed(Object searchCompanyViewModel, int contextType) {
        this.item = searchCompanyViewModel;
        this.contextType = contextType;
        MobclickAgent.onEvent(context, "click_243");
        String companyId = "";
        if (searchCompanyViewModel instanceof CompanyViewModel) {
            companyId = ((CompanyViewModel) searchCompanyViewModel).getCompanyId();
        } else if (searchCompanyViewModel instanceof FundViewModel) {
            companyId = ((FundViewModel) searchCompanyViewModel).getCompanyId();
        } else if (searchCompanyViewModel instanceof LPViewModel) {
            companyId = ((LPViewModel) searchCompanyViewModel).getCompanyId();
        } else if (searchCompanyViewModel instanceof InvestorViewModel) {
            companyId = ((InvestorViewModel) searchCompanyViewModel).getCompanyId();
        } else if (searchCompanyViewModel instanceof AgencyViewModel) {
            companyId = ((AgencyViewModel) searchCompanyViewModel).getCompanyId();
        } else if (searchCompanyViewModel instanceof PeopleViewModel) {
            companyId = ((PeopleViewModel) searchCompanyViewModel).getPersonId();
        } else if (searchCompanyViewModel instanceof SearchCompanyViewModel) {
            companyId = ((SearchCompanyViewModel) searchCompanyViewModel).getCompanyId();
        } else if (searchCompanyViewModel instanceof SearchOrgViewModel) {
            companyId = ((SearchOrgViewModel) searchCompanyViewModel).getCompanyId();
        } else if (searchCompanyViewModel instanceof SearchFundViewModel) {
            companyId = ((SearchFundViewModel) searchCompanyViewModel).getCompanyId();
        } else if (searchCompanyViewModel instanceof SearchLpViewModel) {
            companyId = ((SearchLpViewModel) searchCompanyViewModel).getCompanyId();
        } else if (searchCompanyViewModel instanceof SearchAgencyViewModel) {
            companyId = ((SearchAgencyViewModel) searchCompanyViewModel).getCompanyId();
        } else if (searchCompanyViewModel instanceof SearchPersonViewModel) {
            companyId = ((SearchPersonViewModel) searchCompanyViewModel).getPersonId();
        } else if (searchCompanyViewModel instanceof TopInvestViewModel) {
            companyId = ((TopInvestViewModel) searchCompanyViewModel).getCompanyId();
        } else if (searchCompanyViewModel instanceof CompanyInfoViewModel) {
            companyId = ((CompanyInfoViewModel) searchCompanyViewModel).getCompanyId();
        } else if (searchCompanyViewModel instanceof IndustryCompanyViewModel) {
            companyId = ((IndustryCompanyViewModel) searchCompanyViewModel).getCompanyId();
        } else {
            companyId = "";
        }
        // The flag as it stood before this tap decides the direction: a followed entity is
        // unfollowed, and an unfollowed one is followed.
        if (followed) {
            cancelFollowed(companyId, contextType);
        } else {
            followed(companyId, contextType);
        }
    }

    /**
     * Mirrors the request outcome into the stored model so it agrees with the button; does nothing
     * when the model passed on the tap was null.
     */
    private void setAttentionStatus(boolean followed) {
        if(item==null){
            return;
        }

        // 1 = followed, 2 = not followed
        int attention;
        if (followed) {
            attention = 1;
        } else {
            attention = 2;
        }

        // Only the listed model types are updated; any other type is left untouched without error.
        if(item instanceof  CompanyViewModel){
            ((CompanyViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  FundViewModel){
            ((FundViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  LPViewModel){
            ((LPViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  InvestorViewModel){
            ((InvestorViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  AgencyViewModel){
            ((AgencyViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  PeopleViewModel){
            ((PeopleViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  SearchCompanyViewModel){
            ((SearchCompanyViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  SearchOrgViewModel){
            ((SearchOrgViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  SearchFundViewModel){
            ((SearchFundViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  SearchLpViewModel){
            ((SearchLpViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  SearchAgencyViewModel){
            ((SearchAgencyViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  SearchPersonViewModel){
            ((SearchPersonViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  TopInvestViewModel){
            ((TopInvestViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof  CompanyInfoViewModel){
            ((CompanyInfoViewModel) item).setAttentionStatus(attention);
        }else if(item instanceof IndustryCompanyViewModel){
            ((IndustryCompanyViewModel) item).setAttentionStatus(attention);
        }
    }

    /**
     * The follow request carries the id and context type inside an AttentionSearch body, with the
     * type sent as text.
     */
    private void followed(String companyId, int contextType) {
        showProgress();
        AttentionSearch attentionSearch = new AttentionSearch();
        attentionSearch.setContextId(companyId);
        attentionSearch.setContextType(String.valueOf(contextType));
        new RestManager().makeApiCall(
                ApiClient.getEntitiesService().getAttention(attentionSearch),
                new OnResponseListener<Object>() {
                    @Override
                    public void onComplete() {
                        // The state changes only after the server confirms it.
                        followed = true;
                        setFollowed(followed);
                        setAttentionStatus(followed);
                        ToastUtils.showShortToast(FollowButton.this.getContext(), "跟踪成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is left unchanged on failure, so redrawing with it removes the
                        // spinner and restores the previous label and colours, and the model is
                        // given that same prior status again.
                        super.onError(e);
                        setFollowed(followed);
                        setAttentionStatus(followed);
                    }
                });
    }

    private void cancelFollowed(String companyId, int contextType) {
        showProgress();
        // Unlike following, unfollowing passes the id and the context type text straight to
        // deleteAttention rather than wrapping them in a body.
        new RestManager().makeApiCall(
                ApiClient.getEntitiesService().deleteAttention(companyId, String.valueOf(contextType)),
                new OnResponseListener<Object>() {
                    @Override
                    public void onComplete() {
                        // Same change-on-success rule as when following.
                        followed = false;
                        setFollowed(followed);
                        setAttentionStatus(followed);
                        ToastUtils.showShortToast(FollowButton.this.getContext(), "取消成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same recovery as a failed follow: the state from before the tap is
                        // redrawn and written back to the model.
                        super.onError(e);
                        setFollowed(followed);
                        setAttentionStatus(followed);
                    }
                });
    }

}
