/*
 * Loads one page of agency search results for a keyword and turns each raw SearchAgencyData into a
 * SearchAgencyViewModel inside the Rx map step. The conversion chooses a display name and a full
 * name, then builds at most one tag line: from highlighted event company names if there are any,
 * otherwise from matching onceNames entries. The <em> markers are rewritten into colour font tags
 * before the converted list is passed, with the original response, to convertResponse. The page is
 * then delivered to an attached ListMvpView with its page number and total count, and errors are
 * reported with the page number too.
 */
package cn.com.gardetix.modules.search.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.search.SearchAgencyViewModel;
import cn.com.gardetix.data.model.searchoptions.SearchAgencyData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAgencyPresenter extends RxPresenter<ListMvpView<SearchAgencyViewModel>> {

    public void getData(int page,String keyword){
        makeApiCall(ApiClient
                .getSearchService()
                .getSearchAgency(keyword,page, 20).map(paginationResponse -> {
                    Response<Pagination<SearchAgencyViewModel>> result=new Response<>();
                    Pagination<SearchAgencyData> data=paginationResponse.getData();
                    List<SearchAgencyViewModel> list=new ArrayList<>();
                    if (data!=null){

                        List<SearchAgencyData> list1=data.getResultData();
                        if (list1!=null){
                            for(SearchAgencyData item:list1){
                                SearchAgencyViewModel vm=new SearchAgencyViewModel();
                                vm.setCompanyId(item.getCompanyId());
                                vm.setLogo(Utils.getRealUrl(item.getLogo()));
                                // Short names are tried first, and full names only when both short
                                // names are empty. For example, short "Acme" and intShort
                                // "<em>Ac</em>me" gives the intShort text, while two empty short
                                // names fall back to fullName or intFullName.
                                String name=getSearchName(item.getShortName(),item.getIntShortName());
                                if (TextUtils.isEmpty(name)){
                                    name=getSearchName(item.getFullName(),item.getIntFullName());
                                }
                                if (name.contains("<em>")){
                                    name=name.replace("<em>","<font  color=#F34B60>");
                                    name=name.replace("</em>","</font>");
                                    vm.setName(name);
                                }else{
                                    vm.setName(name);
                                }


                                // The full name is chosen independently of the name above, so the
                                // same text can end up in both fields. An empty result still sets
                                // fullName to "" rather than null.
                                name=getSearchName(item.getFullName(),item.getIntFullName());
                                if (!TextUtils.isEmpty(name)){
                                    name=name.replace("<em>","<font  color=#F34B60>");
                                    name=name.replace("</em>","</font>");
                                    vm.setFullName(name);
                                }else{
                                    vm.setFullName(name);
                                }

                                // flag records whether a tag line was built. Once the event names
                                // produce one, onceNames are not consulted.
                                boolean flag=false;
                                List<String> eventCompanyShortNames=item.getEventCompanyShortName();
                                if (eventCompanyShortNames!=null){
                                    List<String> companyShortNames=new ArrayList<>();
                                    for(String e:eventCompanyShortNames){
                                        // Only highlighted event names count; plain ones are
                                        // dropped.
                                        if (!TextUtils.isEmpty(e)&& e.contains("<em>")){
                                            // Names that start with the keyword go first
                                            if (e.contains("<em>"+keyword)){
                                                // Each such name is inserted at index 0, so several
                                                // keyword-leading names end up reversed: A then B
                                                // gives B, A. The match is case-sensitive and needs
                                                // the keyword to sit right after <em>.
                                                companyShortNames.add(0,e);
                                            }else{
                                                companyShortNames.add(e);
                                            }
                                            flag=true;
                                        }
                                    }

                                    if (flag){
                                        vm.setTagName("参与事件");
                                        // The names are joined with the ideographic enumeration
                                        // comma, highlighted, and prefixed with the same label
                                        // that is stored as tagName.
                                        name=TextUtils.join("、",companyShortNames);
                                        name=name.replace("<em>","<font  color=#F34B60>");
                                        name=name.replace("</em>","</font>");
                                        name="参与事件："+name;
                                        vm.setTags(name);
                                    }

                                }

                                if (!flag){
                                    List<String> onceNames=item.getOnceNames();
                                    if (onceNames!=null){
                                        List<String> shortNames=new ArrayList<>();
                                        for(String e:onceNames){
                                            if (!TextUtils.isEmpty(e)){
                                                // An entry equal to the keyword, ignoring case, goes
                                                // first even without a highlight. Other entries are
                                                // kept only if they contain <em>.
                                                if (e.equalsIgnoreCase(keyword)){
                                                    shortNames.add(0,e);
                                                }else if(e.contains("<em>")){
                                                    shortNames.add(e);
                                                }else{
                                                    // Skipping here leaves flag unchanged, so a list of
                                                    // only plain, non-matching entries sets no tag.
                                                    continue;
                                                }
                                                flag=true;
                                            }
                                        }

                                        if (flag){
                                            name=TextUtils.join("、",shortNames);
                                            name=name.replace("<em>","<font  color=#F34B60>");
                                            name=name.replace("</em>","</font>");
                                            name="曾用名："+name;
                                            vm.setTagName("曾用名");
                                            vm.setTags(name);
                                        }

                                    }
                                }


                                vm.setAttentionStatus(item.getAttentionStatus());
                                vm.setEnableClick(item.getEnableClick());
                                list.add(vm);
                            }
                        }
                    }
                    // The built list goes to convertResponse together with the original response
                    // to fill result before it is returned. With null data, the list is simply
                    // empty.
                    convertResponse(paginationResponse,result,list);
                    return result;
                }), new OnResponseListener<Pagination<SearchAgencyViewModel>>() {
            @Override
            public void onNext(Pagination<SearchAgencyViewModel> pagination) {
                if (isViewAttached()){
                    if (pagination==null){
                        return;
                    }
                    // The page number comes from the getData argument, not from the response.
                    getView().setData(pagination.getResultData(),page,pagination.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()){
                    getView().onLoadDataError(e,page);
                }
            }
        });
    }

    // Prefers the first highlighted text, otherwise the first non-empty one.
    public String getSearchName(String... text){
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

        // Returns "" rather than null, so callers can use contains and replace without a null
        // check. Null entries count as empty, so ("", null) returns "".
        return content==null?"":content;
    }

}
