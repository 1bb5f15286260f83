/*
 * Renders an ExitsItemViewModel as an item_deals_exits row: bind writes the exit side text, logo,
 * company and content, and shows an ellipsis marker once the exit side text reaches ten
 * characters. The holder's constructor sets one click listener that, when Utils.canJump allows,
 * opens MainReactActivity at one of two detail pages chosen by the item's invest round, passing
 * the event id.
 */
package cn.com.gardetix.modules.deals.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.deals.ExitsItemViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class ExitsItemBinder extends ItemBinder<ExitsItemViewModel, ExitsItemBinder.ViewHolder> {

    @Override
    public ExitsItemBinder.ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ExitsItemBinder.ViewHolder(layoutInflater.inflate(R.layout.item_deals_exits, viewGroup, false));
    }

    @Override
    public void bind(ExitsItemBinder.ViewHolder holder, ExitsItemViewModel item) {
        String exitSlide = item.getExitSlide();
        // The logo view receives the exit side text, not the company name.
        holder.logo.setText(exitSlide);
        holder.logo.setUrl(item.getLogo());
        holder.exitSlide.setText(item.getExitSlide());
        // The length is read back from the view after setText, so a null side counts as length 0;
        // for example 10 characters shows the ellipsis and 9 hides it, and setting both states
        // resets recycled rows.
        holder.ellipsis.setVisibility(holder.exitSlide.getText().length() >= 10 ? View.VISIBLE : View.GONE);
        holder.company.setText(item.getCompanyName());
        holder.content.setText(item.getContent());

    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof ExitsItemViewModel;
    }

    static class ViewHolder extends ItemViewHolder<ExitsItemViewModel> {
        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.exit_side)
        TextView exitSlide;
        @BindView(R.id.ellipsis)
        TextView ellipsis;
        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setItemClickListener(new OnItemClickListener<ExitsItemViewModel>() {
                @Override
                public void onItemClick(View view, ExitsItemViewModel item) {
                    Context context = view.getContext();
                    if (Utils.canJump(context, item.getEnableClick())) {
                        String page;
                        // round 127 marks an IPO exit
                        if (item.getInvestRound() == 127) {
                            page = "WithdrawIPODetail";
                        } else {
                            page = "WithdrawDetail";
                        }
                        Intent intent = new Intent(context, MainReactActivity.class);
                        intent.putExtra("page", page);
                        // The id extra here is the event id, not a company id as in the other deal
                        // rows.
                        intent.putExtra("id", item.getEventId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
