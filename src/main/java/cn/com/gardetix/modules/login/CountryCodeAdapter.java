/*
 * Supplies the country list: one TextView row per Country with its name and dialling code, sticky
 * headers for groups of rows, and section data for the fast-scroll index. setItems replaces the
 * single list reference the adapter holds. getSections rebuilds the section-to-position table that
 * getPositionForSection reads, so that table is only valid after getSections has run on the
 * current items.
 */
package cn.com.gardetix.modules.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.login.Country;
import cn.com.gardetix.modules.widgets.recyclerview.sticky.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际项目的适配器
 */
public class CountryCodeAdapter extends RecyclerView.Adapter
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, SectionIndexer {

    private List<Country> items = new ArrayList<>();
    /**
     * First position of each section, built by getSections; null until getSections first runs.
     */
    private ArrayList<Integer> sectionPositions;

    private OnItemClickListener onItemClickListener;

    /**
     * A null list is ignored and the current items stay; otherwise the passed list is stored as
     * is, not copied.
     */
    public void setItems(List<Country> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public Country getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Object[] getSections() {
        // Walks the items in order and keeps each initial the first time it appears, along with
        // its position. For example, initials A, A, B give sections [A, B] and positions [0, 2];
        // the capacity of 26 is only a starting size.
        List<String> sections = new ArrayList<>(26);
        sectionPositions = new ArrayList<>(26);
        for (int i = 0, size = items.size(); i < size; i++) {
            String section = getItem(i).getInitial();
            if (!sections.contains(section)) {
                sections.add(section);
                sectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int section) {
        return sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int sectionIndex) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country_code, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Country country = getItem(position);
        TextView tvText = (TextView) holder.itemView;
        // Row text joins the name and the code, e.g. name China with code 86 shows "China +86".
        tvText.setText(country.getAreaName() + " +" + country.getAreaCode());
        // The listener is replaced on each bind so it captures the Country now at this position.
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(country);
                }
            }
        });
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose pinyin starts with the same character share a header id, which is that char
        // code (e.g. 'A' gives 65), so they fall under one header.
        return getItem(position).getPinyin().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country_code_header, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        Country country = getItem(position);
        TextView tvHeader = (TextView) holder.itemView;
        // The header text shows the initial, while grouping goes by the pinyin's first character.
        tvHeader.setText(country.getInitial());
    }

    public interface OnItemClickListener {
        void onItemClick(Country country);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
