/*
 * Renders Note rows. bind chooses a heading from the note's own title, or from organisation or
 * person names depending on context type. It then shows the note body and a subtitle built from
 * the formatted modify time and the context name. Tapping a row logs an analytics event and opens
 * NoteEditorActivity for that note. Long presses go to the listener given to the binder.
 */
package cn.com.gardetix.modules.personal.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.ContextType;
import cn.com.gardetix.data.model.personal.Note;
import cn.com.gardetix.modules.personal.NoteEditorActivity;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.umeng.analytics.MobclickAgent;

public class NoteBinder extends ItemBinder<Note, NoteBinder.ViewHolder> {

    private ItemViewHolder.OnItemLongClickListener<Note> longClickListener;

    public NoteBinder(ItemViewHolder.OnItemLongClickListener<Note> longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_note, parent, false), longClickListener);
    }

    @Override
    public void bind(ViewHolder holder, Note note) {
        // Starts as the note's title, which only context types 18, 55, 17 and 16 keep.
        String content = note.getTitle();
        String companyName = Utils.getOrderName(note.getShortName(), note.getIntShortName(),
                note.getFullName(), note.getIntFullName());
        String peopleName = Utils.getOrderName(note.getPersonCnName(), note.getPersonEnName(), null, null);
        int contextType = note.getContextType();
        // These context types keep the note's own title
        if (contextType != 18
                && contextType != 55
                && contextType != 17
                && contextType != 16) {
            // For all other types, 15 takes the person name and the rest take the organisation
            // name. For example, type 3 shows the result of getOrderName over the four
            // organisation names.
            if (contextType == 15) {
                content = peopleName;
            } else {
                content = companyName;
            }
        }
        // Applies after every branch, so a note of a kept type with an empty title also shows
        // "***".
        if (TextUtils.isEmpty(content)) {
            content = "***";
        }
        holder.title.setText(content);
        holder.content.setText(note.getContent());
        String time = Utils.formatTime(note.getModifyTime());
        String titleName = ContextType.getContextName(note.getContextType());
        // A fixed label and a middle dot separate the formatted time from the context name.
        holder.subtitle.setText(time + "记录 · " + titleName);
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof Note;
    }

    static class ViewHolder extends ItemViewHolder<Note> {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.subtitle)
        TextView subtitle;

        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View itemView, OnItemLongClickListener<Note> longClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setItemLongClickListener(longClickListener);
            setItemClickListener(new OnItemClickListener<Note>() {
                @Override
                public void onItemClick(View view, Note note) {
                    // The analytics event is reported through MobclickAgent before
                    // NoteEditorActivity.start opens the tapped note.
                    MobclickAgent.onEvent(view.getContext(), "click_302");
                    NoteEditorActivity.start(view.getContext(), note);
                }
            });
        }
    }
}
