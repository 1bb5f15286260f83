/*
 * Renders one Activity per row. create inflates item_activity, and bind fills in the opening time,
 * the cover image, the title and an ended-state label. It then attaches a click handler on the
 * content layout that opens WebViewActivity with the activity's page, share settings and QR-code
 * data. canBindData claims any Activity. The ViewHolder's fields are bound by ButterKnife when it
 * is constructed, so they exist before bind runs.
 */
package cn.com.gardetix.modules.personal.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.personal.Activity;
import cn.com.gardetix.modules.webview.WebViewActivity;
import cn.com.gardetix.modules.widgets.GlideApp;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import java.text.SimpleDateFormat;

public class ActivityBinder extends ItemBinder<Activity, ActivityBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with attachToRoot false so the RecyclerView itself attaches the row, while the
        // parent still supplies layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_activity, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, Activity item) {
        // formatTime turns the millisecond opening time into year-month-day hours:minutes in the
        // default time zone, dropping seconds.
        holder.time.setText(formatTime(item.getOpeningTime()));
        String url = Utils.getRealUrl(item.getUrl());
        // Glide is scoped to the row view, so the request follows that view's lifecycle and is
        // replaced when the holder is rebound with a new URL.
        GlideApp.with(holder.itemView)
                .load(url)
                .into(holder.image);
        holder.title.setText(item.getTitle());
        //状态4为活动已结束
        if (item.getDataStatus() == 4) {
            // Both branches set visibility and text because holders are recycled; without the
            // else, a reused row that showed an ended activity would keep its "活动已结束" (activity
            // ended) label.
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText("活动已结束");
        } else {
            holder.state.setVisibility(View.GONE);
            holder.state.setText("");
        }

        // A fresh listener is set on every bind so the click uses the item currently shown in this
        // recycled holder, not one from an earlier bind.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                intent.putExtra("url", item.getActivityPage());
                intent.putExtra("title", item.getTitle());
                // isShare is true only when getCanShare returns exactly 1; any other value, 0
                // included, sends false.
                intent.putExtra("isShare",item.getCanShare()==1);
                intent.putExtra("shareTitle",item.getShareTitle());
                intent.putExtra("shareDescription",item.getShareDescription());
                intent.putExtra("shareLogo",item.getShareThumb());
                // Every row from this binder sends the same fixed contentType of 25, whatever the
                // activity.
                intent.putExtra("contentType", 25);
                intent.putExtra("activityId",item.getId());
                intent.putExtra("canPicShare",item.getCanPicShare());
                intent.putExtra("isQrCode",item.getIsQrCode());
                intent.putExtra("qrCodeAddr",item.getQrCodeAddr());
                intent.putExtra("sharePage",item.getSharePage());
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // The adapter uses this check to route any Activity in its list to this binder.
        return item instanceof Activity;
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter instance is shared between
     * calls. Any exception is caught and returns an empty string, so a bad value leaves the time
     * blank instead of crashing bind.
     */
    private String formatTime(long millis) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The fields are package-private so the matching ViewBinding class can assign and clear them
     * directly.
     */
    static class ViewHolder extends ItemViewHolder<Activity> {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        LinearLayout content;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before any bind call uses the fields; it assigns them from itemView by
            // their @BindView ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
