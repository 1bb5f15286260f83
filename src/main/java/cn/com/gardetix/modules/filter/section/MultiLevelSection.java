package cn.com.gardetix.modules.filter.section;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.filter.model.MultiLevelItem;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;
import cn.com.gardetix.modules.widgets.DotView;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple-choice filter over a tree of up to three levels (industries, areas, level tags). The
 * first grid lists the top level; tapping an option selects it and opens its children in the next
 * grid, where the same applies. Unselecting an option unselects everything below it.
 * <p>
 * A selected option whose children are all unselected stands for itself; once a child is chosen,
 * the child stands for it instead. getSelectedData therefore returns the deepest chosen ids, and
 * setSelectedData takes those ids together with their ancestors.
 */
public class MultiLevelSection extends SectionView {

    private final TextView titleView;
    private final DotView dotView;
    private final AutoMeasureHeightGridView[] grids = new AutoMeasureHeightGridView[3];
    private final SingleLevelGridAdapter[] adapters = new SingleLevelGridAdapter[3];
    /** The option whose children each grid shows (index 0 unused). */
    private final MultiLevelItem[] opened = new MultiLevelItem[3];
    private final List<MultiLevelItem> source = new ArrayList<>();

    public MultiLevelSection(Context context) {
        super(context);
        inflate(context, R.layout.filter_section_multi, this);
        titleView = findViewById(R.id.title);
        dotView = findViewById(R.id.red_dot);
        grids[0] = findViewById(R.id.grid_view);
        grids[1] = findViewById(R.id.grid_view_2);
        grids[2] = findViewById(R.id.grid_view_3);
        for (int i = 0; i < grids.length; i++) {
            final int level = i;
            adapters[i] = new SingleLevelGridAdapter(context);
            grids[i].setAdapter(adapters[i]);
            grids[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onItemClicked(level, (MultiLevelItem) adapters[level].getData().get(position));
                }
            });
        }
        refresh();
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void reset() {
        select(source, null);
        opened[1] = null;
        opened[2] = null;
        refresh();
    }

    public void setSourceData(List<MultiLevelItem> sourceData) {
        source.clear();
        if (sourceData != null) {
            source.addAll(sourceData);
        }
        opened[1] = null;
        opened[2] = null;
        refresh();
    }

    /**
     * Selects exactly the options whose ids are listed, at any level; null clears the selection.
     */
    public void setSelectedData(List<String> selectedData) {
        select(source, selectedData);
        refresh();
    }

    /**
     * The deepest selected ids, parents before later siblings, e.g. ["A-B", "C"] when A, A-B and C
     * are selected.
     */
    public List<String> getSelectedData() {
        List<String> result = new ArrayList<>();
        collect(source, result);
        return result;
    }

    private void onItemClicked(int level, MultiLevelItem item) {
        boolean selected = !item.isSelected();
        if (selected) {
            item.setSelected(true);
        } else {
            List<MultiLevelItem> one = new ArrayList<>();
            one.add(item);
            select(one, null);
        }
        // 打开被选中项的下一级，取消选中则收起
        if (level + 1 < grids.length) {
            opened[level + 1] = selected && item.getChild() != null && !item.getChild().isEmpty() ? item : null;
            if (level + 2 < grids.length) {
                opened[level + 2] = null;
            }
        }
        refresh();
    }

    private static void select(List<MultiLevelItem> items, List<String> ids) {
        for (MultiLevelItem item : items) {
            item.setSelected(ids != null && ids.contains(item.getId()));
            if (item.getChild() != null) {
                select(item.getChild(), ids);
            }
        }
    }

    private static void collect(List<MultiLevelItem> items, List<String> out) {
        for (MultiLevelItem item : items) {
            if (!item.isSelected()) {
                continue;
            }
            int before = out.size();
            if (item.getChild() != null) {
                collect(item.getChild(), out);
            }
            if (out.size() == before) {
                out.add(item.getId());
            }
        }
    }

    private void refresh() {
        dotView.setVisibility(getSelectedData().isEmpty() ? INVISIBLE : VISIBLE);
        adapters[0].replaceAll(new ArrayList<SingleLevelItem>(source));
        for (int i = 1; i < grids.length; i++) {
            MultiLevelItem parent = opened[i];
            if (parent == null) {
                grids[i].setVisibility(GONE);
                adapters[i].clear();
            } else {
                grids[i].setVisibility(VISIBLE);
                adapters[i].replaceAll(new ArrayList<SingleLevelItem>(parent.getChild()));
            }
        }
    }
}
