/*
 * Fills an exit or investment event row from an ExitInvestViewModel, and makes the row open a
 * detail page in MainReactActivity. bind writes the name into both the logo and the name view, and
 * fills round, time and type. It then maps item.getEventType() to a page name. The click listener
 * sends that page name as the "page" extra, together with the event id. Rows whose event type has
 * no mapping still show their data but ignore taps.
 */
package cn.com.gardetix.modules.entities.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.ExitInvestViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class ExitInvestEventItemBinder extends ItemBinder<ExitInvestViewModel, ExitInvestEventItemBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_exit_invest_event, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void bind(ViewHolder holder, ExitInvestViewModel item) {
        // The name is read once and used twice: as the LogoView text and in the name field.
        String name = item.getName();
        holder.logo.setText(name);
        holder.logo.setUrl(Utils.getRealUrl(item.getLogo()));
        holder.name.setText(name);
        holder.round.setText(item.getRoundName());
        holder.time.setText(item.getTime());
        holder.type.setText(item.getType());

        // Event types 16, 17, 18 and 55 each select a page. Any other value leaves page null, and
        // that turns the click into a no-op.
        String page = null;
        switch (item.getEventType()) {
            case 16:
                page = "IPODetail";
                break;
            case 17:
                page = "FinancingDetail";
                break;
            case 18:
                page = "MNADetail";
                break;
            case 55:
                // For type 55 the round decides the page. Round 127 gives WithdrawIPODetail, and
                // any other round gives WithdrawDetail.
                page = 127 == item.getRound() ? "WithdrawIPODetail" : "WithdrawDetail";
                break;
            default:
        }

        // A lambda can only capture an effectively final local, and page is reassigned in the
        // switch, so it is copied here.
        String finalPage = page;
        holder.itemView.setOnClickListener(v -> {
            // The activity starts only when a page was mapped and Utils.canJump accepts the item's
            // click flag.
            if (finalPage != null && Utils.canJump(v.getContext(), item.getEventEnableClick())) {
                Intent i = new Intent(v.getContext(), MainReactActivity.class);
                i.putExtra("page", finalPage);
                i.putExtra("id", item.getEventId());
                v.getContext().startActivity(i);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof ExitInvestViewModel;
    }

    static class ViewHolder extends ItemViewHolder<ExitInvestViewModel> {
        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.round)
        TextView round;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.type)
        TextView type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
