/*
 * Backs a grid of selectable items that shows each item's title. A collapsed mode shows at most
 * the first six, and helpers select, unselect or collect the selected items. Each method that
 * changes selection or expansion calls notifyDataSetChanged so the grid redraws.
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

public class ReportSourceGridAdapter extends SimpleBaseAdapter<SingleLevelItem> {

    /**
     * Starts expanded, so every item shows until setExpand(false) is called.
     */
    private boolean expand = true;

    public ReportSourceGridAdapter(Context context) {
        super(context);
    }

    public ReportSourceGridAdapter(Context context, List<SingleLevelItem> data) {
        super(context, data);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // Sets only the title text on the row's title view.
        SingleLevelItem item = getData().get(position);
        TextView titleView = (TextView) holder.getView(R.id.title);
        titleView.setText(item.getTitle());
        return convertView;
    }

    @Override
    public int getCount() {
        // When collapsed, 10 items show as 6 and 4 items still show as 4.
        return expand ? super.getCount() : Math.min(super.getCount(), 6);
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        notifyDataSetChanged();
    }

    public boolean isExpand() {
        return expand;
    }

    public void selectAll() {
        for (SingleLevelItem item : getData()) {
            item.setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void unselectAll() {
        for (SingleLevelItem item : getData()) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        List<SingleLevelItem> data = getData();
        // An empty list returns false rather than true.
        if (data.isEmpty()) {
            return false;
        }
        for (SingleLevelItem item : data) {
            if (!item.isSelected()) {
                return false;
            }
        }
        return true;
    }

    public List<SingleLevelItem> getSelectedItems() {
        // New list in data order that holds the same item objects, so changing them changes the
        // adapter's data.
        List<SingleLevelItem> result = new ArrayList<>();
        for (SingleLevelItem item : getData()) {
            if (item.isSelected()) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public int getItemResource() {
        return R.layout.filter_item_delete;
    }
}
