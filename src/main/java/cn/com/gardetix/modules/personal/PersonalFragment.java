/*
 * Shows the account summary tab and routes its menu taps to other screens. When the view is
 * created, a cached AccountOverview from Reservoir fills the header at once. On onResume, and each
 * time the fragment is shown again, getAccountOverview fetches a fresh overview unless the host
 * reports no login, then updates the header and rewrites the cache. updateUI derives the level
 * label and the upgrade banner from the user status. The invite item builds a share link carrying
 * the user's uid and can compose a QR code image that reaches the preview screen through a sticky
 * EventBus post.
 */
package cn.com.gardetix.modules.personal;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.login.LoginResponse;
import cn.com.gardetix.data.model.personal.AccountOverview;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.BaseFragment;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.main.ShareImagePreviewActivity;
import cn.com.gardetix.modules.message.MessageActivity;
import cn.com.gardetix.modules.webview.WebViewActivity;
import cn.com.gardetix.modules.widgets.GlideApp;
import cn.com.gardetix.modules.widgets.ShadowLayout;
import cn.com.gardetix.modules.widgets.dialog.AssistantDialog;
import cn.com.gardetix.modules.widgets.dialog.ShareDialog;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.king.zxing.util.CodeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的
 */
public class PersonalFragment extends BaseFragment {
    //  @formatter:off
    @BindView(R.id.avatar) RoundedImageView avatar;
    @BindView(R.id.username) TextView username;
    @BindView(R.id.user_level) TextView userLevel;
    @BindView(R.id.message) ImageView messageView;
    @BindView(R.id.section_divider) View sectionDivider;
    @BindView(R.id.become_vip_banner) ShadowLayout becomeVipBanner;
    @BindView(R.id.become_vip_image) ImageView becomeVipImage;
    //  @formatter:on

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The arguments are an empty Bundle; nothing here reads them.
     */
    public static PersonalFragment newInstance() {
        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // Cache read failures are only logged, leaving the default layout until a network result
        // arrives.
        try {
            String cacheKey = Constants.FileCacheKeys.ACCOUNT_OVERVIEW;
            if (Reservoir.contains(cacheKey)) {
                AccountOverview accountOverview = Reservoir.get(cacheKey, AccountOverview.class);
                if (accountOverview != null) {
                    updateUI(accountOverview);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // Posted so that it runs after layout, when the measured width is known. The height is 13
        // percent of the width; for example, 1000 px wide gives 130 px tall.
        becomeVipImage.post(new Runnable() {
            @Override
            public void run() {
                int width = becomeVipImage.getMeasuredWidth();
                int height = (int) (width * 0.13);
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                becomeVipImage.setLayoutParams(params);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getAccountOverview();
    }

    /**
     * Hiding and showing a fragment does not run onResume, so becoming visible triggers the same
     * refresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            getAccountOverview();
        }
    }

    private void getAccountOverview() {
        // The host must be a BaseActivity. When it is not logged in, no request is made and the
        // cached or default header stays.
        if (!((BaseActivity) getActivity()).isLoggedIn()) {
            return;
        }
        RestManager manager = new RestManager();
        Observable observable = ApiClient.getPersonalService().getAccountOverview();
        Disposable disposable = manager.makeApiCall(observable, new OnResponseListener<AccountOverview>() {
            @Override
            public void onNext(AccountOverview overview) {
                // Only non-null results update the header and overwrite the cache entry read in
                // onViewCreated; a failed cache write is just logged.
                if (overview != null) {
                    updateUI(overview);
                    try {
                        Reservoir.put(Constants.FileCacheKeys.ACCOUNT_OVERVIEW, overview);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * The avatar loads the real URL of the logo over a default head placeholder, and the mobile
     * number is shown as the user name.
     */
    private void updateUI(AccountOverview accountOverview) {
        GlideApp.with(this)
                .load(Utils.getRealUrl(accountOverview.getLogo()))
                .placeholder(R.drawable.ic_default_head)
                .into(avatar);
        username.setText(accountOverview.getMobile());

        int userStatus = accountOverview.getUserStatus();
        // Statuses 1, 4 and 3 each get their own label; every other value, including 0, gets the
        // default label.
        switch (userStatus) {
            case 1:
                userLevel.setText("专业版");
                break;
            case 4:
                userLevel.setText("专业版试用");
                break;
            case 3:
                userLevel.setText("专业版到期");
                break;
            default:
                userLevel.setText("普通用户");
                break;
        }

        // The banner hides only for statuses 1 and 4, and the divider shows exactly when the
        // banner is hidden; for example, status 3 shows the banner and hides the divider.
        becomeVipBanner.setVisibility((userStatus != 1 && userStatus != 4) ? View.VISIBLE : View.GONE);
        sectionDivider.setVisibility(becomeVipBanner.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Any positive count switches to the red icon; zero or a negative count shows the plain one.
     */
    public void setMessageCount(int count) {
        messageView.setImageResource(count > 0 ? R.drawable.ic_message_red : R.drawable.ic_message);
    }

    @OnClick({R.id.message, R.id.user_profile_layout, R.id.item_activity, R.id.item_invite,
            R.id.my_follow, R.id.my_note, R.id.my_favorite,
            R.id.item_feedback, R.id.item_assistant, R.id.item_rate,
            R.id.item_settings, R.id.become_vip_banner
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.user_profile_layout:
                UserProfileActivity.start(getActivity());
                break;
            case R.id.item_activity:
                // Logs an analytics event before opening the activity center.
                MobclickAgent.onEvent(getActivity(), "click_305");
                ActivityCenterActivity.start(getActivity());
                break;
            case R.id.item_invite:
                // Without stored login info, the invite item does nothing.
                LoginResponse loginResponse = getLoginInfo();
                if (loginResponse != null) {
                    ShareDialog shareDialog = new ShareDialog(getActivity());
                    shareDialog.setTitle("CVS投中数据APP免费注册啦！");
                    shareDialog.setText("免费注册CVS投中数据APP，助您实时了解一级市场最新动态~");

                    Uri.Builder uriBuilder = Uri.parse("https://share.example/index.html").buildUpon();
                    // The uid goes into the cvsuid query parameter, so each user's link is
                    // distinct. The same link is reused for the QR code and the image share text.
                    uriBuilder.appendQueryParameter("cvsuid", loginResponse.getUid());

                    String linkUrl = uriBuilder.build().toString();
                    shareDialog.setLinkUrl(linkUrl);

                    shareDialog.setOnItemClickListener(new ShareDialog.OnItemClickListener() {

                        @Override
                        public void onImageItemClicked() {
                            // 获取背景图
                            Resources resources = getResources();
                            // The background bitmap sets the canvas size, and every position below
                            // is a percentage of it.
                            Bitmap bgBitmap = BitmapFactory.decodeResource(resources, R.drawable.user_center_share_background, null);
                            // 生成二维码
                            int size = bgBitmap.getWidth();
                            // The QR code is 44.8 percent of the background width. For a 1000 x
                            // 1600 background it is 448 px square, placed with its top-left corner
                            // at 27.73 percent of width and 41.38 percent of height, which is
                            // (277, 662).
                            int actualSize = (int) (44.8 * size / 100.0);
                            Bitmap codeBitmap = CodeUtils.createQRCode(linkUrl, actualSize);
                            // 作图
                            Bitmap finalBitmap = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(finalBitmap);
                            canvas.drawBitmap(bgBitmap, 0, 0, null);
                            canvas.drawBitmap(codeBitmap, (int) ((double) size * 27.73 / 100.0), (int) (bgBitmap.getHeight() * 41.38 / 100.0), null);
                            canvas.save();
                            canvas.restore();
                            // Posted sticky, so a subscriber that registers after this call still
                            // receives the latest bitmap; the preview activity is started only
                            // afterwards.
                            EventBus.getDefault().postSticky(finalBitmap);

                            String shareText = "免费注册CVS投中数据APP，助您实时了解一级市场最新动态~ " + linkUrl;
                            ShareImagePreviewActivity.start(getActivity(), shareText);
                        }

                        @Override
                        public boolean onPlatformItemClicked(String platform) {
                            // For the first platform key, the dialog title is replaced by its
                            // text; each of the two checked keys logs its own analytics event. The
                            // method returns false for every platform.
                            if (platform.equals("WechatMoments")) {
                                shareDialog.setTitle(shareDialog.getText());
                                MobclickAgent.onEvent(getActivity(), "click_307");
                            } else if (platform.equals("Wechat")) {
                                MobclickAgent.onEvent(getActivity(), "click_306");
                            }
                            return false;
                        }
                    });

                    shareDialog.show();
                }
                break;
            case R.id.my_follow:
                MyFollowersItemActivity.start(getActivity());
                break;
            case R.id.my_note:
                MyNotesActivity.start(getActivity());
                break;
            case R.id.my_favorite:
                MyFavoritesActivity.start(getActivity());
                break;
            case R.id.item_feedback:
                FeedbackActivity.start(getActivity(), "from_feedback", null);
                break;
            case R.id.item_rate:
                Utils.openAppMarket(getActivity());
                break;
            case R.id.item_assistant:
                new AssistantDialog(getActivity()).show();
                break;
            case R.id.item_settings:
                SettingsActivity.start(getActivity());
                break;
            // Opens the upgrade page in the web view with sharing enabled and a fixed share title
            // and description.
            case R.id.become_vip_banner:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "https://share.example/apply/?type=app");
                intent.putExtra("isShare", true);
                intent.putExtra("shareTitle", "金融数据库免费试用");
                intent.putExtra("shareDescription", "CVSource投中数据专业版-股权研究、市场分析、商业决策");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes of the pending overview request so its callback cannot update views after the
        // fragment is destroyed.
        disposables.clear();
    }
}
