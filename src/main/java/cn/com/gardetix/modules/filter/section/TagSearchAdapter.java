/*
 * Renders tag search results in a list. Each row shows the item's title with the first
 * case-insensitive match of the current keyword colored, and an icon chosen by the item's selected
 * flag. The keyword is kept in a field, so setKeyword must run before the data is refreshed for
 * the rows to use it.
 */
package cn.com.gardetix.modules.filter.section;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.SimpleBaseAdapter;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;

public class TagSearchAdapter extends SimpleBaseAdapter<SingleLevelItem> {

  private String keyword;
  private Context context;

  public TagSearchAdapter(Context context) {
    super(context);
    this.context = context;
  }

  @Override public View getItemView(int position, View convertView, ViewHolder holder) {
    SingleLevelItem item = getData().get(position);
    TextView text = holder.getView(R.id.title);
    text.setText(highlightKeyword(item.getTitle(), keyword));
    ImageView icon = holder.getView(R.id.icon);
    if (item.isSelected()) {
      icon.setImageResource(R.drawable.ic_filter_result_remove);
    } else {
      icon.setImageResource(R.drawable.ic_filter_result_add);
    }
    return convertView;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  /**
   * Matching runs on lowercased copies, but the span is set on the original text, so the displayed
   * case is kept, and only the first match is colored. Example: raw "Java Dev" with keyword "dev"
   * gives start 5 and finish 8, which colors "Dev". A null or empty raw or keyword returns the
   * text unstyled.
   */
  private SpannableString highlightKeyword(String raw, String keyword) {
    raw = raw == null ? "" : raw;
    keyword = keyword == null ? "" : keyword;
    SpannableString spannableString = new SpannableString(raw);
    if (!TextUtils.isEmpty(raw) && !TextUtils.isEmpty(keyword)) {
      raw = raw.toLowerCase();
      keyword = keyword.toLowerCase();
      if (raw.contains(keyword)) {
        int start = raw.indexOf(keyword);
        int finish = start + keyword.length();
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tag_search_select)), start, finish, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    return spannableString;
  }

  @Override public int getItemResource() {
    return R.layout.item_filter_tag_search;
  }
}
