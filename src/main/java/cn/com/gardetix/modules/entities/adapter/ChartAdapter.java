/*
 * Shows a list of pie-chart entries in a RecyclerView, one row per entry drawn by the chart item
 * binder.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.modules.entities.binder.ChartItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class ChartAdapter extends RecyclerAdapter {
    private DataListManager<PieEntry> typeDataManager = new DataListManager<>(this);
    public ChartAdapter() {
        addDataManager(typeDataManager);
        registerBinder(new ChartItemBinder());
    }

    /**
     * Replaces every row at once; there is no call to append entries.
     */
    public void setData(List<PieEntry> list) {
        typeDataManager.set(list);
    }
}
