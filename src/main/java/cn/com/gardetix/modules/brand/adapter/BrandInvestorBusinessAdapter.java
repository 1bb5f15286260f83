/*
 * Builds a brand's fund-investment section from six parts shown in constructor order: fund type
 * chart, fund direction block, section title, count block, fund list and a "see all" row. Each
 * setter fills one part, except setFundListData, which rewrites the title, the fund list and the
 * see-all row together.
 */
package cn.com.gardetix.modules.brand.adapter;

import cn.com.gardetix.data.model.brand.BrandFundDireViewModel;
import cn.com.gardetix.data.model.brand.BrandFundListViewModel;
import cn.com.gardetix.data.model.brand.BrandLpInvestStatistic;
import cn.com.gardetix.data.model.entities.FundTypeViewModel;
import cn.com.gardetix.data.model.entities.SeeAllViewModel;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.modules.brand.binder.BrandFundCountBinder;
import cn.com.gardetix.modules.brand.binder.BrandFundDireBinder;
import cn.com.gardetix.modules.brand.binder.BrandFundListBinder;
import cn.com.gardetix.modules.brand.binder.BrandFundTypeBinder;
import cn.com.gardetix.modules.brand.binder.BrandTitleItemBinder;
import cn.com.gardetix.modules.entities.binder.SeeAllItemBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class BrandInvestorBusinessAdapter extends RecyclerAdapter {
    private DataItemManager<FundTypeViewModel> typeDataManager;
    private DataItemManager<BrandFundDireViewModel> fundDireDataManager;
    private DataListManager<BrandFundListViewModel> investmentFundEvent;
    private DataItemManager<BrandLpInvestStatistic> brandCount;
    private DataItemManager<TitleViewModel> titleModel;
    private DataItemManager<SeeAllViewModel> seeAllFund;


    public BrandInvestorBusinessAdapter() {
        typeDataManager = new DataItemManager<>(this);
        addDataManager(typeDataManager);
        registerBinder(new BrandFundTypeBinder());

        fundDireDataManager = new DataItemManager<>(this);
        addDataManager(fundDireDataManager);
        registerBinder(new BrandFundDireBinder());

        titleModel = new DataItemManager<>(this);
        addDataManager(titleModel);
        registerBinder(new BrandTitleItemBinder());

        // Added after the title and before the fund list, so the count block sits between them.
        brandCount = new DataItemManager<>(this);
        addDataManager(brandCount);
        registerBinder(new BrandFundCountBinder());


        investmentFundEvent = new DataListManager<>(this);
        addDataManager(investmentFundEvent);
        registerBinder(new BrandFundListBinder());

        seeAllFund = new DataItemManager<>(this);
        addDataManager(seeAllFund);
        registerBinder(new SeeAllItemBinder());
    }


    public void setFundTypeData(FundTypeViewModel model) {
        // Null, missing or empty fund type data returns early and leaves the manager as it was.
        if (model == null || model.getData() == null || model.getData().size() <= 0) {
            return;
        }
        typeDataManager.setItem(model);
    }

    /**
     * This title gets no tips text, and there is no empty-list check, so the title and total
     * appear even when there are no funds. The list goes to set() as it is.
     */
    public void setFundListData(String id, List<BrandFundListViewModel> data, int total) {
        TitleViewModel title = new TitleViewModel();
        title.setTitle("对外投资的基金");
        title.setCount(total);
        title.setId(id);
        // Type 19 and the brand id are shared by the title and the see-all row.
        title.setType(19);
        titleModel.setItem(title);
        investmentFundEvent.set(data);
        // The see-all row shows only when total is above 20. A total of 45 adds it; a total of 12
        // removes one added earlier.
        if (total > 20) {
            SeeAllViewModel model = new SeeAllViewModel();
            model.setTitle("对外投资的基金");
            model.setId(id);
            model.setType(19);
            seeAllFund.setItem(model);
        } else {
            seeAllFund.removeItem();
        }
    }

    public void setFundCountData(BrandLpInvestStatistic data) {
        brandCount.setItem(data);
    }

    public void setFundDireData(BrandFundDireViewModel model) {
        // No null or empty check here, unlike setFundTypeData, so any model passed in replaces the
        // current item.
        fundDireDataManager.setItem(model);
    }
}
