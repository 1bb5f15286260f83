/*
 * Shows brands as sections of a sectioned RecyclerView adapter, each with a header row for the
 * brand and one row per funding event. All counts and bindings read from the private sections
 * list, which setSections replaces and addSections extends. Both then redraw the whole list.
 * Clicks on a brand, an event or the view-more area go to an optional OnAdapterClickListener that
 * can be set at any time, because it is read only when a click happens. No section has a footer.
 */
package cn.com.gardetix.modules.industrychain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.BrandEventViewModel;
import cn.com.gardetix.data.model.industrychain.BrandSection;
import cn.com.gardetix.data.model.industrychain.BrandViewModel;
import cn.com.gardetix.modules.widgets.FlowLayout;
import cn.com.gardetix.modules.widgets.LogoView;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndustryBrandAdapter
    extends
    SectionedRecyclerViewAdapter<IndustryBrandAdapter.BrandViewHolder, IndustryBrandAdapter.EventViewHolder, RecyclerView.ViewHolder> {

    /**
     * May be null. Every click handler checks it at click time.
     */
    private OnAdapterClickListener listener;

    /**
     * A null argument is ignored and the current sections stay. Otherwise the elements are copied
     * into this adapter's own list, so later changes to the caller's list are not seen.
     */
    public void setSections(List<BrandSection> sections) {
        if (sections != null) {
            this.sections.clear();
            this.sections.addAll(sections);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Appends for paging. A full refresh follows, not a range insert.
     */
    public void addSections(List<BrandSection> sections) {
        if (sections != null) {
            this.sections.addAll(sections);
            this.notifyDataSetChanged();
        }
    }

    /**
     * The single source for section and row counts. Index i is section i.
     */
    private List<BrandSection> sections = new ArrayList<>();

    @Override
    protected int getSectionCount() {
        return sections.size();
    }

    private BrandViewModel getHeaderForSection(int section) {
        return sections.get(section).getBrand();
    }

    private List<BrandEventViewModel> getItemsForSection(int section) {
        return sections.get(section).getEvents();
    }

    /**
     * A section whose events are null counts as having zero event rows, so onBindItemViewHolder is
     * never asked for rows of that section.
     */
    @Override
    protected int getItemCountForSection(int section) {
        List<BrandEventViewModel> items = getItemsForSection(section);
        return (items == null) ? 0 : items.size();
    }

    /**
     * False for every section, so the footer create and bind methods below are stubs.
     */
    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected BrandViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BrandViewHolder(
            inflater.inflate(R.layout.item_industry_brand, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected EventViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new EventViewHolder(
            inflater.inflate(R.layout.item_industry_brand_event, parent, false));
    }

    /**
     * Every visible part of the header is set on each bind, because holders are recycled between
     * brands.
     */
    @Override
    protected void onBindSectionHeaderViewHolder(BrandViewHolder holder, int section) {
        BrandSection sectionViewModel = sections.get(section);
        BrandViewModel brand = sectionViewModel.getBrand();
        setBrandData(holder, brand);
        // The top divider is hidden only on the first section, so nothing separates the list's top
        // edge from brand 0.
        holder.sectionDivider.setVisibility(section == 0 ? View.GONE : View.VISIBLE);
        List<BrandEventViewModel> events = sectionViewModel.getEvents();
        // The event column header appears only when the section has at least one event.
        holder.eventHeaderLayout.setVisibility((events == null || events.isEmpty()) ? View.GONE : View.VISIBLE);
        if (events == null) {
            holder.viewMoreLayout.setVisibility(View.GONE);
        } else {
            // View-more needs 3 or more events. For example, 2 events hide it and 3 show it.
            holder.viewMoreLayout.setVisibility(events.size() < 3 ? View.GONE : View.VISIBLE);
        }
        // Listeners are reattached on each bind and capture this section's brand, so a recycled
        // holder reports the brand it now shows.
        holder.brandLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBrandItemClicked(brand);
            }
        });
        holder.viewMoreLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onViewMoreButtonClicked(brand);
            }
        });
    }


    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
// do nothing
    }

    /**
     * Text is always written, but each container is hidden when its value is empty. An empty or
     * null amount hides the amount container, and a company or event count of 0 hides its
     * container.
     */
    private void setBrandData(BrandViewHolder holder, BrandViewModel brand) {
        String brandName = brand.getBrandName();
        holder.brandName.setText(brandName);
        holder.brandLogo.setText(brandName);
        holder.brandLogo.setUrl(brand.getLogoUrl());
        createBrandTypeLayout(holder.brandTypeLayout, brand.getBrandTypes());
        String amount = brand.getAmount();
        holder.brandAmount.setText(brand.getAmount());
        holder.amountContainer.setVisibility(TextUtils.isEmpty(amount) ? View.GONE : View.VISIBLE);
        int companyCount = brand.getCompanyCount();
        holder.brandCompanyCount.setText(String.valueOf(companyCount));
        holder.companyCountContainer.setVisibility(companyCount == 0 ? View.GONE : View.VISIBLE);
        int eventCount = brand.getEventCount();
        holder.brandEventCount.setText(String.valueOf(eventCount));
        holder.eventCountContainer.setVisibility(eventCount == 0 ? View.GONE : View.VISIBLE);
    }

    private void createBrandTypeLayout(FlowLayout layout, List<BrandViewModel.BrandType> types) {
        // Cleared first because the FlowLayout belongs to a recycled holder. Without this, labels
        // from earlier brands would pile up.
        layout.removeAllViews();
        if (types == null || types.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        Context context = layout.getContext();
        for (BrandViewModel.BrandType type : types) {
            TextView tv = new TextView(context);
            tv.setTextColor(ContextCompat.getColor(context, R.color.text_color_2));
            // getDimension already returns pixels, so the text size is set in pixel units to avoid
            // scaling it a second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_small_2));
            tv.setBackgroundResource(R.drawable.brand_type_label_bg);
            tv.setText(type.getName());
            layout.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onBindItemViewHolder(EventViewHolder holder, int section, int position) {
        List<BrandEventViewModel> events = getItemsForSection(section);
        // Safe from null here because getItemCountForSection reports 0 rows for null events.
        BrandEventViewModel item = events.get(position);
        String companyName = item.getCompanyName();
        holder.companyName.setText(companyName);
        holder.companyLogo.setText(companyName);
        holder.companyLogo.setUrl(item.getCompanyLogoUrl());
        holder.eventAmount.setText(item.getEventAmount());
        holder.eventRound.setText(item.getEventRound());
        // The last row hides its divider. With 4 events, only position 3 has it hidden.
        holder.divider.setVisibility(position == events.size() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEventItemClicked(item);
            }
        });
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the three clickable areas. Each passes the model that was bound when the click
     * happened.
     */
    public interface OnAdapterClickListener {
        void onBrandItemClicked(BrandViewModel brand);

        void onEventItemClicked(BrandEventViewModel event);

        void onViewMoreButtonClicked(BrandViewModel brand);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching ViewBinding
     * class.
     */
    static class BrandViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.brand_layout)
        LinearLayout brandLayout;
        @BindView(R.id.brand_logo)
        LogoView brandLogo;
        @BindView(R.id.brand_name)
        TextView brandName;
        @BindView(R.id.brand_type_layout)
        FlowLayout brandTypeLayout;
        @BindView(R.id.brand_amount)
        TextView brandAmount;
        @BindView(R.id.brand_company_count)
        TextView brandCompanyCount;
        @BindView(R.id.brand_event_count)
        TextView brandEventCount;
        @BindView(R.id.brand_amount_container)
        LinearLayout amountContainer;
        @BindView(R.id.brand_company_count_container)
        LinearLayout companyCountContainer;
        @BindView(R.id.brand_event_count_container)
        LinearLayout eventCountContainer;
        @BindView(R.id.section_divider)
        View sectionDivider;
        @BindView(R.id.event_header_layout)
        RelativeLayout eventHeaderLayout;
        @BindView(R.id.view_more_layout)
        LinearLayout viewMoreLayout;

        public BrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one event row. All five fields are looked up when the holder is created.
     */
    static class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_logo)
        LogoView companyLogo;
        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.event_round)
        TextView eventRound;
        @BindView(R.id.event_amount)
        TextView eventAmount;
        @BindView(R.id.divider)
        View divider;

        public EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
