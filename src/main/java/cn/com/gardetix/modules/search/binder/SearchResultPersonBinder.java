/*
 * Turns person search results into RecyclerView rows for a multi-view adapter. canBindData routes
 * SearchPersonViewModel items here, create inflates the row and lets ButterKnife fill the holder,
 * and bind copies one item's fields into the views and wires the clicks. Tapping the row opens the
 * person detail page in MainReactActivity, while tapping the follow button hands the item to the
 * button itself.
 */
package cn.com.gardetix.modules.search.binder;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.search.SearchPersonViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class SearchResultPersonBinder extends ItemBinder<SearchPersonViewModel, SearchResultPersonBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_person, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(ViewHolder holder, SearchPersonViewModel item) {
        // Names can carry HTML markup: the avatar gets the text with tags stripped, while the name
        // view renders the markup through Html.fromHtml.
        holder.avatar.setText(ViewUtils.removeHtmlTags(item.getName()));
        holder.avatar.setUrl(Utils.getRealUrl(item.getLogo()));
        holder.name.setText(Html.fromHtml(item.getName()));

        // Both branches set visibility because holders are reused; without the VISIBLE branch, a
        // row could stay hidden from an earlier item that had no company.
        if (TextUtils.isEmpty(item.getCompany())) {
            holder.company.setVisibility(View.GONE);
        } else {
            holder.company.setVisibility(View.VISIBLE);
            holder.company.setText(Html.fromHtml(item.getCompany()));
        }

        if (TextUtils.isEmpty(item.getPosition())) {
            holder.jobTitle.setVisibility(View.GONE);
        } else {
            holder.jobTitle.setVisibility(View.VISIBLE);
            holder.jobTitle.setText(Html.fromHtml(item.getPosition()));
        }

        // Only a status of exactly 1 counts as followed; any other value shows the unfollowed
        // state.
        holder.followButton.setFollowed(item.getAttentionStatus() == 1);
        holder.itemView.setOnClickListener(v -> {
            // The tap does nothing when Utils.canJump rejects the item's enableClick value.
            if(!Utils.canJump(v.getContext(), item.getEnableClick())) {
                return;
            }
            Intent intent = new Intent(v.getContext(), MainReactActivity.class);
            intent.putExtra("page", "PersonDetail");
            intent.putExtra("id", item.getPersonId());
            v.getContext().startActivity(intent);
        });
        // Listeners are reset on every bind, so each lambda captures the item currently shown in
        // the row.
        holder.followButton.setOnClickListener(v -> holder.followButton.setFollowClick(item, 15));
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SearchPersonViewModel;
    }

    static class ViewHolder extends ItemViewHolder<SearchPersonViewModel> {
        @BindView(R.id.avatar)
        LogoView avatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.job_title)
        TextView jobTitle;
        @BindView(R.id.follow_button)
        FollowButton followButton;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
