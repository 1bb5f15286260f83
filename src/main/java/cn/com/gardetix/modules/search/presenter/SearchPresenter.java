/*
 * Presenter for the search screen: it fetches and clears the saved search history, and it fetches
 * keyword suggestions, pushing each answer to an attached SearchView. Suggestion responses pass
 * through initData inside the Rx map step, so the rewritten display names are already in place
 * when the view receives them. Every callback checks isViewAttached before touching the view, so a
 * response that arrives after the view detaches is dropped. Only the suggestion call keeps its
 * Disposable, in the association field, which lets a new lookup or cancelAssociation stop the
 * previous one. The history calls go through the inherited makeApiCall and are not tracked by this
 * class.
 */
package cn.com.gardetix.modules.search.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.search.SearchData;
import cn.com.gardetix.data.model.search.SearchHistory;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.search.mvpview.SearchView;
import cn.com.gardetix.utils.RestManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchPresenter extends RxPresenter<SearchView> {
    /**
     * Handle of the latest suggestion request. It is replaced on each getAssociationData call and
     * is also registered through addToDisposables.
     */
    private Disposable association;

    public void getHistory(){
        makeApiCall(ApiClient.getSearchService().getHistory(), new OnResponseListener<List<SearchHistory>>() {
            @Override
            public void onNext(List<SearchHistory> searchHistories) {
                if (isViewAttached()){
                    // A null list is ignored, and the view is not called at all.
                    if (searchHistories==null){
                        return;
                    }
                    getView().showHistoryData(searchHistories);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's handling runs first; the view hears of the failure only if
                // it is still attached.
                super.onError(e);
                if (isViewAttached()){
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Rewrites the display name of every entry in each result category in place, mutating data
     * before it reaches the view. For categories with several name fields, getSearchName picks
     * one, and the result is stored back into shortName (cnName for persons and brands),
     * overwriting the original. Every <em> and </em> becomes a font tag with colour #F34B60. A
     * null or empty category is skipped.
     */
    private void initData(SearchData data){
        List<SearchData.TagsBean> tags=data.getTags();
        if (tags!=null&&tags.size()>0){
            for(int i=0;i<tags.size();i++){
                SearchData.TagsBean bean=tags.get(i);
                String name=getSearchName(bean.getTagsName());
                name=name.replace("<em>","<font  color=#F34B60>");
                name=name.replace("</em>","</font>");
                bean.setTagsName(name);
            }
        }

        List<SearchData.CompanysBean> companys=data.getEnterprices();
        if (companys!=null&&companys.size()>0){
            for(int i=0;i<companys.size();i++){
                SearchData.CompanysBean bean=companys.get(i);
                // Candidates are tried in order: short, full, international short, then
                // international full name. For example, short "Acme" and full "<em>Ac</em>me
                // Group" yields the full name because highlighted text wins, and that text then
                // replaces the short name.
                String name=getSearchName(bean.getShortName(),bean.getFullName(),bean.getIntShortName(),bean.getIntFullName());
                name=name.replace("<em>","<font  color=#F34B60>");
                name=name.replace("</em>","</font>");
                bean.setShortName(name);
            }
        }

        List<SearchData.OrgsBean> orgsBeans=data.getOrgs();
        if (orgsBeans!=null&&orgsBeans.size()>0){
            for(int i=0;i<orgsBeans.size();i++){
                SearchData.OrgsBean bean=orgsBeans.get(i);
                String name=getSearchName(bean.getShortName(),bean.getFullName(),bean.getIntShortName(),bean.getIntFullName());
                name=name.replace("<em>","<font  color=#F34B60>");
                name=name.replace("</em>","</font>");
                bean.setShortName(name);
            }
        }

        List<SearchData.FundsBean> funds=data.getFunds();
        if (funds!=null&&funds.size()>0){
            for(int i=0;i<funds.size();i++){
                SearchData.FundsBean bean=funds.get(i);
                String name=getSearchName(bean.getShortName(),bean.getFullName(),bean.getIntShortName(),bean.getIntFullName());
                name=name.replace("<em>","<font  color=#F34B60>");
                name=name.replace("</em>","</font>");
                bean.setShortName(name);
            }
        }


        List<SearchData.LpsBean> lps=data.getLps();
        if (lps!=null&&lps.size()>0){
            for(int i=0;i<lps.size();i++){
                SearchData.LpsBean bean=lps.get(i);
                String name=getSearchName(bean.getShortName(),bean.getFullName(),bean.getIntShortName(),bean.getIntFullName());
                name=name.replace("<em>","<font  color=#F34B60>");
                name=name.replace("</em>","</font>");
                bean.setShortName(name);
            }
        }

        List<SearchData.AgencyBean> agencys=data.getAgencys();
        if (agencys!=null&&agencys.size()>0){
            for(int i=0;i<agencys.size();i++){
                SearchData.AgencyBean bean=agencys.get(i);
                String name=getSearchName(bean.getShortName(),bean.getFullName(),bean.getIntShortName(),bean.getIntFullName());
                name=name.replace("<em>","<font  color=#F34B60>");
                name=name.replace("</em>","</font>");
                bean.setShortName(name);
            }
        }

        List<SearchData.PersonBean> persons=data.getPersons();
        if (persons!=null&&persons.size()>0){
            for(int i=0;i<persons.size();i++){
                SearchData.PersonBean bean=persons.get(i);
                // cnName is preferred unless only enName carries a highlight. With both names
                // empty, the stored name becomes "".
                String name=getSearchName(bean.getCnName(),bean.getEnName());
                name=name.replace("<em>","<font  color=#F34B60>");
                name=name.replace("</em>","</font>");
                bean.setCnName(name);
            }
        }

        List<SearchData.ReportBean> reports=data.getReports();
        if (reports!=null&&reports.size()>0){
            for(int i=0;i<reports.size();i++){
                SearchData.ReportBean bean=reports.get(i);
                // Reports use the title alone. An empty or null title becomes "***" before the
                // replace calls, so replace is never called on null.
                if (TextUtils.isEmpty(bean.getTitle())){
                    bean.setTitle("***");
                }
                String name=bean.getTitle();
                name=name.replace("<em>","<font  color=#F34B60>");
                name=name.replace("</em>","</font>");
                bean.setTitle(name);
            }
        }

        List<SearchData.BrandBean> brands=data.getBrands();
        if (brands!=null&&brands.size()>0){
            for(int i=0;i<brands.size();i++){
                SearchData.BrandBean bean=brands.get(i);
                String name=getSearchName(bean.getCnName(),bean.getEnName());
                // Unlike the other categories, a brand with neither name gets "***" rather than an
                // empty string.
                if (TextUtils.isEmpty(name)){
                    name="***";
                }
                name=name.replace("<em>","<font  color=#F34B60>");
                name=name.replace("</em>","</font>");
                bean.setCnName(name);
            }
        }

    }

    // Prefers the first highlighted text, otherwise the first non-empty one.
    public String getSearchName(String... text){
        // With no arguments or only empty ones this returns "", like the copies in the result
        // presenters. Example: ("Acme", "<em>Ac</em>me Co") returns the second argument because
        // it is highlighted.
        String content=null;
        for(int i=0;i<text.length;i++){
            String temp=text[i];
            if (!TextUtils.isEmpty(temp)&&temp.contains("<em>")){
                return temp;
            }
            if (content==null&&!TextUtils.isEmpty(temp)){
                content=temp;
            }
        }

        return content==null?"":content;
    }

    public void clearHistory(){
        // Clears the history on the server. The response body is ignored, and the view is told
        // only that the clear succeeded.
        makeApiCall(ApiClient.getSearchService().clearHistory(), new OnResponseListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (isViewAttached()){
                    getView().clearHistorySuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()){
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Cancels the lookup still running, so its late answer cannot replace newer suggestions or
     * refill a cleared box.
     */
    public void cancelAssociation(){
        if (association!=null){
            association.dispose();
        }
    }

    public void getAssociationData(String searchName){
        // The previous lookup is disposed first, so a response for an older keyword cannot arrive
        // after this one starts.
        cancelAssociation();
        association=new RestManager<SearchData>().makeApiCall(ApiClient
                .getSearchService()
                .getAssociation(searchName).map(response -> {
                    if (response!=null&&response.getData()!=null){
                        initData(response.getData());
                    }
                    return response;
                }), new OnResponseListener<SearchData>() {
            @Override
            public void onNext(SearchData searchData) {
                if (isViewAttached()){
                    if (searchData==null){
                        return;
                    }

                    getView().setData(searchData);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()){
                    getView().onLoadDataError(e);
                }
            }
        });
        // Registered with the presenter's disposables in addition to being held in association.
        addToDisposables(association);
    }
}
