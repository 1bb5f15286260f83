/*
 * Shows a fixed row from the item_message_limit layout wherever the list holds the marker string
 * "message_limit". The holder keeps no view references and bind sets nothing, so the row looks the
 * same every time it is shown.
 */
package cn.com.gardetix.modules.message.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.gardetix.R;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class MessageLimitBinder extends ItemBinder<String, MessageLimitBinder.ViewHolder> {

    @Override
    public MessageLimitBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new MessageLimitBinder.ViewHolder(inflater.inflate(R.layout.item_message_limit, parent, false));
    }

    @Override
    public void bind(final MessageLimitBinder.ViewHolder holder, final String item) {

    }

    @Override
    public boolean canBindData(Object item) {
        // Only that exact string matches; other strings fail, and so does null, because instanceof
        // is false for it.
        return item instanceof String && ((String) item).equals("message_limit");
    }

    static class ViewHolder extends ItemViewHolder<String> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
