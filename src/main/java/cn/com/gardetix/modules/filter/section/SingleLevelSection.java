/*
 * Keeps the options and their selected flags in one SingleLevelGridAdapter. Taps toggle a flag,
 * the header switch and reset clear every flag, and setSelectedData sets the flags from a list of
 * ids. getSelectedData reads the flags back through getSelectedItems. Each change ends in refresh,
 * which shows the red dot while anything is selected, marks the switch selected while nothing is,
 * and redraws the grid.
 */
package cn.com.gardetix.modules.filter.section;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;
import cn.com.gardetix.modules.widgets.DotView;

import java.util.ArrayList;
import java.util.List;

/**
 * Flat multiple-choice filter: a grid of options, any number of which can be selected. Unless
 * turned off, a "不限" switch in the header clears the selection; it shows selected while nothing
 * is chosen.
 */
public class SingleLevelSection extends SectionView {

    private final TextView titleView;
    private final DotView dotView;
    private final TextView selectAllView;
    private final SingleLevelGridAdapter adapter;

    public SingleLevelSection(Context context) {
        super(context);
        inflate(context, R.layout.filter_section_single, this);
        titleView = findViewById(R.id.title);
        dotView = findViewById(R.id.red_dot);
        selectAllView = findViewById(R.id.select_all);
        AutoMeasureHeightGridView gridView = findViewById(R.id.grid_view);
        adapter = new SingleLevelGridAdapter(context);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SingleLevelItem item = adapter.getData().get(position);
                // Flips only the tapped item's own flag, so a second tap unselects it and the
                // other items are untouched.
                item.setSelected(!item.isSelected());
                refresh();
            }
        });
        selectAllView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch only clears; when nothing is selected, tapping it just redraws.
                reset();
            }
        });
        refresh();
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void reset() {
        for (SingleLevelItem item : adapter.getData()) {
            item.setSelected(false);
        }
        refresh();
    }

    public void setSourceData(List<SingleLevelItem> sourceData) {
        adapter.replaceAll(sourceData);
        refresh();
    }

    /**
     * Selects exactly the items whose ids are listed; null clears the selection.
     */
    public void setSelectedData(List<String> selectedData) {
        for (SingleLevelItem item : adapter.getData()) {
            // An item is selected only if its id is listed, so listed ids that match no option are
            // ignored and null clears all.
            item.setSelected(selectedData != null && selectedData.contains(item.getId()));
        }
        refresh();
    }

    /**
     * Ids of the selected items in display order; empty when nothing is selected.
     */
    public List<String> getSelectedData() {
        List<String> result = new ArrayList<>();
        for (SingleLevelItem item : adapter.getSelectedItems()) {
            result.add(item.getId());
        }
        return result;
    }

    public void setSelectAllEnable(boolean enable) {
        selectAllView.setVisibility(enable ? VISIBLE : GONE);
    }

    private void refresh() {
        boolean any = !adapter.getSelectedItems().isEmpty();
        dotView.setVisibility(any ? VISIBLE : INVISIBLE);
        // The switch reads as selected exactly when no item is, for example after reset or before
        // any tap.
        selectAllView.setSelected(!any);
        adapter.notifyDataSetChanged();
    }
}
