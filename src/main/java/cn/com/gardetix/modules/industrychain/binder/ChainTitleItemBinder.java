/*
 * Shows a String item as a title row, parsing it as HTML so that markup such as a font color tag
 * styles parts of the text. canBindData claims every String in the list, so the adapter picks this
 * binder for any plain string item.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.gardetix.R;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

/**
 * Title row above the company list, e.g. "全部 <font color=#000000>N</font>"; the text is HTML.
 */
public class ChainTitleItemBinder extends ItemBinder<String, ChainTitleItemBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_chain_title, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, String item) {
        // Html.fromHtml turns the markup into styled text; plain text without tags shows
        // unchanged.
        holder.title.setText(Html.fromHtml(item));
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof String;
    }

    static class ViewHolder extends ItemViewHolder<String> {

        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
