/*
 * Shows a list of NodeSection objects as a sectioned RecyclerView list. Each section gets a header
 * row labelled from HEADERS by its index and one row per ChainNode, and no section has a footer.
 * setSections swaps the list and refreshes everything, and the section counts, item counts and
 * binds all read that one list. A row tap reports its section and its position within that section
 * to the listener given to setOnNodeClickListener.
 */
package cn.com.gardetix.modules.industrychain.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.ChainNode;
import cn.com.gardetix.data.model.industrychain.NodeSection;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class IndustryMapAdapter extends
        SectionedRecyclerViewAdapter<IndustryMapAdapter.HeaderViewHolder, IndustryMapAdapter.ItemViewHolder,
                RecyclerView.ViewHolder> {

    /**
     * Null stands for no data, and getSectionCount then returns 0.
     */
    @Nullable private List<NodeSection> sections;

    /**
     * Holds 20 labels, for section indices 0 to 19. A header bind for index 20 or above would
     * throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] HEADERS = {
            "一", "二", "三", "四", "五", "六", 
            "七", "八", "九", "十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七","十八", "十九", "二十"
    };

    @Nullable private OnNodeClickListener listener;

    public void setSections(@Nullable List<NodeSection> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    /**
     * There is no null check on sections, so callers must pass an index below getSectionCount(),
     * which is 0 while sections is null.
     */
    private List<ChainNode> getItemsForSection(int section) {
        return sections.get(section).getNodes();
    }

    @Override
    protected int getSectionCount() {
        return sections == null ? 0 : sections.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected int getItemCountForSection(int section) {
        return getItemsForSection(section).size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int section) {
        // Never used for a real footer, since hasFooterInSection is false for every section.
        return null;
    }

    @Override
    protected HeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int section) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_industry_map_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int section) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_industry_map_node, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) { }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderViewHolder holder, int section) {
        // Example: section 0 takes HEADERS[0], the first label, and section 9 takes HEADERS[9],
        // the tenth; each is put into the fixed header pattern.
        holder.header.setText(String.format("%s级产业", HEADERS[section]));
    }

    @Override
    protected void onBindItemViewHolder(ItemViewHolder holder, final int section, final int position) {
        final ChainNode node = getItemsForSection(section).get(position);
        // A parent node acts as the section's catch-all row: it shows a fixed title instead of its
        // name, and the line below hides its number.
        holder.title.setText(node.isParent() ? "全部" : node.getName());
        holder.subtitle.setText(String.valueOf(node.getNumber()));
        holder.subtitle.setVisibility(node.isParent() ? View.GONE : View.VISIBLE);
        // Selection is read from the node at bind time, so a change to isSelected shows only once
        // the row is bound again.
        holder.itemView.setSelected(node.isSelected());
        // A fresh listener on each bind captures this bind's section and position, so a recycled
        // row reports the node it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onNodeClicked(section, position);
            }
        });
    }

    public interface OnNodeClickListener {
        void onNodeClicked(int section, int position);
    }

    public void setOnNodeClickListener(@Nullable OnNodeClickListener listener) {
        this.listener = listener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView title;
        @BindView(R.id.subtitle) TextView subtitle;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header) TextView header;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
