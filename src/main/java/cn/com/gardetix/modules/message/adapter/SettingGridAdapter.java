/*
 * Binds each DimensionSubordinate to a selectable grid cell that shows its name. Selection state
 * is not kept here: it lives in the map returned by MessageSettingsActivity.getMapDimension, keyed
 * by the item's type, where a non-null value means selected. Clicking a cell adds or removes that
 * key and restyles the cell, so the activity reads the choices straight from its own map.
 */
package cn.com.gardetix.modules.message.adapter;

import android.view.View;
import android.widget.TextView;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.message.DimensionSubordinate;
import cn.com.gardetix.modules.base.SimpleBaseAdapter;
import cn.com.gardetix.modules.message.MessageSettingsActivity;

import java.util.List;
import java.util.Map;

public class SettingGridAdapter extends SimpleBaseAdapter<DimensionSubordinate> {

    private MessageSettingsActivity activity;

    public SettingGridAdapter(MessageSettingsActivity activity, List<DimensionSubordinate> data) {
        super(activity, data);
        this.activity = activity;
    }

    @Override
    public int getItemResource() {
        return R.layout.filter_item;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final DimensionSubordinate item = getData().get(position);
        final TextView titleView = (TextView) holder.getView(R.id.title);
        titleView.setText(item.getsName());
        final Map mapDimension = activity.getMapDimension();
        setBackGround(convertView, titleView, mapDimension.get(item.getsType()) != null);
        // Toggle the selection of this dimension on click
        convertView.setOnClickListener(v -> {
            if (mapDimension.get(item.getsType()) != null) {
                mapDimension.remove(item.getsType());
            } else {
                mapDimension.put(item.getsType(), true);
            }
            setBackGround(convertView, titleView, mapDimension.get(item.getsType()) != null);
        });
        return convertView;
    }

    /**
     * Selected cells get the selected background with blue text; all others get the normal
     * background with the secondary text color.
     */
    private void setBackGround(View convertView, TextView titleView, boolean isSelect) {
        if (isSelect) {
            titleView.setBackgroundResource(R.drawable.filter_item_background_selected);
            titleView.setTextColor(convertView.getResources().getColor(R.color.blue_light));
        } else {
            titleView.setBackgroundResource(R.drawable.filter_item_background_normal);
            titleView.setTextColor(convertView.getResources().getColor(R.color.text_color_2));
        }
    }
}
