/*
 * Shows its own copy of the tag list, filled by setData, which also refreshes the grid. getView
 * reuses recycled rows and binds the title and the click each time, reading the listener only when
 * a tap happens.
 */
package cn.com.gardetix.modules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the tags already chosen; tapping a tag hands its id to the listener, which removes it.
 */
public class HomeTagGridAdapter extends BaseAdapter {

    /**
     * Told the id of the tapped tag.
     */
    public interface OnClickListener {
        void onClickListener(String id);
    }

    private final Context context;
    private final List<SingleLevelItem> data = new ArrayList<>();
    private OnClickListener listener;

    public HomeTagGridAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SingleLevelItem> list) {
        data.clear();
        // A null list just empties the grid.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is its position, not the tag id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_tag_grid, parent, false);
        }
        SingleLevelItem item = data.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
        // Set again on every bind so that a recycled row reports the id of the tag it now shows;
        // with no listener the tap does nothing.
        convertView.setOnClickListener(v -> {
            if (listener != null) listener.onClickListener(item.getId());
        });
        return convertView;
    }
}
