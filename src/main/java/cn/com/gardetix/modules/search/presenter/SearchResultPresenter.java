/*
 * Loads the cross-category search summary and picks which section the result screen should point
 * to. getData requests it with a size of 20. On success, setIndexData stores an index in the
 * returned SearchResultData before the view receives it. Sections are checked in the order brand,
 * orgs, enterprices, funds, lps, agency, persons. The index is the code of the first section whose
 * top hit matches the highlighted keyword exactly; failing that, the code of the first section
 * whose top hit contains it; failing both, 0.
 */
package cn.com.gardetix.modules.search.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.search.SearchNamesBean;
import cn.com.gardetix.data.model.search.SearchResultData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.search.mvpview.SearchResultView;

import java.util.List;

public class SearchResultPresenter extends RxPresenter<SearchResultView> {
    public void getData(String keywords) {
        makeApiCall(ApiClient.getSearchService().getSearchCount(keywords,20),
                new OnResponseListener<SearchResultData>() {
                    @Override
                    public void onNext(SearchResultData entity) {
                        if (isViewAttached()) {
                            if (entity == null) {
                                return;
                            }
                            // Wrapping the keyword lets it be compared with names as they carry
                            // highlight tags. An exact match is then a name that is only the
                            // highlighted keyword, e.g. "<em>abc</em>".
                            setIndexData(entity, "<em>"+keywords+"</em>");
                            // setIndexData changes entity in place, so the view receives the index
                            // already set.
                            getView().setData(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().onLoadDataError(e);
                        }
                    }
                });
    }

    /**
     * Each section passes its own code to getIndex: 7 brand, 1 orgs, 2 enterprices, 3 funds, 4
     * lps, 5 agency, 6 persons. A result of 0 means no match, so the codes also act as nonzero
     * flags.
     */
    private void setIndexData(SearchResultData entity, String keywords) {
        if (entity == null || keywords == null) return;
        int index = 0;
        // temp starts as {0, 0}, so with no brand item the partial fallback below reads 0.
        int[] temp = new int[2];
        SearchResultData.BrandItemBean brandItem = entity.getBrandItem();
        if (brandItem != null) {
            temp = getIndex(keywords, brandItem.getResultData(), 7);
            //完全匹配直接获取
            if (temp[0] != 0) {
                index = temp[0];
                entity.setIndex(index);
                return;
            }
            // The brand section is checked first, so its partial code can be taken as it is.
            index = temp[1];
        }
        SearchResultData.OrgsItemBean orgsItem = entity.getOrgsItem();
        if (orgsItem != null) {
            temp = getIndex(keywords, orgsItem.getResultData(), 1);
            //完全匹配直接获取
            if (temp[0] != 0) {
                index = temp[0];
                entity.setIndex(index);
                return;
            }
        }
        //否则取第一个部分匹配
        index = index == 0 ? temp[1] : index;
        SearchResultData.EnterpricesItemBean enterpricesItem = entity.getEnterpricesItem();
        if (enterpricesItem != null) {
            temp = getIndex(keywords, enterpricesItem.getResultData(), 2);
            //完全匹配直接获取
            if (temp[0] != 0) {
                index = temp[0];
                entity.setIndex(index);
                return;
            }
            index = index == 0 ? temp[1] : index;
        }
        SearchResultData.FundsItemBean fundsItem = entity.getFundsItem();
        if (fundsItem != null) {
            temp = getIndex(keywords, fundsItem.getResultData(), 3);
            //完全匹配直接获取
            if (temp[0] != 0) {
                index = temp[0];
                entity.setIndex(index);
                return;
            }
            index = index == 0 ? temp[1] : index;
        }
        SearchResultData.LpsItemBean lpsItem = entity.getLpsItem();
        if (lpsItem != null) {
            temp = getIndex(keywords, lpsItem.getResultData(), 4);
            //完全匹配直接获取
            if (temp[0] != 0) {
                index = temp[0];
                entity.setIndex(index);
                return;
            }
            index = index == 0 ? temp[1] : index;
        }
        SearchResultData.AgencyItemBean agencyItem = entity.getAgencyItem();
        if (agencyItem != null) {
            temp = getIndex(keywords, agencyItem.getResultData(), 5);
            //完全匹配直接获取
            if (temp[0] != 0) {
                index = temp[0];
                entity.setIndex(index);
                return;
            }
            index = index == 0 ? temp[1] : index;
        }
        SearchResultData.PersonsItemBean personsItem = entity.getPersonsItem();
        if (personsItem != null) {
            temp = getIndex(keywords, personsItem.getResultData(), 6);
            //完全匹配直接获取
            if (temp[0] != 0) {
                index = temp[0];
                entity.setIndex(index);
                return;
            }
            index = index == 0 ? temp[1] : index;
        }

        // Reached only when no section matched exactly. A value of 0 means no top hit even partly
        // contained the keyword.
        entity.setIndex(index);

    }

    /**
     * Looks at the first entry of a section only. It returns {exact, partial}, each slot being i
     * or 0. The exact slot compares names ignoring case; the partial slot checks containment after
     * lowercasing both. An exact match always sets the partial slot too. Example: "<em>ab</em>"
     * against cnName "<em>AB</em>c" gives {0, i}.
     */
    private int[] getIndex(String keywords, List<SearchNamesBean> names, int i) {
        int[] indexance = new int[2];
        // A missing keyword, a null or empty list, or a null first entry yields {0, 0}.
        if (TextUtils.isEmpty(keywords) || names == null || names.size() == 0) return indexance;
        SearchNamesBean searchNamesBean = names.get(0);
        if (searchNamesBean == null) return indexance;
        // Codes 6 and 7 use Chinese and English names. Every other section is compared on its four
        // short, full and international names.
        if (i == 6 || i == 7) {
            String cnNamesNames = searchNamesBean.getCnName();
            String enNamesNames = searchNamesBean.getEnName();
            if ((!TextUtils.isEmpty(cnNamesNames)
                    && cnNamesNames.equalsIgnoreCase(keywords))
                    || (!TextUtils.isEmpty(enNamesNames)
                    && enNamesNames.equalsIgnoreCase(keywords))) {
                indexance[0] = i;
            }
            if ((!TextUtils.isEmpty(cnNamesNames)
                    && cnNamesNames.toLowerCase().contains(keywords.toLowerCase()))
                    || (!TextUtils.isEmpty(enNamesNames)
                    && enNamesNames.toLowerCase().contains(keywords.toLowerCase()))) {
                indexance[1] = i;
            }

        } else {
            String shortName = searchNamesBean.getShortName();
            String fullName = searchNamesBean.getFullName();
            String intShortName = searchNamesBean.getIntShortName();
            String intFullName = searchNamesBean.getIntFullName();
            if ((!TextUtils.isEmpty(shortName)
                    && shortName.equalsIgnoreCase(keywords))
                    || (!TextUtils.isEmpty(fullName)
                    && fullName.equalsIgnoreCase(keywords))
                    || (!TextUtils.isEmpty(intShortName)
                    && intShortName.equalsIgnoreCase(keywords))
                    || (!TextUtils.isEmpty(intFullName)
                    && intFullName.equalsIgnoreCase(keywords))) {
                indexance[0] = i;
            }
            if ((!TextUtils.isEmpty(shortName)
                    && shortName.toLowerCase().contains(keywords.toLowerCase()))
                    || (!TextUtils.isEmpty(fullName)
                    && fullName.toLowerCase().contains(keywords.toLowerCase()))
                    || (!TextUtils.isEmpty(intShortName)
                    && intShortName.toLowerCase().contains(keywords.toLowerCase()))
                    || (!TextUtils.isEmpty(intFullName)
                    && intFullName.toLowerCase().contains(keywords.toLowerCase()))) {
                indexance[1] = i;
            }
        }
        return indexance;
    }
}
