/*
 * Shows an AgencyViewModel as a list row with logo, name, type, optional content and a follow
 * button, and opens the agency detail screen on tap. create inflates item_company. The holder
 * binds its views and installs one item click listener. bind refills those views each time a
 * recycled holder gets a new item.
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
import cn.com.gardetix.data.model.entities.AgencyViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class AgencyItemBinder extends ItemBinder<AgencyViewModel, AgencyItemBinder.ViewHolder> {

  @Override
  public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.item_company, parent, false));
  }

  @Override
  public void bind(final ViewHolder holder, final AgencyViewModel item) {

    final String name = item.getName();
    holder.logo.setText(name);
    holder.logo.setUrl(item.getLogo());

    holder.company.setText(name);
    holder.agencyType.setText(item.getAgencyType());

    String content = item.getContent();
    holder.content.setText(content);
    // Empty or null content hides the line with GONE so it takes no space. The visible case must
    // be set too, because a recycled holder may have been hidden for an earlier item.
    holder.content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

    // Only a status of exactly 1 shows the button as followed; any other value shows it as not
    // followed.
    holder.followButton.setFollowed(item.getAttentionStatus() == 1);
    // A new listener on each bind captures the current item, so a recycled holder never acts on
    // the agency it showed before.
    holder.followButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Passes the item with the fixed code 70, where CompanyItemBinder passes 1 for its rows.
        holder.followButton.setFollowClick(item, 70);
      }
    });
  }

  @Override
  public boolean canBindData(Object item) {
    return item instanceof AgencyViewModel;
  }

  static class ViewHolder extends ItemViewHolder<AgencyViewModel> {
    @BindView(R.id.logo) LogoView logo;
    @BindView(R.id.title) TextView company;
    @BindView(R.id.subtitle) TextView agencyType;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.follow_button) FollowButton followButton;

    public ViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);

      // Set once per holder; the model passed in is the item bound to the holder when the tap
      // happens.
      setItemClickListener(new OnItemClickListener<AgencyViewModel>() {
        @Override
        public void onItemClick(View view, AgencyViewModel model) {
          // When Utils.canJump returns false for this context and enableClick value, the tap does
          // nothing here.
          if (Utils.canJump(view.getContext(), model.getEnableClick())){
            Intent intent = new Intent(view.getContext(), MainReactActivity.class);
            // MainReactActivity gets the target page name and the agency's company id under these
            // two keys.
            intent.putExtra("page","AgencyDetail");
            intent.putExtra("id", model.getCompanyId());
            view.getContext().startActivity(intent);
          }
        }
      });
    }
  }
}
