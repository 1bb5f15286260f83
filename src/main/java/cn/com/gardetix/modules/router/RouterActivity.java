/*
 * Turns an incoming deep-link URI into a screen launch: onCreate reads the Base64 "page" query
 * parameter, decodes it to JSON text and hands it to pageToIntent, which switches on the object's
 * "name" field. List names parse "params" with Gson into a search-options object and pass it, with
 * a fixed title, to FragmentListActivity. Detail names map to MainReactActivity through
 * getRNPageIntent, using an id read by getParamsStringValue, and personal pages must first pass
 * checkLoggedIn. A resulting intent is started directly when isLaunchedActivity finds a task
 * rooted at MainActivity, or otherwise behind a synthetic parent back stack. The activity finishes
 * itself whether a page was opened or the link was absent or malformed.
 */
package cn.com.gardetix.modules.router;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.core.app.TaskStackBuilder;

import cn.com.gardetix.data.model.brand.BrandSearchOptions;
import cn.com.gardetix.data.model.searchoptions.AgencySearchOptions;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.data.model.searchoptions.ExitsSearchOptions;
import cn.com.gardetix.data.model.searchoptions.FinancingSearchOptions;
import cn.com.gardetix.data.model.searchoptions.FundSearchOptions;
import cn.com.gardetix.data.model.searchoptions.InvestorSearchOptions;
import cn.com.gardetix.data.model.searchoptions.LPSearchOptions;
import cn.com.gardetix.data.model.searchoptions.MASearchOptions;
import cn.com.gardetix.data.model.searchoptions.NewIssueSearchOptions;
import cn.com.gardetix.data.model.searchoptions.PeopleSearchOptions;
import cn.com.gardetix.data.model.searchoptions.ReportSearchOptions;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.entities.FragmentListActivity;
import cn.com.gardetix.modules.home.HomeSettingActivity;
import cn.com.gardetix.modules.insight.InsightDetailsActivity;
import cn.com.gardetix.modules.login.LoginActivity;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.personal.ActivityCenterActivity;
import cn.com.gardetix.modules.personal.MyFavoritesActivity;
import cn.com.gardetix.modules.personal.MyFollowersItemActivity;
import cn.com.gardetix.modules.personal.MyNotesActivity;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.utils.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class RouterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // Without a URI or without the page parameter there is nothing to route, so the activity
        // closes at once.
        if (uri == null) {
            finish();
            return;
        }
        String base64 = uri.getQueryParameter("page");
        if (base64 == null){
            finish();
            return;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is caught
            // below. Example: a page value that encodes
            // {"name":"CompanyDetail","params":{"id":"42"}} yields that JSON text, and
            // pageToIntent maps it to MainReactActivity with page CompanyDetail and id 42.
            String json = new String(Base64.decode(base64, Base64.DEFAULT));
            Intent intent = pageToIntent(json);
            // A null intent means an unknown name, a JSON error or a failed login check; nothing
            // is launched and the activity just finishes.
            if (intent != null) {
                // setFlags replaces, rather than adds to, any flags already on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If a task whose root is MainActivity is running, the target is started on top of
                // it. Otherwise TaskStackBuilder first pushes the parent activities declared in
                // the manifest for the target component, so Back leads through those parents.
                if (isLaunchedActivity(this, MainActivity.class)) {
                    startActivity(intent);
                } else {
                    TaskStackBuilder.create(this)
                            .addParentStack(intent.getComponent())
                            .addNextIntent(intent)
                            .startActivities();
                }
            }
            finish();
        } catch (IllegalArgumentException | JsonParseException e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Returns true when logged in. Otherwise it shows a toast, opens LoginActivity and returns
     * false, so the caller yields null and the router itself opens nothing.
     */
    private boolean checkLoggedIn() {
        if (!isLoggedIn()){
            ToastUtils.showShortToast(this,"请登录后使用");
            LoginActivity.start(this);
            return false;
        }
        return true;
    }

    /**
     * Maps the decoded JSON to an intent by its name field. Invalid JSON text, a missing name, or
     * a missing or non-object params on a list case raises JSONException and yields null, as does
     * any unlisted name. Gson syntax errors are not caught here and reach onCreate.
     */
    private Intent pageToIntent(String jsonParams){
        try {
            JSONObject payload = new JSONObject(jsonParams);
            // Names must match exactly and case-sensitively; "companylist", for example, falls to
            // default and returns null.
            switch (payload.getString("name")) {
                case "MyNotes":
                    // checkLoggedIn runs only when one of these names matches, so the login prompt
                    // appears only for gated pages.
                    return checkLoggedIn()?new Intent(this, MyNotesActivity.class):null;
                case "MyCollection":
                    return checkLoggedIn()?new Intent(this, MyFavoritesActivity.class):null;
                case "MyAttention":
                    return checkLoggedIn()?new Intent(this, MyFollowersItemActivity.class):null;
                case "ActivityList":
                    return checkLoggedIn()?new Intent(this, ActivityCenterActivity.class):null;
                // Each list case has the same shape: params is re-serialised, parsed by Gson into
                // that case's options type, and passed to FragmentListActivity under the
                // searchOptions extra along with a fixed title.
                case "FinancingList": {
                    String params = payload.getJSONObject("params").toString();
                    FinancingSearchOptions options = new Gson().fromJson(params, FinancingSearchOptions.class);
                    Intent intent = new Intent(this, FragmentListActivity.class);
                    intent.putExtra("title", "融资事件");
                    intent.putExtra("searchOptions", options);
                    return intent;
                }
                case "FinancingDetail": {
                    // Detail cases need no login. A missing params object or id gives an empty id
                    // string, not a failure.
                    return getRNPageIntent("FinancingDetail", getParamsStringValue(payload, "id"));
                }
                case "MNAList": {
                    String params = payload.getJSONObject("params").toString();
                    MASearchOptions options = new Gson().fromJson(params, MASearchOptions.class);
                    Intent intent = new Intent(this, FragmentListActivity.class);
                    intent.putExtra("title", "并购事件");
                    intent.putExtra("searchOptions", options);
                    return intent;
                }
                case "MNADetail": {
                    return getRNPageIntent("MNADetail", getParamsStringValue(payload, "id"));
                }
                case "WithdrawList": {
                    String params = payload.getJSONObject("params").toString();
                    ExitsSearchOptions options = new Gson().fromJson(params, ExitsSearchOptions.class);
                    Intent intent = new Intent(this, FragmentListActivity.class);
                    intent.putExtra("title", "退出事件");
                    intent.putExtra("searchOptions", options);
                    return intent;
                }
                case "WithdrawDetail":{
                    return getRNPageIntent("WithdrawDetail", getParamsStringValue(payload, "id"));
                }
                case "WithdrawIPODetail": {
                    return getRNPageIntent("WithdrawIPODetail", getParamsStringValue(payload, "id"));
                }
                case "IPOList": {
                    String params = payload.getJSONObject("params").toString();
                    NewIssueSearchOptions options = new Gson().fromJson(params, NewIssueSearchOptions.class);
                    Intent intent = new Intent(this, FragmentListActivity.class);
                    intent.putExtra("title", "新股发行");
                    intent.putExtra("searchOptions", options);
                    return intent;
                }
                case "IPODetail": {
                    return getRNPageIntent("IPODetail", getParamsStringValue(payload, "id"));
                }
                case "BrandList": {
                    String params = payload.getJSONObject("params").toString();
                    BrandSearchOptions options = new Gson().fromJson(params, BrandSearchOptions.class);
                    Intent intent = new Intent(this, FragmentListActivity.class);
                    intent.putExtra("title", "品牌");
                    intent.putExtra("searchOptions", options);
                    return intent;
                }
                case "BrandDetail": {
                    return getRNPageIntent("BrandDetail", getParamsStringValue(payload, "id"));
                }
                case "CompanyList": {
                    String params = payload.getJSONObject("params").toString();
                    CompanySearchOptions options = new Gson().fromJson(params, CompanySearchOptions.class);
                    Intent intent = new Intent(this, FragmentListActivity.class);
                    intent.putExtra("title", "企业");
                    intent.putExtra("searchOptions", options);
                    return intent;
                }
                case "CompanyDetail": {
                    return getRNPageIntent("CompanyDetail", getParamsStringValue(payload, "id"));
                }
                case "InvestorList": {
                    String params = payload.getJSONObject("params").toString();
                    InvestorSearchOptions options = new Gson().fromJson(params, InvestorSearchOptions.class);
                    Intent intent = new Intent(this, FragmentListActivity.class);
                    intent.putExtra("title", "GP");
                    intent.putExtra("searchOptions", options);
                    return intent;
                }
                case "InvestorDetail": {
                    return getRNPageIntent("InvestorDetail", getParamsStringValue(payload, "id"));
                }
                case "AgencyList": {
                    String params = payload.getJSONObject("params").toString();
                    AgencySearchOptions options = new Gson().fromJson(params, AgencySearchOptions.class);
                    Intent intent = new Intent(this, FragmentListActivity.class);
                    intent.putExtra("title", "中介");
                    intent.putExtra("searchOptions", options);
                    return intent;
                }
                case "AgencyDetail": {
                    return getRNPageIntent("AgencyDetail", getParamsStringValue(payload, "id"));
                }
                case "FundList": {
                    String params = payload.getJSONObject("params").toString();
                    FundSearchOptions options = new Gson().fromJson(params, FundSearchOptions.class);
                    Intent intent = new Intent(this, FragmentListActivity.class);
                    intent.putExtra("title", "基金");
                    intent.putExtra("searchOptions", options);
                    return intent;
                }
                case "FundDetail": {
                    return getRNPageIntent("FundDetail", getParamsStringValue(payload, "id"));
                }
                case "LpList": {
                    String params = payload.getJSONObject("params").toString();
                    LPSearchOptions options = new Gson().fromJson(params, LPSearchOptions.class);
                    Intent intent = new Intent(this, FragmentListActivity.class);
                    intent.putExtra("title", "LP");
                    intent.putExtra("searchOptions", options);
                    return intent;
                }
                case "LpDetail": {
                    return getRNPageIntent("LpDetail", getParamsStringValue(payload, "id"));
                }
                case "PersonList": {
                    String params = payload.getJSONObject("params").toString();
                    PeopleSearchOptions options = new Gson().fromJson(params, PeopleSearchOptions.class);
                    Intent intent = new Intent(this, FragmentListActivity.class);
                    intent.putExtra("title", "人物");
                    intent.putExtra("searchOptions", options);
                    return intent;
                }
                case "PersonDetail": {
                    return getRNPageIntent("PersonDetail", getParamsStringValue(payload, "id"));
                }
                case "ReportList": {
                    String params = payload.getJSONObject("params").toString();
                    ReportSearchOptions options = new Gson().fromJson(params, ReportSearchOptions.class);
                    Intent intent = new Intent(this, FragmentListActivity.class);
                    intent.putExtra("title", "报告");
                    intent.putExtra("searchOptions", options);
                    return intent;
                }
                case "ReportDetail": {
                    return getRNPageIntent("ReportDetail", getParamsStringValue(payload, "id"));
                }
                // The intent is built before the login check, but it is returned only when
                // checkLoggedIn passes. The id is stored as the code extra and the title as the
                // name extra.
                case "DeepInsight": {
                    Intent intent = new Intent(this, InsightDetailsActivity.class);
                    intent.putExtra("code", getParamsStringValue(payload, "id"));
                    intent.putExtra("name", getParamsStringValue(payload, "title"));
                    return checkLoggedIn()?intent:null;
                }
                case "Preference":
                    return checkLoggedIn()?new Intent(this, HomeSettingActivity.class):null;
                case "CompetingProduct":
                    // Here the login check runs first, so no intent is created when it fails.
                    return checkLoggedIn()?getRNPageIntent("CompetingProduct", getParamsStringValue(payload, "id")):null;
                // Unknown names break out of the switch and reach the null return below.
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each detail-style page goes through here to MainReactActivity as the page and id extras.
     * phaseId is passed on unchanged, including an empty string.
     */
    private Intent getRNPageIntent(String pageName, String phaseId) {
        Intent intent = new Intent(this, MainReactActivity.class);
        intent.putExtra("page", pageName);
        intent.putExtra("id", phaseId);
        return intent;
    }

    /**
     * Reads params[key] as text. It returns an empty string when params or the key is absent, or
     * when params is not a JSON object. getString coerces non-string values, so
     * {"params":{"id":42}} gives "42".
     */
    private String getParamsStringValue(JSONObject js, String key) {
        try {
            if (js.has("params")) {
                JSONObject params = js.getJSONObject("params");
                if (params.has(key)) {
                    return params.getString(key);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reports whether any of up to ten running tasks has the resolved component of activityClass
     * as its root activity. It returns false when the class does not resolve through the package
     * manager, when no task matches, or when the query throws.
     */
    public boolean isLaunchedActivity(Context pContext, Class<?> activityClass) {
        try {
            Intent it = new Intent(pContext, activityClass);
            ComponentName cn2 = it.resolveActivity(pContext.getPackageManager());
            if (cn2 != null) {
                ActivityManager am = (ActivityManager) pContext
                        .getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(10);

                for (ActivityManager.RunningTaskInfo rti : taskList) {
                    // Only the task's base activity is compared, so a task in which MainActivity
                    // sits above some other root does not count.
                    if (rti.baseActivity.equals(cn2)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
