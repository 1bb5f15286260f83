/*
 * Displays a person row in a multi-view list. create inflates item_person, bind fills avatar,
 * name, company, job title and follow state from a PeopleViewModel, and canBindData routes only
 * PeopleViewModel items here. The ViewHolder binds its view fields at construction and opens
 * MainReactActivity for the person when a row is tapped.
 */
package cn.com.gardetix.modules.entities.binder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.PeopleViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class PeopleItemBinder extends ItemBinder<PeopleViewModel, PeopleItemBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup viewGroup) {

        return new ViewHolder(inflater.inflate(R.layout.item_person, viewGroup, false));
    }

    @Override
    public void bind(PeopleItemBinder.ViewHolder holder, PeopleViewModel item) {

        String name = item.getName();
        // The avatar gets the person's name as text as well as the image url.
        holder.avatar.setText(name);
        holder.avatar.setUrl(item.getAvatar());

        holder.name.setText(name);

        String company = item.getCompany();
        holder.company.setText(company);
        // An empty or null company hides the line (GONE), so the row collapses instead of leaving
        // a blank gap. Visibility is set on every bind because a reused holder may still carry the
        // previous item's state.
        holder.company.setVisibility(TextUtils.isEmpty(company) ? View.GONE : View.VISIBLE);

        String jobTitle = item.getJobTitle();
        holder.jobTitle.setText(jobTitle);
        holder.jobTitle.setVisibility(TextUtils.isEmpty(jobTitle) ? View.GONE : View.VISIBLE);
        // Only a status of exactly 1 counts as followed; any other value shows the unfollowed
        // state.
        holder.followButton.setFollowed(item.getAttentionStatus() == 1);
        // A new listener replaces the previous one on each bind, so a recycled holder always acts
        // on the item it currently shows.
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the item and the fixed value 15 to the button's own follow handling.
                holder.followButton.setFollowClick(item,15);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {

        return item instanceof PeopleViewModel;
    }

    static class ViewHolder extends ItemViewHolder<PeopleViewModel> {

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

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before any field is read, or bind would hit null views.
            ButterKnife.bind(this, itemView);
            setItemClickListener(new OnItemClickListener<PeopleViewModel>() {
                @Override
                public void onItemClick(View view, PeopleViewModel item) {
                    // The jump happens only when Utils.canJump allows it for this context and the
                    // item's enableClick value.
                    if (Utils.canJump(view.getContext(), item.getEnableClick())) {
                        Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                        // MainReactActivity receives the page name and the person id as extras.
                        intent.putExtra("page", "PersonDetail");
                        intent.putExtra("id", item.getPersonId());
                        view.getContext().startActivity(intent);
                    }
                }
            });
        }
    }
}
