/*
 * Loads one page of brand search results and converts each SearchBrandData into a
 * SearchBrandViewModel inside the Rx map step, before the list reaches the view. Each model gets a
 * highlighted name, brand types translated through DictHelper, and three summary strings that
 * setData builds from the formatted managed amount, event counts, and the joined names of recent
 * investment targets and funds. The converted list is handed, with the original response, to
 * convertResponse. The resulting page goes to an attached ListMvpView with its page number and
 * total count, and failures are reported with the page number too.
 */
package cn.com.gardetix.modules.search.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.search.SearchBrandViewModel;
import cn.com.gardetix.data.model.searchoptions.SearchBrandData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultBrandPresenter extends RxPresenter<ListMvpView<SearchBrandViewModel>> {

    public void getData(int page,String searchName){
        makeApiCall(ApiClient
                .getSearchService()
                .getSearchBrand(searchName,page, 20).map(response -> {
                    Response<Pagination<SearchBrandViewModel>> result=new Response<>();
                    Pagination<SearchBrandData> pagination=response.getData();
                    List<SearchBrandViewModel> resultData=new ArrayList<>();
                    if (pagination!=null){
                        List<SearchBrandData> data=pagination.getResultData();
                        if (data!=null){
                            for(SearchBrandData item:data){
                                SearchBrandViewModel temp=new SearchBrandViewModel();

                                temp.setLogo(Utils.getRealUrl(item.getLogo()));
                                temp.setBrandId(item.getBrandId());
                                // cnName wins unless only enName is highlighted. An empty result
                                // stays "" here, whereas SearchPresenter would store "***".
                                String name=getSearchName(item.getCnName(),item.getEnName());
                                if (name.contains("<em>")){
                                    name=name.replace("<em>","<font  color=#F34B60>");
                                    name=name.replace("</em>","</font>");
                                    temp.setName(name);
                                }else{
                                    temp.setName(name);
                                }

                                List<String> types=new ArrayList<>();
                                List<String> _types=item.getBrandType();
                                if (_types!=null){
                                    for(String t:_types){
                                        // Each raw value is looked up in the brandType dictionary,
                                        // and values with no name are dropped, so types can be
                                        // shorter than the raw list. setData's branch choice
                                        // depends on these translated names.
                                        String tt= DictHelper.getCommonDictName("brandType",t);
                                        if (!TextUtils.isEmpty(tt)){
                                            types.add(tt);
                                        }
                                    }
                                }

                                temp.setBrandTypes(types);

                                List<SearchBrandData.InvestData> investDatas=item.getLatelyInvestData();
                                List<String> list1=new ArrayList<>();
                                if (investDatas!=null){
                                    for(SearchBrandData.InvestData d:investDatas){
                                        // Short names are tried before full names. For example,
                                        // short "Acme" with full "<em>Ac</em>me Group" yields the
                                        // full name, while two plain names yield the short one.
                                        // Entries with no name at all are skipped.
                                        String sname=getSearchName(d.getShortName(),d.getIntShortName(),d.getFullName(),d.getIntFullName());
                                        if (TextUtils.isEmpty(sname)){
                                            continue;
                                        }
                                        list1.add(sname);
                                    }
                                }
                                // Joined with the ideographic enumeration comma. An empty list
                                // gives "", which setData treats as absent.
                                String itemName=TextUtils.join("、",list1);

                                List<SearchBrandData.FundData> fundDatas=item.getLatelyInvestFundData();
                                List<String> targets=new ArrayList<>();
                                if (fundDatas!=null){
                                    for(SearchBrandData.FundData d:fundDatas){
                                        String sname=getSearchName(d.getFundShortName(),d.getFundIntShortName(),d.getFundFullName(),d.getFundIntFullName());
                                        if (TextUtils.isEmpty(sname)){
                                            continue;
                                        }
                                        targets.add(sname);
                                    }
                                }

                                String targetName=TextUtils.join("、",targets);

                                String totalCase=item.getTotalEventCount();
                                String totalTarget=item.getTotalInvestEventCount();
                                String totalFund=item.getTotalInvestFundCount();
                                // Argument order matters here: targetName (the fund names) goes
                                // into setData's name parameter, and itemName (the investment
                                // names) goes into its targetName parameter.
                                setData(temp,types,Utils.formatAmount(item.getManagementMoney(),item.getManagementCurrencyType(),-1,false),targetName,itemName,totalCase,totalTarget,totalFund);
                                temp.setEnableClick(item.getEnableClick());
                                resultData.add(temp);
                            }
                        }
                    }
                    convertResponse(response,result,resultData);
                    return result;
                }), new OnResponseListener<Pagination<SearchBrandViewModel>>() {
            @Override
            public void onNext(Pagination<SearchBrandViewModel> pagination) {
                if (isViewAttached()){
                    if (pagination==null){
                        return;
                    }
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

    // Builds the summary lines depending on whether the brand is an FA, an institutional investor or other.
    private void setData(SearchBrandViewModel temp,List<String> types ,String money,String name,String targetName,String caseCount,String targetCount,String fundCount){
        // temp1, temp2 and temp3 become money, text1 and text2. Any line whose data is missing
        // stays empty, so the model then holds "".
        StringBuffer temp1=new StringBuffer();
        StringBuffer temp2=new StringBuffer();
        StringBuffer temp3=new StringBuffer();
        // An amount counts only when it is non-empty and differs from the placeholder literal
        // compared here.
        boolean moneyFlag= !TextUtils.isEmpty(money)&&!"金额未披露".equals(money);

        // This branch applies when the translated types are exactly [FA], or exactly the two
        // entries FA and institutional investor in any order. For example, [FA, X] or any list of
        // three types falls through to the final else.
        if ((types.size()==1&&types.contains("FA"))||(types.size()==2&&types.contains("机构投资人")&&types.contains("FA"))){
            if (moneyFlag){
                temp1.append("管理资金总额：");
                temp1.append(money);
            }

            // Counts arrive as strings. An empty count or "0" leaves the line out rather than
            // showing zero.
            if (!TextUtils.isEmpty(caseCount)&&!"0".equals(caseCount)){
                temp2.append("累计FA案例：");
                temp2.append(caseCount);
            }

            if (!TextUtils.isEmpty(targetName)){
                temp3.append("最新案例相关企业：");
                temp3.append(targetName);
            }

        }else  if(types.size()==1&&types.contains("机构投资人")){
            if (moneyFlag){
                temp1.append("管理资金总额：");
                temp1.append(money);
            }

            if (!TextUtils.isEmpty(fundCount)&&!"0".equals(fundCount)){
                temp2.append("累计投资基金：");
                temp2.append(fundCount);
            }

            if (!TextUtils.isEmpty(name)){
                temp3.append("最新出资基金：");
                temp3.append(name);
            }

        }else{
            // All other type sets, including an empty list, report the investment event count and
            // the recent investment names.
            if (moneyFlag){
                temp1.append("管理资金总额：");
                temp1.append(money);
            }

            if (!TextUtils.isEmpty(targetCount)&&!"0".equals(targetCount)){
                temp2.append("累计投资事件：");
                temp2.append(targetCount);
            }

            if (!TextUtils.isEmpty(targetName)){
                temp3.append("最新投资标的：");
                temp3.append(targetName);
            }
        }

        temp.setMoney(temp1.toString());
        temp.setText1(temp2.toString());
        temp.setText2(temp3.toString());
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

        // Returns "" rather than null, so the callers' contains and isEmpty checks work directly.
        return content==null?"":content;
    }
}
