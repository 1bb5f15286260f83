/*
 * Draws one legend row for a pie chart: a colored ring, the entry's label and its value as a
 * percentage. create inflates item_recycler_chart, and bind reads everything from the PieEntry.
 * The ring color comes from the entry's attached data.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.PieItemData;
import cn.com.gardetix.modules.widgets.FontTextView;
import cn.com.gardetix.modules.widgets.RingView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.data.PieEntry;

public class ChartItemBinder extends ItemBinder<PieEntry, ChartItemBinder.ViewHolder> {

  @Override
  public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.item_recycler_chart, parent, false));
  }

  @Override
  public void bind(ViewHolder holder, PieEntry item) {

    // Each entry must carry a PieItemData. Any other attached object fails the cast, and null data
    // fails at getColor.
    PieItemData data = (PieItemData) item.getData();
    holder.rounded.setOutsideColor(data.getColor());
    holder.name.setText(item.getLabel());
    // The entry value goes unchanged to Utils.formatPercent, which produces the text shown.
    holder.percent.setText(Utils.formatPercent(item.getValue()));
  }

  @Override
  public boolean canBindData(Object item) {
    return item instanceof PieEntry;
  }

  static class ViewHolder extends ItemViewHolder<PieEntry> {

    @BindView(R.id.rounded)
    RingView rounded;

    @BindView(R.id.name)
    FontTextView name;

    @BindView(R.id.percent)
    FontTextView percent;

    /**
     * No item click listener is set, so these rows are for display only.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
