/*
 * Draws each option as a title cell whose selected state mirrors the item's selected flag, so
 * callers change the flags on the shared items and then notify to redraw. getSelectedItems and
 * unselectAll walk the current data list, and only unselectAll notifies on its own.
 */
package cn.com.gardetix.modules.filter.section;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.SimpleBaseAdapter;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of filter options; a cell is drawn selected while its item is selected. Callers toggle the
 * items and call notifyDataSetChanged.
 */
public class SingleLevelGridAdapter extends SimpleBaseAdapter<SingleLevelItem> {

    public SingleLevelGridAdapter(Context context) {
        super(context);
    }

    public SingleLevelGridAdapter(Context context, List<SingleLevelItem> data) {
        super(context, data);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        SingleLevelItem item = getData().get(position);
        TextView titleView = holder.getView(R.id.title);
        titleView.setText(item.getTitle());
        // The selected state is set again on every bind, so a recycled cell never keeps the look
        // of the item it showed before.
        titleView.setSelected(item.isSelected());
        return convertView;
    }

    /**
     * Selected items in data order.
     */
    public List<SingleLevelItem> getSelectedItems() {
        // Returns a new list, so callers may change it without touching the adapter's data, though
        // the items in it are the same objects.
        List<SingleLevelItem> result = new ArrayList<>();
        for (SingleLevelItem item : getData()) {
            if (item.isSelected()) {
                result.add(item);
            }
        }
        return result;
    }

    public void unselectAll() {
        for (SingleLevelItem item : getData()) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.filter_item;
    }
}
