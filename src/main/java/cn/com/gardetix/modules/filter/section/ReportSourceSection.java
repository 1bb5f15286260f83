/*
 * Keeps the chosen report publishers in selectedAdapter, the only store: getData reads its items,
 * setSelectedData replaces them, and reset clears them. Candidate cells come from the publisher
 * dictionary through showCandidates, which runs again on every edit of the search box. A tap on a
 * candidate appends a copy of it to the chosen list. Every change ends in refresh, which syncs the
 * red dot, the expand switch and its label with the chosen list, then redraws the chosen grid.
 */
package cn.com.gardetix.modules.filter.section;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.dictionary.DictPublishOrg;
import cn.com.gardetix.data.model.searchoptions.PublishOrgSearchParam;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;
import cn.com.gardetix.modules.widgets.DotView;
import cn.com.gardetix.utils.DictHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Report publisher filter. The chosen publishers sit in a grid of removable cells (tap to remove;
 * beyond six the "展开" switch shows the rest). Below, the top-level publishers are offered, or
 * the publishers whose name contains the typed text; tapping one adds it. Publishers are kept by
 * their full id.
 */
public class ReportSourceSection extends SectionView {

    private final DotView dotView;
    private final TextView expandView;
    private final ReportSourceGridAdapter selectedAdapter;
    private final SingleLevelGridAdapter candidateAdapter;

    public ReportSourceSection(Context context) {
        super(context);
        inflate(context, R.layout.filter_section_report_source, this);
        ((TextView) findViewById(R.id.title)).setText("发布机构");
        dotView = findViewById(R.id.red_dot);
        expandView = findViewById(R.id.expand);
        AutoMeasureHeightGridView selectedGrid = findViewById(R.id.grid_view);
        AutoMeasureHeightGridView candidateGrid = findViewById(R.id.candidate_grid);
        EditText searchEdit = findViewById(R.id.search_edit);

        selectedAdapter = new ReportSourceGridAdapter(context);
        // Starts collapsed, and refresh takes the switch label from this flag, so the first
        // refresh shows "展开".
        selectedAdapter.setExpand(false);
        selectedGrid.setAdapter(selectedAdapter);
        selectedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes the tapped publisher from the chosen list itself, so getData no longer
                // returns its id; refresh then hides the dot at zero chosen and the switch at six
                // or fewer.
                selectedAdapter.remove(selectedAdapter.getData().get(position));
                refresh();
            }
        });
        expandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the flag; refresh updates the label and redraws, which keeps the
                // switch and the grid in step.
                selectedAdapter.setExpand(!selectedAdapter.isExpand());
                refresh();
            }
        });

        candidateAdapter = new SingleLevelGridAdapter(context);
        candidateGrid.setAdapter(candidateAdapter);
        candidateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SingleLevelItem item = candidateAdapter.getData().get(position);
                List<SingleLevelItem> selected = selectedAdapter.getData();
                // contains relies on SingleLevelItem's equals, so whether an already chosen
                // publisher is skipped depends on how that equals compares items.
                if (!selected.contains(item)) {
                    // A new item with just the id and title is added, so the chosen cell shares
                    // neither the candidate object nor its selected flag. The adapter's data list
                    // is changed directly, hence the explicit notify.
                    selected.add(new SingleLevelItem(item.getId(), item.getTitle()));
                    selectedAdapter.notifyDataSetChanged();
                }
                refresh();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing blanks are trimmed, so text made only of spaces falls back
                // to the top-level list.
                showCandidates(s.toString().trim());
            }
        });
        // Fills the candidate grid with the top-level publishers before anything is typed.
        showCandidates("");
        refresh();
    }

    @Override
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    @Override
    public void reset() {
        selectedAdapter.clear();
        refresh();
    }

    /**
     * The chosen publishers' full ids, in the order they were added.
     */
    public PublishOrgSearchParam getData() {
        PublishOrgSearchParam param = new PublishOrgSearchParam();
        List<String> ids = new ArrayList<>();
        for (SingleLevelItem item : selectedAdapter.getData()) {
            ids.add(item.getId());
        }
        // Ids are collected by walking the chosen cells in grid order; with nothing chosen, the
        // param carries an empty list, not null.
        param.setPublishOrgData(ids);
        return param;
    }

    /**
     * Restores the chosen publishers from their full ids; null clears them.
     */
    public void setSelectedData(PublishOrgSearchParam param) {
        List<SingleLevelItem> items = new ArrayList<>();
        if (param != null) {
            // The dictionary lookup turns full ids back into named cells, and toItems turns a null
            // result into an empty list.
            items.addAll(toItems(DictHelper.getPublishOrgsByFullId(param.getPublishOrgData())));
        }
        selectedAdapter.replaceAll(items);
        refresh();
    }

    private void showCandidates(String keyword) {
        List<DictPublishOrg> orgs = TextUtils.isEmpty(keyword)
                ? DictHelper.getPublishOrgsLevelOne()
                : DictHelper.queryPublishOrgs("%" + keyword + "%");
        candidateAdapter.replaceAll(toItems(orgs));
    }

    private static List<SingleLevelItem> toItems(List<DictPublishOrg> orgs) {
        List<SingleLevelItem> items = new ArrayList<>();
        if (orgs != null) {
            for (DictPublishOrg org : orgs) {
                // Candidates and restored cells are keyed by full id, the same form that getData
                // returns and setSelectedData expects.
                items.add(new SingleLevelItem(org.getFullId(), org.getName()));
            }
        }
        return items;
    }

    private void refresh() {
        int count = selectedAdapter.getData().size();
        dotView.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
        // The switch appears only past six chosen: seven shows it, six hides it. The expand flag
        // stays as it is when the switch hides.
        expandView.setVisibility(count > 6 ? VISIBLE : GONE);
        expandView.setText(selectedAdapter.isExpand() ? "收起" : "展开");
        // Redraws the chosen grid after every change, including the expand toggle.
        selectedAdapter.notifyDataSetChanged();
    }
}
