package cn.com.gardetix.modules.home.adapter;

import cn.com.gardetix.data.model.home.HomeEventViewModel;
import cn.com.gardetix.modules.home.binder.HomeEventBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

/**
 * Rows of the home event feeds, drawn by HomeEventBinder. setData replaces the list (page 1) and
 * addData appends a later page.
 */
public class HomeEventAdapter extends RecyclerAdapter {

    private DataListManager<HomeEventViewModel> dataManager = new DataListManager<>(this);

    public HomeEventAdapter() {
        addDataManager(dataManager);
        registerBinder(new HomeEventBinder());
    }

    public void setData(List<HomeEventViewModel> data) {
        dataManager.set(data);
    }

    public void addData(List<HomeEventViewModel> data) {
        dataManager.addAll(data);
    }
}
