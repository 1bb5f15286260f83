/*
 * Shows a CompanyViewModel as a list row with logo, name, industry, two optional text lines and a
 * follow button, and opens the company detail screen on tap. create inflates item_company_new. The
 * holder binds its views and installs one item click listener. bind resets every view for the item
 * it receives, so recycled holders show no stale data.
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
import cn.com.gardetix.data.model.entities.CompanyViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class CompanyItemBinder extends ItemBinder<CompanyViewModel, CompanyItemBinder.ViewHolder> {

  @Override
  public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.item_company_new, parent, false));
  }

  @Override
  public void bind(final ViewHolder holder, final CompanyViewModel item) {

    final String name = item.getName();
    holder.logo.setText(name);
    holder.logo.setUrl(item.getLogo());

    holder.company.setText(name);
    holder.industry.setText(item.getIndustry());

    String simpleDesc = item.getSimpleDesc();
    holder.simpleDesc.setText(simpleDesc);
    // A null or empty short description hides its line entirely; the VISIBLE branch restores it on
    // a holder that hid it for an earlier item.
    holder.simpleDesc.setVisibility(TextUtils.isEmpty(simpleDesc) ? View.GONE : View.VISIBLE);

    String content = item.getContent();
    holder.content.setText(content);
    // The content line follows the same show-or-hide rule on its own, so either line can be hidden
    // while the other shows.
    holder.content.setVisibility(TextUtils.isEmpty(content)? View.GONE : View.VISIBLE);

    // The button shows as followed only when attentionStatus is exactly 1.
    holder.followButton.setFollowed(item.getAttentionStatus() == 1);
    // The listener is replaced on every bind so that it holds the company now shown, not one from
    // a previous use of the holder.
    holder.followButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Passes the item with the fixed code 1, where AgencyItemBinder passes 70.
        holder.followButton.setFollowClick(item, 1);
      }
    });
  }

  @Override
  public boolean canBindData(Object item) {
    return item instanceof CompanyViewModel;
  }

  static class ViewHolder extends ItemViewHolder<CompanyViewModel> {
    @BindView(R.id.logo) LogoView logo;
    @BindView(R.id.title) TextView company;
    @BindView(R.id.simple_desc) TextView simpleDesc;
    @BindView(R.id.industry) TextView industry;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.follow_button) FollowButton followButton;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // Installed once per holder; the tapped row's current model is passed in at click time.
      setItemClickListener(new OnItemClickListener<CompanyViewModel>() {
        @Override
        public void onItemClick(View view, CompanyViewModel model) {
          // Navigation happens only when Utils.canJump allows it for this enableClick value;
          // otherwise the tap is ignored.
          if (Utils.canJump(view.getContext(), model.getEnableClick())){
            Intent intent = new Intent(view.getContext(), MainReactActivity.class);
            // MainReactActivity receives the page name CompanyDetail and the company id under
            // these keys.
            intent.putExtra("page","CompanyDetail");
            intent.putExtra("id", model.getCompanyId());
            view.getContext().startActivity(intent);
          }
        }
      });
    }
  }
}
