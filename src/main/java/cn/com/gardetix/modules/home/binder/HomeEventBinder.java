/*
 * Binds HomeEventViewModel items to rows of a multi-view adapter: create inflates item_event into
 * a ViewHolder, canBindData claims this model type, and bind fills the views, delegating the
 * summary line to setEventData. Tapping a row may open company detail in MainReactActivity.
 */
package cn.com.gardetix.modules.home.binder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.home.HomeEventViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class HomeEventBinder extends ItemBinder<HomeEventViewModel, HomeEventBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof HomeEventViewModel;
    }

    @Override
    public void bind(ViewHolder holder, HomeEventViewModel item) {
        // Names may carry HTML markup, so tags are stripped once and the result is shown both in
        // the logo view and as the company name.
        String name = ViewUtils.removeHtmlTags(item.getName());
        holder.logo.setText(name);
        holder.logo.setUrl(Utils.getRealUrl(item.getLogo()));
        holder.company.setText(name);
        // Visibility is set in both branches because holders are reused, and a row hidden for one
        // item must reappear for the next.
        if (TextUtils.isEmpty(item.getIndustry())) {
            holder.industry.setVisibility(View.GONE);
        } else {
            holder.industry.setVisibility(View.VISIBLE);
            holder.industry.setText(item.getIndustry());
        }

        String simpleDesc = item.getSimpleDesc();
        holder.simpleDesc.setText(simpleDesc);
        holder.simpleDesc.setVisibility(TextUtils.isEmpty(simpleDesc) ? View.GONE : View.VISIBLE);

        // Plain concatenation with no separator, so a symbol "$" and amount 250 give "$250".
        String amountContent = item.getCurrencySymbol() + item.getAmount();
        holder.amount.setText(amountContent);

        setEventData(holder.content, item);
    }

    private void setEventData(TextView textView, HomeEventViewModel item) {
        StringBuffer content = new StringBuffer();
        content.append(item.getTime());
        content.append("　");
        content.append(item.getInvestRound());
        content.append("　");
        switch (item.getEventType()) {
            case 16:
                // The exchange code is added only after a non-empty exchange name; with no name
                // the tail stays empty.
                if (!TextUtils.isEmpty(item.getExchangeName())) {
                    content.append(item.getExchangeName());
                    if (!TextUtils.isEmpty(item.getExchangeCode())) {
                        content.append(":");
                        content.append(item.getExchangeCode());
                    }
                }
                break;
            case 17:
            // Types 17, 18 and 55 all append the investors label followed by the investor list.
            case 18:
                content.append("投资方：");
                content.append(item.getInvests());
                break;
            case 55:
                content.append("投资方：");
                content.append(item.getInvests());
                break;
            // Any other type ends with the second separator and no tail.
            default:
                break;
        }
        textView.setText(content.toString());
    }

    static class ViewHolder extends ItemViewHolder<HomeEventViewModel> {

        @BindView(R.id.logo)
        LogoView logo;

        @BindView(R.id.company)
        TextView company;

        @BindView(R.id.industry)
        TextView industry;

        @BindView(R.id.amount)
        TextView amount;

        @BindView(R.id.simple_desc)
        TextView simpleDesc;

        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields through the binding class before any bind call reads
            // them.
            ButterKnife.bind(this, itemView);

            setItemClickListener(new OnItemClickListener<HomeEventViewModel>() {
                @Override
                public void onItemClick(View view, HomeEventViewModel item) {
                    // The detail screen opens only when Utils.canJump accepts the item's click
                    // flag; otherwise the tap does nothing.
                    if (Utils.canJump(view.getContext(), item.getCompanyEnableClick())) {
                        Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                        intent.putExtra("page", "CompanyDetail");
                        intent.putExtra("id", item.getCompanyId());
                        view.getContext().startActivity(intent);
                    }
                }
            });

        }
    }
}
