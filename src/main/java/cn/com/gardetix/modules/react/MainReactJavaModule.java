/*
 * Exposes a React Native native module, registered to JavaScript as RNManager, that lets script
 * code drive native Android screens, dialogs, dictionary lookups, follow and collect requests,
 * login state and request signing. Most bridge methods read a ReadableMap from JavaScript, resolve
 * the current activity at call time and do nothing when there is none. Network calls go through
 * RestManager with OnResponseListener callbacks that show and hide one shared loading dialog and
 * settle the caller's Promise with true or false. Follow changes are also posted to EventBus so
 * native screens can update, and events flow back to JavaScript through RCTDeviceEventEmitter in
 * UpdateProperties and adCallRn.
 */
package cn.com.gardetix.modules.react;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.ContextRequest;
import cn.com.gardetix.data.model.dictionary.Dict;
import cn.com.gardetix.data.model.dictionary.DictArea;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.dictionary.DictPublishOrg;
import cn.com.gardetix.data.model.dictionary.DictReportType;
import cn.com.gardetix.data.model.dictionary.DictRound;
import cn.com.gardetix.data.model.dictionary.DictTag;
import cn.com.gardetix.data.model.msgevent.FollowEventAgency;
import cn.com.gardetix.data.model.msgevent.FollowEventCompany;
import cn.com.gardetix.data.model.msgevent.FollowEventFund;
import cn.com.gardetix.data.model.msgevent.FollowEventLp;
import cn.com.gardetix.data.model.msgevent.FollowEventOrg;
import cn.com.gardetix.data.model.msgevent.FollowEventPerson;
import cn.com.gardetix.data.model.personal.FeedbackInfo;
import cn.com.gardetix.data.model.searchoptions.AttentionSearch;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.data.model.searchoptions.IndustrySearchParam;
import cn.com.gardetix.data.model.searchoptions.ReportSearchOptions;
import cn.com.gardetix.data.model.searchoptions.TagSearchParam;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.brand.BrandActivity;
import cn.com.gardetix.modules.entities.FragmentListActivity;
import cn.com.gardetix.modules.entities.FundExitAnalysisActivity;
import cn.com.gardetix.modules.entities.FundInvestmentAnalysisActivity;
import cn.com.gardetix.modules.entities.ManagementFundActivity;
import cn.com.gardetix.modules.entities.OrgExitAnalysisActivity;
import cn.com.gardetix.modules.entities.OrgInvestmentAnalysisActivity;
import cn.com.gardetix.modules.entities.SeeAllActivity;
import cn.com.gardetix.modules.login.LoginActivity;
import cn.com.gardetix.modules.main.ShareImagePreviewActivity;
import cn.com.gardetix.modules.personal.FeedbackActivity;
import cn.com.gardetix.modules.personal.WriteNoteActivity;
import cn.com.gardetix.modules.report.PdfViewerActivity;
import cn.com.gardetix.modules.report.ReportImageViewerActivity;
import cn.com.gardetix.modules.widgets.dialog.NoFrameLoadingDialog;
import cn.com.gardetix.modules.widgets.dialog.ShareDialog;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.CaptureUtils;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.EncryptUtils;
import cn.com.gardetix.utils.PrefsUtils;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.ViewUtils;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.IllegalViewOperationException;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainReactJavaModule extends ReactContextBaseJavaModule {
    /**
     * Kept so callbacks that outlive a bridge call can still show toasts, post work to the UI
     * queue thread and reach JavaScript modules for event emission.
     */
    private ReactApplicationContext reactContext;

    public MainReactJavaModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name, so renaming it breaks every script-side
        // call.
        return "RNManager";
    }

    @ReactMethod
    public void pop() {
        // Finishes whichever activity is in front; with no current activity the call is ignored.
        Activity activity = getCurrentActivity();
        if (null != activity) {
            activity.finish();
        }
    }

    @ReactMethod
    public void valuesByDictionary(ReadableMap args, Promise promise) {
        try {
            // Example: type "roundList" with ids ["1","2"] resolves to maps with id, roundName,
            // parentId and level, one per round DictHelper returns.
            String type = args.getString("type");
            ReadableArray ids = args.getArray("ids");
            List<String> idList = new ArrayList<>();
            // Ids arrive as strings from JavaScript and are passed through unchanged; conversion
            // to the dictionary's key type is left to DictHelper.
            for (int i = 0; i < ids.size(); i++)
                idList.add(ids.getString(i));

            WritableArray resultList = Arguments.createArray();

            if ("tagsList".equals(type)) {
                List<DictTag> tags = DictHelper.getTags(idList);
                // A null result from DictHelper yields an empty array rather than a rejection, and
                // the same holds in every branch below.
                if (tags != null) {
                    for (DictTag tag : tags) {
                        WritableMap map = Arguments.createMap();
                        map.putInt("i", tag.getI());
                        map.putString("n", tag.getN());
                        resultList.pushMap(map);
                    }
                }
            } else if ("roundList".equals(type)) {
                List<DictRound> rounds = DictHelper.getRounds(idList);
                if (rounds != null) {
                    for (DictRound round : rounds) {
                        WritableMap map = Arguments.createMap();
                        map.putInt("id", round.getId());
                        map.putString("roundName", round.getRoundName());
                        map.putInt("parentId", round.getParentId());
                        map.putInt("level", round.getLevel());
                        resultList.pushMap(map);
                    }
                }
            } else if ("areaList".equals(type)) {
                List<DictArea> areas = DictHelper.getAreas(idList);
                if (areas != null) {
                    for (DictArea area : areas) {
                        WritableMap map = Arguments.createMap();
                        map.putInt("id", area.getId());
                        map.putString("cnName", area.getCnName());
                        map.putString("enName", area.getEnName());
                        map.putInt("parentId", area.getParentId());
                        map.putInt("level", area.getLevel());
                        map.putString("fullValue", area.getFullValue());
                        map.putString("fullName", area.getFullName());
                        resultList.pushMap(map);
                    }
                }
            } else if ("cvList".equals(type)) {
                List<DictIndustry> industries = DictHelper.getIndustries(idList);
                if (industries != null) {
                    for (DictIndustry industry : industries) {
                        WritableMap map = Arguments.createMap();
                        map.putInt("id", industry.getId());
                        map.putString("code", industry.getCode());
                        map.putString("name", industry.getName());
                        map.putString("parentCode", industry.getParentCode());
                        map.putInt("level", industry.getLevel());
                        map.putString("fullValue", industry.getFullValue());
                        map.putString("fullName", industry.getFullName());
                        resultList.pushMap(map);
                    }
                }
            } else if ("reportType".equals(type)) {
                List<DictReportType> reportTypes = DictHelper.getReportTypes(idList);
                if (reportTypes != null) {
                    for (DictReportType reportType : reportTypes) {
                        WritableMap map = Arguments.createMap();
                        map.putInt("id", reportType.getId());
                        map.putString("typeName", reportType.getTypeName());
                        resultList.pushMap(map);
                    }
                }
            } else if ("publishOrgList".equals(type)) {
                List<DictPublishOrg> publishOrgs = DictHelper.getPublishOrgs(idList);
                if (publishOrgs != null) {
                    for (DictPublishOrg publishOrg : publishOrgs) {
                        WritableMap map = Arguments.createMap();
                        map.putInt("id", publishOrg.getId());
                        // companyId is written with putDouble rather than putInt, so script code
                        // receives it as a plain number.
                        map.putDouble("companyId", publishOrg.getCompanyId());
                        map.putString("name", publishOrg.getName());
                        map.putInt("parentId", publishOrg.getParentId());
                        map.putInt("level", publishOrg.getLevel());
                        map.putString("fullId", publishOrg.getFullId());
                        map.putString("fullName", publishOrg.getFullName());
                        map.putInt("cvsShowStatus", publishOrg.getCvsShowStatus());
                        resultList.pushMap(map);
                    }
                }
            } else {
                // Any type not matched above is treated as a common dictionary name and looked up
                // by that name, returning only the n and v fields.
                List<Dict> dicts = DictHelper.getCommonDicts(type, idList);
                if (dicts != null) {
                    for (Dict dict : dicts) {
                        WritableMap map = Arguments.createMap();
                        map.putString("n", dict.getN());
                        map.putString("v", dict.getV());
                        resultList.pushMap(map);
                    }
                }
            }
            promise.resolve(resultList);
        } catch (IllegalViewOperationException e) {
            promise.reject(e);
        }
    }

    /**
     * One loading dialog is shared by every caller, including the network callbacks below, and is
     * replaced only when its owning activity changes or is finishing.
     */
    private NoFrameLoadingDialog loadingDialog;

    /**
     * loading框的开和关
     */
    @ReactMethod
    public void loading(final boolean visible) {
        // The activity is captured before posting so the runnable compares the dialog's owner
        // against the activity that was current when loading was requested.
        final Activity currentActivity = getCurrentActivity();
        if (currentActivity == null)
            return;
        // Dialog creation, show and dismiss must run on the UI thread, while bridge calls and
        // network callbacks can arrive on other threads.
        reactContext.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null)
                    loadingDialog = createLoadingDialog(currentActivity);
                Activity mOwnerActivity = loadingDialog.getOwnerActivity();
                // A dialog whose owner is gone, finishing or not the current activity is replaced
                // with one owned by the current activity. This keeps show() and dismiss() from
                // targeting a dead or hidden window.
                if (mOwnerActivity == null || mOwnerActivity.isFinishing() || mOwnerActivity != currentActivity) {
                    // The old dialog is dismissed only while its owner is still alive, because
                    // dismissing a dialog whose window belongs to a finishing activity is not
                    // needed before it is replaced.
                    if (mOwnerActivity != null && !mOwnerActivity.isFinishing() && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    loadingDialog = createLoadingDialog(currentActivity);
                }
                // Calls pair up by the shared field: loading(true) in onStart and loading(false)
                // in onComplete or onError act on the same dialog as long as the activity stays
                // the same.
                if (visible)
                    loadingDialog.show();
                else
                    loadingDialog.dismiss();
            }
        });
    }

    /**
     * Sets the owner explicitly so loading can later read it back through getOwnerActivity and
     * detect an activity change.
     */
    private NoFrameLoadingDialog createLoadingDialog(Activity currentActivity) {
        NoFrameLoadingDialog dialog = new NoFrameLoadingDialog(currentActivity);
        dialog.setOwnerActivity(currentActivity);
        // Cancelable, so the user can close the spinner with the back key even if a matching
        // loading(false) never arrives.
        dialog.setCancelable(true);
        return dialog;
    }

    @ReactMethod
    public void showTipDialog(String title, String subtitle, String content) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
            TipDialog dialog = new TipDialog(currentActivity);
            dialog.setTitle(title);
            dialog.setSubtitle(subtitle);
            dialog.setContent(content);
            dialog.show();
        }
    }

    @ReactMethod
    public void share(ReadableMap args) {
        try {
            final String contextId = args.getString("id");
            final int contextType = args.getInt("type");
            final String title = args.getString("title");
            String keyword = args.hasKey("content") ? args.getString("content") : "";
            // A missing or empty content key falls back to a fixed promotional text so the share
            // never goes out with a blank description.
            if (TextUtils.isEmpty(keyword))
                keyword = "CVS投中数据，助您了解一级市场最新动态";
            String logo = args.hasKey("logo") ? args.getString("logo") : "";
            // A reactTag that is absent or null becomes -1, which hides the long-image capture
            // entry; any real tag enables it and is used later to find the view to capture.
            final int reactTag = args.hasKey("reactTag") ? (args.isNull("reactTag") ? -1 : args.getInt("reactTag")) : -1;
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                ShareDialog shareDialog = new ShareDialog(currentActivity);
                shareDialog.setContextId(contextId);
                shareDialog.setContextType(contextType);
                shareDialog.setTitle(title);
                shareDialog.setText(keyword);
                shareDialog.setThumbUrl(logo);
                shareDialog.setShowCaptureItem(reactTag != -1);
                // Only the image item has native handling here; platform items return false each
                // time.
                shareDialog.setOnItemClickListener(new ShareDialog.OnItemClickListener() {
                    @Override
                    public boolean onPlatformItemClicked(String platform) {
                        return false;
                    }

                    @Override
                    public void onImageItemClicked() {
                        // Capture shows the loading dialog at start and always hides it on both
                        // completion and failure.
                        CaptureUtils.captureRNView(reactContext, reactTag, new CaptureUtils.CaptureCallback() {
                            @Override
                            public void onStart() {
                                loading(true);
                            }

                            @Override
                            public void onComplete(Bitmap bitmap) {
                                loading(false);
                                // Posting the bitmap as a sticky event keeps it deliverable to
                                // subscribers that register after the post, and it is posted
                                // before the preview screen is started.
                                EventBus.getDefault().postSticky(bitmap);
                                ShareImagePreviewActivity.start(getCurrentActivity(), title);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                loading(false);
                                ToastUtils.showShortToast(reactContext, "截取长图失败");
                            }
                        });
                    }
                });
                shareDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void gopage(ReadableMap args) {
        try {
            String name = args.getString("name");
            ReadableMap params = args.getMap("params");
            openActivity(getCurrentActivity(), name, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unknown names fall through the switch and open nothing; a null or empty name returns
     * immediately.
     */
    private void openActivity(Activity activity, String name, ReadableMap params) {
        if (TextUtils.isEmpty(name))
            return;
        switch (name) {
            case "IpoCompany":
                String companyId1 = params.getString("id");
                int type1 = params.getInt("type");
                // Type 3 passes 24 as the last argument and every other type passes 23.
                SeeAllActivity.start(activity, companyId1, "被投企业上市", type1 == 3 ? 24 : 23);
                break;
            case "ManagerFunds":
                String orgId = params.getString("id");
                // The section value is forwarded to the next screen under the same extra key, so
                // the screens read id and section with the keys used here.
                String orgName = params.getString("section");
                int orgType = params.getInt("type");
                Intent intent = new Intent(activity, ManagementFundActivity.class);
                intent.putExtra("id", orgId);
                intent.putExtra("section", orgName);
                activity.startActivity(intent);
                break;
            case "InvestAnalysis":
                String orgId1 = params.getString("id");
                String orgName1 = params.getString("section");
                int orgType1 = params.getInt("type");
                // Type 2 opens the organisation analysis and type 3 the fund analysis; any other
                // type opens nothing.
                if (orgType1 == 2) {
                    Intent investIntent = new Intent(activity, OrgInvestmentAnalysisActivity.class);
                    investIntent.putExtra("id", orgId1);
                    investIntent.putExtra("section", orgName1);
                    activity.startActivity(investIntent);
                } else if (orgType1 == 3) {
                    Intent investIntent = new Intent(activity, FundInvestmentAnalysisActivity.class);
                    investIntent.putExtra("id", orgId1);
                    investIntent.putExtra("section", orgName1);
                    activity.startActivity(investIntent);
                }
                break;
            case "ExitAnalysis":
                String orgId2 = params.getString("id");
                String orgName2 = params.getString("section");
                int orgType2 = params.getInt("type");
                // Same type split as InvestAnalysis, but routed to the exit analysis screens.
                if (orgType2 == 2) {
                    Intent investIntent = new Intent(activity, OrgExitAnalysisActivity.class);
                    investIntent.putExtra("id", orgId2);
                    investIntent.putExtra("section", orgName2);
                    activity.startActivity(investIntent);
                } else if (orgType2 == 3) {
                    Intent investIntent = new Intent(activity, FundExitAnalysisActivity.class);
                    investIntent.putExtra("id", orgId2);
                    investIntent.putExtra("section", orgName2);
                    activity.startActivity(investIntent);
                }
                break;
            case "PdfViewer":
                PdfViewerActivity.start(activity, params.getString("title"), params.getString("fileUrl"));
                break;
            case "ViewTag":
                String tagId = params.getString("id");
                CompanySearchOptions options = new CompanySearchOptions();
                try {
                    TagSearchParam tagSearchParam = new TagSearchParam();
                    // A non-numeric or null id throws NumberFormatException, which is swallowed so
                    // the list still opens, just without a tag filter.
                    tagSearchParam.setTags(Arrays.asList(Integer.valueOf(tagId)));
                    options.setTag(tagSearchParam);
                } catch (NumberFormatException e) {
                }
                // The title comes from the tag dictionary; an unknown tag gives an empty title.
                FragmentListActivity.start(activity, getTagName(tagId), options);
                break;
            case "ViewIndustry":
                String industryCode = params.getString("id");
                ReportSearchOptions rso = new ReportSearchOptions();
                IndustrySearchParam industrySearchParam = new IndustrySearchParam();
                // The industry code is used as given, with no numeric conversion, unlike the tag
                // id above.
                industrySearchParam.setIndustryData(Arrays.asList(industryCode));
                rso.setIndustries(industrySearchParam);
                // An unknown code makes getIndustryName return an empty string, so the title is
                // only the fixed suffix.
                FragmentListActivity.start(activity, getIndustryName(industryCode) + "-报告", rso);
                break;
            case "BrandDetail":
                BrandActivity.start(activity, params.getString("id"));
                break;
            case "ReportImgViewer":
                int currentIndex = params.getInt("currentIndex");
                ReadableMap parameter = params.getMap("parameter");
                // The image viewer opens only when a nested parameter map is present, taking the
                // report id from it and the start index from currentIndex.
                if (parameter != null)
                    ReportImageViewerActivity.start(activity, 4, currentIndex, parameter.getString("reportId"));
                break;
        }
    }


    @ReactMethod
    public void captureScrollView(final int reactTag) {
        // Capture is started from the UI queue thread, where the view hierarchy is accessed.
        reactContext.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                CaptureUtils.captureRNView(reactContext, reactTag, new CaptureUtils.CaptureCallback() {
                    @Override
                    public void onStart() {
                        loading(true);
                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        loading(false);
                        // A false result, for example when storage permission is missing, shows
                        // the failure toast instead of the saved message.
                        boolean success = ViewUtils.saveBitmapToGallery(reactContext, bitmap);
                        ToastUtils.showShortToast(reactContext, success ? "已保存至相册" : "保存失败，请授权存储权限后再试");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        loading(false);
                        ToastUtils.showShortToast(reactContext, "截取长图失败");
                    }
                });
            }
        });
    }

    @ReactMethod
    public void attention(boolean attention, ReadableMap args, Promise promise) {
        try {
            final String id = args.getString("id");
            final int type = args.getInt("type");
            Activity currentActivity = getCurrentActivity();
            if (currentActivity == null) {
                // Resolving false rather than rejecting keeps the script side on a single boolean
                // result path.
                promise.resolve(false);
                return;
            }
            if (attention) {
                // The request is started from the activity's UI thread, so the listener's onStart,
                // and with it loading(true), begins there.
                currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        followed(id, type, promise);
                    }
                });

            } else {
                currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancelFollowed(id, type, promise);
                    }
                });
            }
        } catch (IllegalViewOperationException e) {
            promise.reject(e);
        }
    }

    /**
     * Sends a follow request for the entity and, on success, tells native screens and the script
     * about it.
     */
    private void followed(String companyId, final int contextType, final Promise promise) {
        AttentionSearch options = new AttentionSearch();
        options.setContextId(companyId);
        // The context type is sent as a string even though callers pass an int.
        options.setContextType(String.valueOf(contextType));
        final RestManager restManager = new RestManager();
        restManager.makeApiCall(ApiClient.getEntitiesService().getAttention(options), new OnResponseListener<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                loading(true);
            }

            @Override
            public void onComplete() {
                loading(false);
                // The event is posted before the promise resolves, so native subscribers see the
                // change no later than the script does.
                sendEntityFollowEvent(contextType, companyId, true);
                ToastUtils.showShortToast(reactContext, "跟踪成功");
                promise.resolve(true);
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first, then the spinner is hidden and
                // false is returned, so errors never reject the promise.
                super.onError(e);
                loading(false);
                promise.resolve(false);
            }
        });
    }

    /**
     * Mirror of followed using the delete endpoint; the only differences are the request, the
     * posted flag, which is false, and the toast text.
     */
    private void cancelFollowed(final String companyId, final int contextType, final Promise promise) {
        final RestManager restManager = new RestManager();
        restManager.makeApiCall(ApiClient.getEntitiesService().deleteAttention(companyId, String.valueOf(contextType)), new OnResponseListener<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                loading(true);
            }

            @Override
            public void onComplete() {
                loading(false);
                sendEntityFollowEvent(contextType, companyId, false);
                ToastUtils.showShortToast(reactContext, "取消成功");
                promise.resolve(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading(false);
                promise.resolve(false);
            }
        });
    }

    /**
     * Maps the numeric entity type to its follow event class and posts it; types other than 1, 2,
     * 3, 4, 15 and 70 post nothing.
     */
    private void sendEntityFollowEvent(int tabType, String companyId, boolean followed) {
        switch (tabType) {
            case 1: {
                FollowEventCompany event = new FollowEventCompany();
                event.setCompanyId(companyId);
                event.setFollow(followed);
                EventBus.getDefault().post(event);
                break;
            }
            case 2: {
                FollowEventOrg event = new FollowEventOrg();
                event.setCompanyId(companyId);
                event.setFollow(followed);
                EventBus.getDefault().post(event);
                break;
            }
            case 3: {
                FollowEventFund event = new FollowEventFund();
                event.setCompanyId(companyId);
                event.setFollow(followed);
                EventBus.getDefault().post(event);
                break;
            }
            case 4: {
                FollowEventLp event = new FollowEventLp();
                event.setCompanyId(companyId);
                event.setFollow(followed);
                EventBus.getDefault().post(event);
                break;
            }
            case 15: {
                // Example: type 15 with followed false posts a FollowEventPerson whose company id
                // is the given id and whose follow flag is false.
                FollowEventPerson event = new FollowEventPerson();
                event.setCompanyId(companyId);
                event.setFollow(followed);
                EventBus.getDefault().post(event);
                break;
            }
            case 70: {
                FollowEventAgency event = new FollowEventAgency();
                event.setCompanyId(companyId);
                event.setFollow(followed);
                EventBus.getDefault().post(event);
                break;
            }
        }
    }

    /**
     * Looks up a single tag by id and returns the n field of the first match, or an empty string
     * when none is found.
     */
    private String getTagName(String tagId) {
        List<DictTag> tagList = DictHelper.getTags(Arrays.asList(tagId));
        if (tagList != null && !tagList.isEmpty())
            return tagList.get(0).getN();
        return "";
    }

    /**
     * Returns the industry's name or an empty string when DictHelper has no match, so callers can
     * concatenate without null checks.
     */
    private String getIndustryName(String industryId) {
        DictIndustry industry = DictHelper.getIndustry(industryId);
        if (industry != null)
            return industry.getName();
        return "";
    }

    @ReactMethod
    public void reportError(ReadableMap args) {
        try {
            int type = args.getInt("type");
            String id = args.getString("id");
            String title = args.getString("title");
            FeedbackInfo info = new FeedbackInfo();
            info.setContextType(type);
            info.setContextId(id);
            info.setContextName(title);
            // A null current activity is passed through as is; any resulting exception is caught
            // and logged below.
            FeedbackActivity.start(getCurrentActivity(), "from_report_error", info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void note(ReadableMap args) {
        try {
            int type = args.getInt("type");
            String id = args.getString("id");
            WriteNoteActivity.start(getCurrentActivity(), id, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void collect(boolean isCollect, ReadableMap args, Promise promise) {
        try {
            int type = args.getInt("type");
            String id = args.getString("id");
            collectInternal(isCollect, type, id, promise);
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    private void collectInternal(final boolean isCollect, final int type, String id, final Promise promise) {
        final RestManager restManager = new RestManager();
        // One listener serves both requests: collect sends a ContextRequest body while
        // cancelCollect takes id and type directly.
        restManager.makeApiCall(isCollect ? ApiClient.getEntitiesService().collect(new ContextRequest(id, type)) : ApiClient.getEntitiesService().cancelCollect(id, type), new OnResponseListener<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                loading(true);
            }

            @Override
            public void onComplete() {
                loading(false);
                ToastUtils.showShortToast(reactContext, isCollect ? "收藏成功" : "取消收藏");
                promise.resolve(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading(false);
                // As with following, network errors resolve false instead of rejecting.
                promise.resolve(false);
            }
        });
    }

    @ReactMethod
    public void logout(String msg) {
        try {
            if (!TextUtils.isEmpty(msg))
                ToastUtils.showShortToast(reactContext, msg);
            // isLoggedIn checks for this entry, so deleting it is what makes later isLogin calls
            // resolve false.
            Reservoir.delete(Constants.FileCacheKeys.LOGIN_RESPONSE);
            Reservoir.delete(Constants.FileCacheKeys.ACCOUNT_OVERVIEW);
            LoginActivity.start(getCurrentActivity(), true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void isLogin(boolean hint, Promise promise) {
        if (isLoggedIn()) {
            promise.resolve(true);
        } else {
            Activity activity = getCurrentActivity();
            // The prompt needs a live activity and is only shown when hint is true; the result is
            // false either way.
            if (activity != null && hint) {
                AuthenticateUtils.isVisitor(activity, hint);
            }
            promise.resolve(false);
        }
    }

    /**
     * Login state is the presence of the cached login response; a read error counts as logged out.
     */
    private boolean isLoggedIn() {
        String fileName = Constants.FileCacheKeys.LOGIN_RESPONSE;
        try {
            return Reservoir.contains(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @ReactMethod
    public void encrypt(String ct, String salt, Promise promise) {
        // Example: a local time of 1700000000000 ms and a stored difference of 2500 give the
        // timestamp string "1700000002500".
        String timestamp = String.valueOf(System.currentTimeMillis() + PrefsUtils.getServerTimeDiff());
        String mt = EncryptUtils.encrypt(ct, salt, timestamp);
        WritableMap result = Arguments.createMap();
        result.putString("mt", mt);
        // The returned ct key holds the timestamp, not the input ct, so the script must send this
        // value with the signature.
        result.putString("ct", timestamp);
        promise.resolve(result);
    }

    @ReactMethod
    public void toast(String message) {
        // Null or empty messages are dropped instead of showing a blank toast.
        if (TextUtils.isEmpty(message))
            return;
        ToastUtils.showShortToast(reactContext, message);
    }

    /**
     * 向JS端发送UpdateProperties事件
     */
    @ReactMethod
    public void UpdateProperties() {
        if (reactContext == null) return;

        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("UpdateProperties", null);
    }

    /**
     * Not exposed to JavaScript; native code calls it to push an arbitrary event name and string
     * payload to the script, and an empty event name is ignored.
     */
    public void adCallRn(String event, String data){
        if(reactContext == null || TextUtils.isEmpty(event)){
            return;
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, data);
    }

}
