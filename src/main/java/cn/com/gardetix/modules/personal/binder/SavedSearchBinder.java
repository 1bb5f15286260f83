/*
 * Renders SavedSearchViewModel rows. bind sets the time, title and position texts, then rebuilds
 * the container with one horizontal line per option name, each holding a name label followed by
 * its value. The context passed to the constructor is used to create those option views. Tapping a
 * row opens FragmentListActivity with the item's title and options, unless the options are null.
 */
package cn.com.gardetix.modules.personal.binder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.personal.SavedSearchViewModel;
import cn.com.gardetix.modules.entities.FragmentListActivity;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import java.util.Map;

public class SavedSearchBinder extends ItemBinder<SavedSearchViewModel, SavedSearchBinder.ViewHolder> {

    /**
     * Used only to build the option views in addItemView. The click handler uses the tapped view's
     * own context instead.
     */
    private Context context;

    public SavedSearchBinder(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_saved_search, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, SavedSearchViewModel item) {
        holder.time.setText(item.getTime());
        holder.title.setText(item.getTitle());
        holder.position.setText(item.getPosition());
        // Rows are recycled, so old option lines must be removed first or they would pile up with
        // each bind.
        holder.container.removeAllViews();
        Map<String, String> optionNames = item.getOptionNames();
        if (optionNames != null) {
            // Lines follow the map's iteration order, and a null map leaves the container empty.
            // For example, a map with two entries adds two lines to the container.
            for (String key : optionNames.keySet()) {
                addItemView(holder.container, key, optionNames.get(key));
            }
        }
    }

    private void addItemView(LinearLayout layout, String title, String message) {
        LinearLayout itemView = new LinearLayout(context);
        itemView.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams param  = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each line gets a top margin of 15 dp, converted to pixels by ViewUtils.dpToPx.
        param.setMargins(0, ViewUtils.dpToPx(15), 0, 0);
        itemView.setLayoutParams(param);

        TextView titleTv = new TextView(context);
        titleTv.setTextColor(Color.parseColor("#2C313D"));
        // setTextSize with a single argument treats 14 as sp.
        titleTv.setTextSize(14);
        // The key is followed by a full-width colon, and the value goes in its own TextView after
        // it.
        titleTv.setText(title + "：");
        titleTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.addView(titleTv);

        TextView messageTv = new TextView(context);
        messageTv.setTextColor(Color.parseColor("#2C313D"));
        messageTv.setTextSize(14);
        messageTv.setText(message);
        messageTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.addView(messageTv);

        layout.addView(itemView);
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SavedSearchViewModel;
    }

    static class ViewHolder extends ItemViewHolder<SavedSearchViewModel> {

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.position)
        TextView position;

        @BindView(R.id.container)
        LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setItemClickListener(new OnItemClickListener<SavedSearchViewModel>() {
                @Override
                public void onItemClick(View view, SavedSearchViewModel item) {
                    // A null options value makes the tap do nothing.
                    if (item.getOptions() == null) return;
                    Context context = view.getContext();
                    FragmentListActivity.start(context, item.getTitle(), item.getOptions());
                }
            });
        }
    }
}
