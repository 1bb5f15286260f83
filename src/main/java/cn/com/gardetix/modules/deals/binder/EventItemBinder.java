/*
 * Turns an EventItemViewModel into one list row: create inflates item_event and builds a
 * ViewHolder whose fields are filled by id, bind copies the model's text and logo into those
 * views, and canBindData lets the adapter route only EventItemViewModel items here. A tap, handled
 * by a listener set once in the holder's constructor, opens the company detail page in
 * MainReactActivity when Utils.canJump allows it.
 */
package cn.com.gardetix.modules.deals.binder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.deals.EventItemViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class EventItemBinder extends ItemBinder<EventItemViewModel, EventItemBinder.ViewHolder> {


    @Override
    public EventItemBinder.ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing the
        // parent still lets the row's layout params apply.
        return new EventItemBinder.ViewHolder(layoutInflater.inflate(R.layout.item_event, viewGroup, false));
    }

    @Override
    public void bind(EventItemBinder.ViewHolder holder, EventItemViewModel item) {
        String companyName = item.getCompanyName();
        holder.logo.setText(companyName);
        holder.logo.setUrl(item.getLogo());
        holder.company.setText(companyName);
        String industry = item.getIndustry();
        holder.industry.setText(industry);
        // Industry and the short description collapse with GONE when null or empty; both branches
        // must stay because a reused holder would otherwise keep the previous item's visibility.
        holder.industry.setVisibility(TextUtils.isEmpty(industry) ? View.GONE : View.VISIBLE);
        String simpleDesc = item.getSimpleDesc();
        holder.simpleDesc.setText(simpleDesc);
        holder.simpleDesc.setVisibility(TextUtils.isEmpty(simpleDesc) ? View.GONE : View.VISIBLE);
        holder.amount.setText(item.getAmount());
        holder.content.setText(item.getContent());

    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof EventItemViewModel;
    }

    static class ViewHolder extends ItemViewHolder<EventItemViewModel> {
        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.industry)
        TextView industry;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.simple_desc)
        TextView simpleDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder; the library hands the listener the item bound at tap
            // time, so no model has to be captured here.
            setItemClickListener(new ItemViewHolder.OnItemClickListener<EventItemViewModel>() {
                @Override
                public void onItemClick(View view, EventItemViewModel item) {
                    Context context = view.getContext();
                    // Only a true canJump result for the company's click flag starts the page,
                    // passing the page name and the company id as extras.
                    if (Utils.canJump(context, item.getCompanyEnableClick())) {
                        Intent intent = new Intent(context, MainReactActivity.class);
                        intent.putExtra("page", "CompanyDetail");
                        intent.putExtra("id", item.getCompanyId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
