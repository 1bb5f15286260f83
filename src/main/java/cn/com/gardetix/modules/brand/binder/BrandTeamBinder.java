/*
 * Shows a BrandTeamViewModel as a team-member row with avatar, name, company, job title and a type
 * marker. bind sets each view's text and visibility for the current model and colors the name by
 * whether the member can be clicked. The ViewHolder's click listener first returns early for
 * visitors, via AuthenticateUtils, and then opens MainReactActivity's "PersonDetail" page for the
 * person's id when Utils.canJump allows it.
 */
package cn.com.gardetix.modules.brand.binder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandTeamViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import java.io.IOException;

public class BrandTeamBinder extends ItemBinder<BrandTeamViewModel, BrandTeamBinder.ViewHolder> {

  @NonNull
  @Override
  public ViewHolder create(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.item_brand_team, parent, false));
  }

  @Override
  public void bind(@NonNull ViewHolder holder, BrandTeamViewModel model) {

    String name = model.getName();
    // The avatar gets the name as text along with the logo URL, the same way the brand row uses
    // LogoView.
    holder.avatar.setText(name);
    holder.avatar.setUrl(model.getLogo());
    holder.name.setText(name);

    // The company line is filled from getTitle and the job-title line from getDescription, not
    // from fields of matching names.
    String company = model.getTitle();
    holder.company.setText(company);
    // Empty or null text sets GONE; otherwise it sets VISIBLE, so a recycled row never shows stale
    // lines.
    holder.company.setVisibility(TextUtils.isEmpty(company) ? View.GONE : View.VISIBLE);

    String jobTitle = model.getDescription();
    holder.jobTitle.setText(jobTitle);
    holder.jobTitle.setVisibility(TextUtils.isEmpty(jobTitle) ? View.GONE : View.VISIBLE);

    int dimissionType = model.getDimissionType();
    // A type value of 2 hides the marker with INVISIBLE, which keeps its space so the row layout
    // does not shift; any other value shows it.
    holder.type.setVisibility(dimissionType == 2 ? View.INVISIBLE : View.VISIBLE);

    boolean enableClick = model.getEnableClick() == 1;
    // Only an enableClick value of exactly 1 gives the first color; any other value, such as 0,
    // falls back to the second.
    holder.name.setTextColor(enableClick ? Color.parseColor("#043B8F") : Color.parseColor("#333333"));
  }

  @Override
  public boolean canBindData(@NonNull Object item) {
    return item instanceof BrandTeamViewModel;
  }

  static class ViewHolder extends ItemViewHolder<BrandTeamViewModel> {
    @BindView(R.id.avatar)
    LogoView avatar;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.company)
    TextView company;

    @BindView(R.id.job_title)
    TextView jobTitle;

    @BindView(R.id.type)
    TextView type;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      setItemClickListener(new OnItemClickListener<BrandTeamViewModel>() {
        @Override
        public void onItemClick(View v, BrandTeamViewModel item) {

          // The visitor check runs before canJump, so a visitor never reaches the jump check; what
          // the true argument adds is up to AuthenticateUtils.
          if (AuthenticateUtils.isVisitor(v.getContext(), true)) {
            return;
          }

          if (Utils.canJump(v.getContext(), item.getEnableClick())) {
            // The page and id extras choose the person detail screen and the person to load, just
            // as the list binder does for companies.
            Intent intent = new Intent(v.getContext(), MainReactActivity.class);
            intent.putExtra("page", "PersonDetail");
            intent.putExtra("id", item.getPersonId());
            v.getContext().startActivity(intent);
          }
        }
      });
    }

    /**
     * Returns false when the login response is cached; if not, it returns whether a visitor token
     * is cached. An IOException is printed and treated as not a visitor.
     */
    private boolean isVisitor() {
      String responseCacheKey = Constants.FileCacheKeys.LOGIN_RESPONSE;
      String visitorKey = Constants.FileCacheKeys.VISITOR_TOKEN;

      try {
        if (Reservoir.contains(responseCacheKey)) {
          return false;
        } else {
          return Reservoir.contains(visitorKey);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }

      return false;
    }
  }
}
