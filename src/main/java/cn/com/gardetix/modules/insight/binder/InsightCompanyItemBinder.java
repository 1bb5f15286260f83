/*
 * Renders one company row of the insight list from a CompanyInfoViewModel and handles its two
 * click targets. create inflates item_insight_company without attaching it, and ViewHolder binds
 * its views. bind copies the model's text into those views and sets the follow state. It then
 * installs a row click that opens the company detail page in MainReactActivity when Utils.canJump
 * allows it, and a follow click that passes the model to FollowButton.setFollowClick.
 */
package cn.com.gardetix.modules.insight.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.CompanyInfoViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class InsightCompanyItemBinder extends ItemBinder<CompanyInfoViewModel, InsightCompanyItemBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // Passes false for attachToRoot because the RecyclerView attaches the row itself;
        // attaching it here as well would add it twice.
        return new ViewHolder(inflater.inflate(R.layout.item_insight_company, parent, false));
    }

    @Override
    public void bind(ViewHolder viewHolder, final CompanyInfoViewModel model) {
        // The company name is read once and shown both in the logo view and in the company label.
        String text = model.getName();
        viewHolder.logo.setText(text);
        viewHolder.logo.setUrl(Utils.getRealUrl(model.getLogo()));

        viewHolder.company.setText(text);

        viewHolder.exchangeStockCode.setText(model.getExchange());

        viewHolder.time.setText(model.getTime());

        viewHolder.amount.setText(model.getAmount());

        viewHolder.peRatioLry.setText(model.getPeRatioLry());

        viewHolder.pb.setText(model.getPb());

        // Only an attention status of exactly 1 shows the row as followed; every other value,
        // including 0, shows it as not followed.
        viewHolder.follow.setFollowed(model.getAttentionStatus() == 1);

        // 跳转详情
        viewHolder.itemView.setOnClickListener(v -> {
            // Utils.canJump decides from the context and the model's enableClick whether the row
            // may navigate; when it refuses, the click is ignored.
            boolean enable = Utils.canJump(v.getContext(), model.getEnableClick());
            if (!enable) return;

            Intent intent = new Intent(v.getContext(), MainReactActivity.class);
            intent.putExtra("page", "CompanyDetail");
            // The detail page receives the model's companyId, not an id of the list section.
            intent.putExtra("id", model.getCompanyId());
            v.getContext().startActivity(intent);
        });

        // 关注公司
        viewHolder.follow.setOnClickListener(v -> {
            // The button delegates the follow action to FollowButton along with the model and the
            // constant 1, instead of changing attentionStatus here.
            viewHolder.follow.setFollowClick(model, 1);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof CompanyInfoViewModel;
    }

    static class ViewHolder extends ItemViewHolder<CompanyInfoViewModel> {
        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.exchange_stock_code)
        TextView exchangeStockCode;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.pe_ratio_lry)
        TextView peRatioLry;
        @BindView(R.id.pb)
        TextView pb;
        @BindView(R.id.btn_follow)
        FollowButton follow;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to views under itemView, so every field is set before
            // bind runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
