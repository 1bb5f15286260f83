/*
 * Recycler adapter that shows one list of ReportImageModel rows through a single
 * ReportImageListBinder. Image taps reported by the binder are relayed to a listener stored on the
 * adapter. That listener is read at tap time, so callers may set or replace it after construction.
 */
package cn.com.gardetix.modules.report.adapter;

import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.modules.report.binder.ReportImageListBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class ReportImageListAdapter extends RecyclerAdapter {

    /**
     * Holds the rows and must be added with addDataManager before binding, as the constructor
     * does; set replaces the whole list while addAll appends to it.
     */
    private DataListManager<ReportImageModel> dataManager = new DataListManager<>(this);
    private OnImageClickListener onImageClickListener;

    public ReportImageListAdapter(boolean highlight) {
        addDataManager(dataManager);
        ReportImageListBinder binder = new ReportImageListBinder(highlight);
        // The binder's listener forwards to this adapter's field rather than being handed over
        // directly, so a later setOnImageClickListener call still takes effect.
        binder.setOnImageClickListener(new ReportImageListBinder.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(position);
                }
            }
        });
        registerBinder(binder);
    }

    public ReportImageListAdapter() {
        // Defaults to highlight mode, in which the binder renders chart titles as HTML.
        this(true);
    }

    public void addData(List<ReportImageModel> modelList) {
        dataManager.addAll(modelList);
    }

    public void setData(List<ReportImageModel> modelList) {
        dataManager.set(modelList);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }
}
