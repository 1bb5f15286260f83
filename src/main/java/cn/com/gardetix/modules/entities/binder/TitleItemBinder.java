/*
 * Renders a section header for a TitleViewModel. bind builds the header text from name or title
 * plus count and unit, and decides whether the "see all" area shows. Tapping that area opens
 * SeeAllActivity through its start method, with types 17 through 20 first checked by
 * AuthenticateUtils.
 */
package cn.com.gardetix.modules.entities.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.modules.entities.SeeAllActivity;
import cn.com.gardetix.utils.AuthenticateUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class TitleItemBinder extends ItemBinder<TitleViewModel, TitleItemBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup viewGroup) {
        return new ViewHolder(inflater.inflate(R.layout.item_title_count, viewGroup, false));
    }

    @Override
    public void bind(TitleItemBinder.ViewHolder holder, TitleViewModel item) {

        int count = item.getCount();
        // A count of zero shows no number at all rather than "0".
        String countStr = count == 0 ? "" : String.valueOf(count);
        String unit = item.getUnit();
        String unitStr = TextUtils.isEmpty(unit) ? "" : unit;

        // The link appears only when there are more than three entries; isGone below can still
        // hide it, so the order of these two steps matters.
        if (count > 3) {
            holder.seeAll.setVisibility(View.VISIBLE);
        } else {
            holder.seeAll.setVisibility(View.GONE);
        }

        // Runs after the count check and overrides it: count 5 with isGone true ends up GONE.
        if (item.isGone()) {
            holder.seeAll.setVisibility(View.GONE);
        }

        String title = item.getTitle();
        String name = item.getName();
        if (TextUtils.isEmpty(name)) {
            holder.title.setText(title + "　" + countStr + unitStr);
        } else {
            holder.title.setText(name + "　" + countStr + unitStr);
        }
        holder.seeAll.setOnClickListener(v -> {
            int type = item.getType();
            // Types 17 to 20 open the list only when AuthenticateUtils.check passes, and a failed
            // check does nothing. Other types open the list directly.
            if((17 == type || 18 == type || 19 == type || 20 == type) && !AuthenticateUtils.check(v.getContext())) {
            } else {
                SeeAllActivity.start(v.getContext(), item.getId(), item.getTitle(), item.getType());
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof TitleViewModel;
    }

    static class ViewHolder extends ItemViewHolder<TitleViewModel> {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.see_all_layout)
        View seeAll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
