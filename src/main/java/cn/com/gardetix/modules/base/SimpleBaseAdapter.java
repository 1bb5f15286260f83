/*
 * Adapts a list of items to AdapterView rows: getView inflates the row layout a subclass names,
 * attaches a ViewHolder, and passes both to the subclass's getItemView. The adapter works on its
 * own copy of the data; replaceAll, remove and clear change that copy and then notify the view.
 * ViewHolder caches findViewById results per row, so a child that is found is looked up only once
 * per inflated row.
 */
package cn.com.gardetix.modules.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain list adapter for grids and list views: subclasses give the row layout and fill a row
 * through a ViewHolder that caches the row's child views by id.
 */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;

    public SimpleBaseAdapter(Context context) {
        this(context, null);
    }

    public SimpleBaseAdapter(Context context, List<T> data) {
        this.context = context;
        // The list is copied, so later changes to the caller's list do not show here. A null list
        // gives an empty one.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    /**
     * Layout of one row.
     */
    public abstract int getItemResource();

    /**
     * Fills the row convertView (already inflated) and returns it.
     */
    public abstract View getItemView(int position, View convertView, ViewHolder holder);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // 越界时返回null（例如子类额外添加的单元格）
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after replaceAll or remove.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with attachToRoot false, since the AdapterView attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(getItemResource(), parent, false);
            holder = new ViewHolder(convertView);
            // Storing the holder on the row lets recycled rows skip both inflation and child
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }

    public List<T> getData() {
        // Returns the live internal list. Edits made through it are not followed by
        // notifyDataSetChanged.
        return data;
    }

    public void replaceAll(List<T> elements) {
        // The list is cleared before copying, so passing getData() itself leaves the adapter
        // empty.
        data.clear();
        if (elements != null) {
            data.addAll(elements);
        }
        notifyDataSetChanged();
    }

    public void remove(T element) {
        // Removes the first element equal to the argument. The view is notified even when nothing
        // matched.
        data.remove(element);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Caches the child views of one row.
     */
    public class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // A miss is stored as null, so an id absent from the row is searched again on every
            // call.
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            // The cast is unchecked: asking for the wrong view type fails with ClassCastException
            // where the caller assigns the result.
            return (V) view;
        }
    }
}
