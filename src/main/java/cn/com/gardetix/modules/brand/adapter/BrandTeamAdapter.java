/*
 * Shows one list of team rows: the constructor registers a single list manager with the team
 * binder, and setData replaces that list's contents with the given items.
 */
package cn.com.gardetix.modules.brand.adapter;

import cn.com.gardetix.data.model.brand.BrandTeamViewModel;
import cn.com.gardetix.modules.brand.binder.BrandTeamBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class BrandTeamAdapter extends RecyclerAdapter {

    private DataListManager<BrandTeamViewModel> teamManager;

    public BrandTeamAdapter() {
        super();
        teamManager = new DataListManager<>(this);
        addDataManager(teamManager);
        registerBinder(new BrandTeamBinder());
    }

    public void setData(List<BrandTeamViewModel> data) {
        teamManager.set(data);
    }
}
