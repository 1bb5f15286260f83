/*
 * Loads the matching gallery images into a grid once at creation and keeps the picks in the
 * selected list, seeded from the incoming extra. Tapping a cell toggles its item in that list,
 * compared by uri, and redraws the grid so each checkbox reflects membership. Done returns the
 * list; the back view finishes with no result set, so the caller sees RESULT_CANCELED.
 */
package cn.com.gardetix.modules.personal;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.SimpleBaseAdapter;
import cn.com.gardetix.modules.widgets.GlideApp;
import cn.com.gardetix.utils.ToastUtils;
import com.zhihu.matisse.internal.entity.Item;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to six JPEG, PNG, BMP or WEBP images from the device gallery. The current picks come in
 * and the new ones go back (RESULT_OK) as the Parcelable list extra "extra_result_selection_item".
 */
public class ImageChooseActivity extends BaseActivity {

    public static final String EXTRA_RESULT_SELECTION_ITEM = "extra_result_selection_item";
    private static final int MAX_SELECTABLE = 6;
    private static final String[] MIME_TYPES = {"image/jpeg", "image/png", "image/x-ms-bmp", "image/bmp", "image/webp"};

    private final ArrayList<Item> selected = new ArrayList<>();
    private ImageAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_choose);
        // The extra may be absent on a first pick, which leaves the selection empty.
        ArrayList<Item> current = getIntent().getParcelableArrayListExtra(EXTRA_RESULT_SELECTION_ITEM);
        if (current != null) {
            selected.addAll(current);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returns the whole list, including unchanged picks that came in, even if nothing was
        // tapped.
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION_ITEM, selected);
                setResult(RESULT_OK, result);
                finish();
            }
        });
        GridView gridView = findViewById(R.id.grid_view);
        adapter = new ImageAdapter(loadImages());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Item item = adapter.getData().get(position);
                // Checking membership first lets a tap remove a pick even when six are already
                // chosen; only adding is refused at the limit.
                int index = indexOf(item);
                if (index >= 0) {
                    selected.remove(index);
                } else if (selected.size() >= MAX_SELECTABLE) {
                    // Returns before notifyDataSetChanged, since the selection did not change.
                    ToastUtils.showShortToast(ImageChooseActivity.this, "最多只能选择" + MAX_SELECTABLE + "张图片");
                    return;
                } else {
                    selected.add(item);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Gallery images of the allowed types, newest first.
     */
    private List<Item> loadImages() {
        List<Item> items = new ArrayList<>();
        // With five MIME types this builds "mime_type=? OR mime_type=? OR mime_type=? OR
        // mime_type=? OR mime_type=?", and MIME_TYPES supplies one argument per placeholder, so
        // the two must stay the same length.
        StringBuilder where = new StringBuilder();
        for (int i = 0; i < MIME_TYPES.length; i++) {
            where.append(i == 0 ? "" : " OR ").append(MediaStore.MediaColumns.MIME_TYPE).append("=?");
        }
        // The last projected column is named duration on every version; before Android Q it is the
        // constant 0 rather than a table column.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                        MediaStore.MediaColumns.SIZE,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "duration" : "0 AS duration"},
                where.toString(), MIME_TYPES, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor from the resolver yields an empty grid; the finally closes the cursor even
        // if Item.valueOf throws.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    items.add(Item.valueOf(cursor));
                }
            } finally {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * Picks are matched by uri, since the incoming ones are fresh objects.
     */
    private int indexOf(Item item) {
        for (int i = 0; i < selected.size(); i++) {
            // An entry whose uri is null never matches, so such a pick can't be found or removed
            // by tapping.
            if (selected.get(i).uri != null && selected.get(i).uri.equals(item.uri)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Binds one gallery Item per cell; cells read the activity's selected list directly, so
     * notifyDataSetChanged is what keeps the checkboxes current.
     */
    private class ImageAdapter extends SimpleBaseAdapter<Item> {

        ImageAdapter(List<Item> data) {
            super(ImageChooseActivity.this, data);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_image_choose;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            Item item = getData().get(position);
            ImageView imageView = holder.getView(R.id.image);
            CheckBox check = holder.getView(R.id.check);
            GlideApp.with(imageView).load(item.uri).into(imageView);
            // Set from membership in selected on each redraw.
            check.setChecked(indexOf(item) >= 0);
            return convertView;
        }
    }
}
