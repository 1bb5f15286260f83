/*
 * Multiple-choice filter grid backed by one source list of items. Every change, whether a cell
 * click, the expand switch, reset, new data or a new selection, ends in refresh. Refresh rebuilds
 * the red dot, the switch's visibility and text, and the adapter's contents. Selection is stored
 * on the items themselves, so items hidden by collapsing keep their state and still appear in
 * getSelectedData.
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
 * Multiple-choice filter for a long flat list: collapsed it shows the first six options, and the
 * header's "展开"/"收起" switch shows or hides the rest. Hidden options keep their selection.
 */
public class ExpandableLevelSection extends SectionView {

    /**
     * With 10 options the collapsed grid shows 6 and the switch is visible; with 6 or fewer the
     * switch is GONE.
     */
    private static final int COLLAPSED_COUNT = 6;

    private final TextView titleView;
    private final DotView dotView;
    private final TextView expandView;
    /**
     * Holds the caller's item objects, not copies, so toggling a cell changes the selected flag on
     * those objects.
     */
    private final List<SingleLevelItem> source = new ArrayList<>();
    private final SingleLevelGridAdapter adapter;
    /**
     * Not reset by setSourceData or reset, so new data keeps the current expanded state.
     */
    private boolean expanded;

    public ExpandableLevelSection(Context context) {
        super(context);
        inflate(context, R.layout.filter_section_expandable, this);
        titleView = findViewById(R.id.title);
        dotView = findViewById(R.id.red_dot);
        expandView = findViewById(R.id.expand);
        AutoMeasureHeightGridView gridView = findViewById(R.id.grid_view);
        adapter = new SingleLevelGridAdapter(context);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SingleLevelItem item = adapter.getData().get(position);
                item.setSelected(!item.isSelected());
                // Refresh after each toggle keeps the dot in step with the selection.
                refresh();
            }
        });
        expandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                refresh();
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
        // Only clears selection; the expanded state is left as it is.
        for (SingleLevelItem item : source) {
            item.setSelected(false);
        }
        refresh();
    }

    public void setSourceData(List<SingleLevelItem> sourceData) {
        source.clear();
        // A null list is treated as empty.
        if (sourceData != null) {
            source.addAll(sourceData);
        }
        refresh();
    }

    /**
     * Selects exactly the options whose ids are listed; null clears the selection.
     */
    public void setSelectedData(List<String> selectedData) {
        for (SingleLevelItem item : source) {
            // Ids that match no option are ignored.
            item.setSelected(selectedData != null && selectedData.contains(item.getId()));
        }
        refresh();
    }

    /**
     * Ids of all selected options, shown or hidden, in source order.
     */
    public List<String> getSelectedData() {
        List<String> result = new ArrayList<>();
        for (SingleLevelItem item : source) {
            if (item.isSelected()) {
                result.add(item.getId());
            }
        }
        return result;
    }

    private void refresh() {
        boolean any = false;
        for (SingleLevelItem item : source) {
            any |= item.isSelected();
        }
        // INVISIBLE rather than GONE keeps the dot's space in the header.
        dotView.setVisibility(any ? VISIBLE : INVISIBLE);
        expandView.setVisibility(source.size() > COLLAPSED_COUNT ? VISIBLE : GONE);
        expandView.setText(expanded ? "收起" : "展开");
        // Math.min guards short lists, for example 4 options give subList(0, 4).
        adapter.replaceAll(expanded ? source : source.subList(0, Math.min(COLLAPSED_COUNT, source.size())));
    }
}
