/*
 * Loads the country codes, which arrive as a map of country lists, and hands the view one flat
 * list.
 */
package cn.com.gardetix.modules.login;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.login.Country;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CountryCodePresenter extends RxPresenter<ListMvpView<Country>> {

    public void getCountryCodes() {
        makeApiCall(ApiClient.getLoginService().getCountryCodes(), new OnResponseListener<Map<String, List<Country>>>() {
            @Override
            public void onNext(Map<String, List<Country>> data) {
                // A null map sends nothing to the view.
                if (data == null) return;
                ArrayList<Country> items = new ArrayList<>();
                // Lists are appended in the map's iteration order, so the display order follows
                // that order.
                for (List<Country> countries : data.values()) {
                    items.addAll(countries);
                }
                // Reported as page 1 with the total equal to the list size, meaning everything
                // comes at once.
                if (isViewAttached()) getView().setData(items, 1, items.size());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) getView().onLoadDataError(e, 1);
            }
        });
    }

}
