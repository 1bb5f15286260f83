package cn.com.gardetix.modules.filter.section;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.SimpleBaseAdapter;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;

import java.util.List;

/**
 * Grid of chosen tags. It works on the caller's own list, so changes the caller makes to that
 * list show after notifyDataSetChanged. Tapping a tag removes it. In the section grid (not the
 * drawer grid) a last "更多" cell asks the listener to open the tag picker.
 */
public class TagGridAdapter extends SimpleBaseAdapter<SingleLevelItem> {

    /**
     * Tells the section that the "more" cell was tapped.
     */
    public interface OnEventListener {
        void onMoreItemClicked();
    }

    private final boolean inDrawer;
    private OnEventListener onEventListener;

    public TagGridAdapter(Context context, List<SingleLevelItem> data) {
        this(context, data, false);
    }

    public TagGridAdapter(Context context, List<SingleLevelItem> data, boolean inDrawer) {
        super(context, data);
        if (data != null) {
            // 与调用方共用同一列表
            this.data = data;
        }
        this.inDrawer = inDrawer;
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    @Override
    public int getCount() {
        return inDrawer ? super.getCount() : super.getCount() + 1;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView titleView = holder.getView(R.id.title);
        if (position >= getData().size()) {
            titleView.setText("+ 更多");
            titleView.setSelected(false);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventListener != null) {
                        onEventListener.onMoreItemClicked();
                    }
                }
            });
        } else {
            final SingleLevelItem item = getData().get(position);
            titleView.setText(item.getTitle());
            titleView.setSelected(true);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(item);
                }
            });
        }
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.filter_item_delete;
    }
}
