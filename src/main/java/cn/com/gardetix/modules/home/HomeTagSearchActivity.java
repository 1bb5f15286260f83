/*
 * Keeps the user's tag choice in the ordered map selected, keyed by tag id, and every part of the
 * screen shares it: onCreate seeds it from the incoming JSON, the list click handler adds and
 * removes entries, the text watcher sends its ids with each search, and the done button turns it
 * into the result. Typing a keyword calls loadData, which hands the search to the presenter.
 * Results arrive in setData tagged with their keyword and are shown only if the box still holds
 * that keyword. The presenter is attached in onCreate and released in onDestroy.
 */
package cn.com.gardetix.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.data.model.home.HomeTagBean;
import cn.com.gardetix.data.model.home.HomeTagSearchBean;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.filter.section.TagSearchAdapter;
import cn.com.gardetix.modules.home.mvpview.HomeTagSearchView;
import cn.com.gardetix.modules.home.presenter.HomeTagSearchPresenter;
import cn.com.gardetix.utils.KeyBoardUtils;
import cn.com.gardetix.utils.ToastUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Tag search for the follow settings. Starts from the selection passed as JSON in "key"
 * (HomeTagBean), lets the user tick or untick found tags (at most 20) and returns the whole
 * selection with result code 1020 as JSON in "tags" (HomeTagSearchBean).
 */
public class HomeTagSearchActivity extends BaseActivity implements HomeTagSearchView {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_clear)
    ImageView searchClear;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.empty)
    TextView empty;

    private TagSearchAdapter adapter;
    private HomeTagSearchPresenter presenter;
    /** 当前选择：标签 id → 标签 */
    private final LinkedHashMap<String, SingleLevelItem> selected = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tag_search);
        // Views must be bound before the adapter, the list listener and the text watcher below
        // touch them.
        ButterKnife.bind(this);
        presenter = new HomeTagSearchPresenter();
        presenter.attachView(this);

        // Gson yields null for a missing "key" extra, so the null checks below leave the selection
        // empty instead of failing.
        HomeTagBean bean = new Gson().fromJson(getIntent().getStringExtra("key"), HomeTagBean.class);
        if (bean != null && bean.getData() != null) {
            for (HomeSettingData data : bean.getData().values()) {
                SingleLevelItem item = new SingleLevelItem(data.getContextId(), data.getContextName());
                item.setSelected(true);
                // Because entries are keyed by context id, a tag listed twice in the input is kept
                // once.
                selected.put(data.getContextId(), item);
            }
        }

        adapter = new TagSearchAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SingleLevelItem item = (SingleLevelItem) adapter.getItem(position);
            // The cap only blocks adding. With 20 chosen, tapping an unticked tag shows a toast
            // and changes nothing, while tapping a ticked one still unticks it, leaving 19.
            if (!item.isSelected() && selected.size() >= 20) {
                ToastUtils.showShortToast(this, "最多可关注20个标签");
                return;
            }
            item.setSelected(!item.isSelected());
            if (item.isSelected()) {
                // A put on an id already present replaces the item but keeps its place in the
                // order; an untick followed by a new tick moves the tag to the end.
                selected.put(item.getId(), item);
            } else {
                selected.remove(item.getId());
            }
            adapter.notifyDataSetChanged();
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                searchClear.setVisibility(TextUtils.isEmpty(keyword) ? View.INVISIBLE : View.VISIBLE);
                // An empty or blank box empties the list and hides the empty-result text without
                // asking the presenter.
                if (TextUtils.isEmpty(keyword)) {
                    adapter.clear();
                    empty.setVisibility(View.GONE);
                } else {
                    // Each edit sends a new request carrying a snapshot of the chosen ids; replies
                    // to earlier keywords are dropped in setData.
                    loadData(keyword, new ArrayList<>(selected.keySet()));
                }
            }
        });
    }

    @OnClick({R.id.search_clear, R.id.search_cancel, R.id.done})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.search_clear:
                // Clearing the text runs afterTextChanged, which hides this button and empties the
                // list.
                searchEdit.setText("");
                break;
            case R.id.search_cancel:
                KeyBoardUtils.hideKeyBoard(this, searchEdit);
                // Cancel sets no result, so the caller gets the default canceled code and the
                // selection is dropped.
                finish();
                break;
            case R.id.done:
                HomeTagSearchBean bean = new HomeTagSearchBean();
                // The map is turned into JSON straight away, so later changes cannot reach the
                // result.
                bean.setData(selected);
                Intent intent = new Intent();
                intent.putExtra("tags", new Gson().toJson(bean));
                setResult(1020, intent);
                KeyBoardUtils.hideKeyBoard(this, searchEdit);
                finish();
                break;
        }
    }

    @Override
    public void loadData(String keyword, List<String> key) {
        // Only forwards the search; the keyword goes along so that setData can match the reply
        // against the box.
        presenter.searchTag(keyword, key);
    }

    @Override
    public void setData(String keyword, List<SingleLevelItem> data) {
        // 只显示与输入框当前内容相符的结果，先发后到的旧结果丢弃
        if (!keyword.equals(searchEdit.getText().toString().trim())) return;
        adapter.setKeyword(keyword);
        adapter.replaceAll(data);
        // The empty text appears only for a search that found nothing, never for a cleared box.
        empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadDataError(Throwable e) {
        // On failure the list keeps whatever it showed before.
        ToastUtils.showShortToast(this, getString(R.string.error_network));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter attached in onCreate.
        if (presenter != null) presenter.onDestroy();
    }
}
