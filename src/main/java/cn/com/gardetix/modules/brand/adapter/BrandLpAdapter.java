/*
 * Builds a RecyclerView adapter from four data managers added in a fixed order: a single type
 * item, a title item, a list of LP rows and a single see-all item. The order of the addDataManager
 * calls sets the order in which the sections appear, so moving a block reorders the screen.
 * setTypeData fills the first section. setListData fills the other three together, so the title
 * count and the see-all footer stay in step with the list.
 */
package cn.com.gardetix.modules.brand.adapter;

import cn.com.gardetix.data.model.brand.BrandLpTypeViewModel;
import cn.com.gardetix.data.model.brand.BrandLpViewModel;
import cn.com.gardetix.data.model.entities.SeeAllViewModel;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.modules.brand.binder.BrandLpListBinder;
import cn.com.gardetix.modules.brand.binder.BrandLpTypeBinder;
import cn.com.gardetix.modules.brand.binder.BrandTitleItemBinder;
import cn.com.gardetix.modules.entities.binder.SeeAllItemBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class BrandLpAdapter extends RecyclerAdapter {

    private DataItemManager<BrandLpTypeViewModel> typeDataManager;
    private DataListManager<BrandLpViewModel> listDataManager;
    private DataItemManager<TitleViewModel> titleModel;
    private DataItemManager<SeeAllViewModel> seeAllLp;

    public BrandLpAdapter() {

        typeDataManager = new DataItemManager<>(this);
        addDataManager(typeDataManager);
        registerBinder(new BrandLpTypeBinder());

        titleModel = new DataItemManager<>(this);
        addDataManager(titleModel);
        registerBinder(new BrandTitleItemBinder());

        listDataManager = new DataListManager<>(this);
        addDataManager(listDataManager);
        registerBinder(new BrandLpListBinder());

        seeAllLp = new DataItemManager<>(this);
        addDataManager(seeAllLp);
        registerBinder(new SeeAllItemBinder());
    }

    public void setTypeData(BrandLpTypeViewModel lpTypeViewModel) {

        // Missing or empty type data returns early and leaves any earlier type item in place
        // instead of clearing it.
        if (lpTypeViewModel == null || lpTypeViewModel.getData() == null || lpTypeViewModel.getData().size() <= 0) {
            return;
        }

        typeDataManager.setItem(lpTypeViewModel);
    }

    public void setListData(String type, List<BrandLpViewModel> data, int total) {

        // A null or empty list returns before any section is touched, so the previous title, rows
        // and footer stay on screen.
        if (data == null || data.size() <= 0) {
            return;
        }
        TitleViewModel titleViewModel = new TitleViewModel();
        titleViewModel.setTitle("当前LP列表");
        titleViewModel.setId(type);
        titleViewModel.setType(10);
        titleViewModel.setTips("部分数据因客户需求进行保密，在保密期内不做展示，仅参与统计");
        // The header count is the total passed in, not data.size(), so it can be larger than the
        // number of rows shown.
        titleViewModel.setCount(total);
        titleModel.setItem(titleViewModel);
        listDataManager.set(data);

        // The footer appears only when total is above 20. With total 21 the see-all item is set
        // with the same id and type as the title. With total 20 any footer left from an earlier
        // call is removed.
        if (total > 20) {
            SeeAllViewModel seeAllViewModel = new SeeAllViewModel();
            seeAllViewModel.setTitle("当前LP列表");
            seeAllViewModel.setId(type);
            seeAllViewModel.setType(10);
            seeAllLp.setItem(seeAllViewModel);
        } else {
            seeAllLp.removeItem();
        }
    }
}
