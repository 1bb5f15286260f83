/*
 * Edits the followed tags held in the map that HomeSettingActivity returns from getTag, so the
 * activity sees every change here without any copy-back. setTags rebuilds the followed grid from
 * that map. setHotTag rebuilds the hot grid from the list the presenter delivers through setData.
 * The search page receives the map as JSON and returns a whole new selection in onActivityResult.
 * Taps on either grid, and the search result, change the map first and then rebuild the grids that
 * depend on it.
 */
package cn.com.gardetix.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.data.model.home.HomeTagBean;
import cn.com.gardetix.data.model.home.HomeTagSearchBean;
import cn.com.gardetix.modules.base.BaseFragment;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.filter.section.SingleLevelGridAdapter;
import cn.com.gardetix.modules.home.adapter.HomeTagGridAdapter;
import cn.com.gardetix.modules.home.mvpview.HomeTopTagView;
import cn.com.gardetix.modules.home.presenter.HomeTopTagPresenter;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;
import cn.com.gardetix.utils.ToastUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * "关注标签" page of HomeSettingActivity: the followed tags (tap removes), the hot tags to tick and
 * a search; all edits go to the activity's tag map (context type 50), at most 20.
 */
public class HomeTagFragment extends BaseFragment implements HomeTopTagView {

    /** 跳转标签搜索 */
    private static final int CODE = 1010;

    @BindView(R.id.grid_view)
    AutoMeasureHeightGridView gridView;
    @BindView(R.id.hot_view)
    AutoMeasureHeightGridView hotView;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.number)
    TextView number;

    private HomeTagGridAdapter adapter;
    private SingleLevelGridAdapter hotAdapter;
    private HomeTopTagPresenter presenter;
    private LinkedHashMap<String, HomeSettingData> tags;
    private List<HomeSettingData> hotData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tag, container, false);
        ButterKnife.bind(this, view);
        // The map is the activity's own object, and the fragment never replaces it, only removes
        // from, clears and refills it.
        tags = ((HomeSettingActivity) getActivity()).getTag();
        init();
        presenter = new HomeTopTagPresenter();
        presenter.attachView(this);
        loadData();
        return view;
    }

    private void init() {
        adapter = new HomeTagGridAdapter(getContext());
        gridView.setAdapter(adapter);
        // Removing a followed tag also rebuilds the hot grid, so that tag's hot cell is unticked.
        adapter.setOnClickListener(id -> {
            tags.remove(id);
            setTags();
            setHotTag();
        });
        hotAdapter = new SingleLevelGridAdapter(getContext());
        hotView.setAdapter(hotAdapter);
        hotView.setOnItemClickListener((parent, v, position, id) -> {
            SingleLevelItem item = (SingleLevelItem) hotAdapter.getItem(position);
            boolean selected = !item.isSelected();
            if (selected) {
                // The limit counts all followed tags, not only hot ones. With 20 already followed,
                // ticking another shows a toast and leaves the cell unticked, while unticking
                // always goes through.
                if (tags.size() >= 20) {
                    ToastUtils.showShortToast(v.getContext(), "最多可关注20个标签");
                    return;
                }
                // Each follow is stored as a context type 50 entry keyed by the tag id.
                HomeSettingData data = new HomeSettingData();
                data.setContextType(50);
                data.setContextId(item.getId());
                data.setContextName(item.getTitle());
                tags.put(item.getId(), data);
            } else {
                tags.remove(item.getId());
            }
            // The tapped cell is changed in place instead of rebuilding the hot grid, and setTags
            // then refreshes the followed grid and the counter.
            item.setSelected(selected);
            setTags();
            hotAdapter.notifyDataSetChanged();
        });
        setTags();
    }

    /**
     * Shows the followed tags, newest first.
     */
    private void setTags() {
        List<SingleLevelItem> items = new ArrayList<>();
        List<HomeSettingData> list = new ArrayList<>(tags.values());
        // Walks the map's insertion order backwards, so the latest tag comes first: adding A, then
        // B, then C shows C, B, A.
        for (int i = list.size() - 1; i >= 0; i--) {
            SingleLevelItem item = new SingleLevelItem(list.get(i).getContextId(), list.get(i).getContextName());
            item.setSelected(true);
            items.add(item);
        }
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        gridView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        // The counter puts the number of followed tags in a colored span; for example, 3 tags give
        // 关注了3个标签.
        number.setText(Html.fromHtml("关注了<font color=#043B8F>" + items.size() + "</font>个标签"));
        adapter.setData(items);
    }

    /**
     * Rebuilds the hot grid, ticking the tags that are followed.
     */
    private void setHotTag() {
        // Until the presenter's result arrives there is nothing to rebuild; setData calls this
        // again once the list is in.
        if (hotData == null) return;
        List<SingleLevelItem> all = new ArrayList<>();
        for (HomeSettingData data : hotData) {
            SingleLevelItem item = new SingleLevelItem(data.getContextId(), data.getContextName());
            item.setSelected(tags.containsKey(data.getContextId()));
            all.add(item);
        }
        hotAdapter.replaceAll(all);
    }

    @OnClick(R.id.search)
    public void onSearchClick(View v) {
        HomeTagBean bean = new HomeTagBean();
        bean.setData(tags);
        Intent intent = new Intent(getContext(), HomeTagSearchActivity.class);
        // The search page gets the current map as JSON under "key", so it starts from the present
        // selection.
        intent.putExtra("key", new Gson().toJson(bean));
        startActivityForResult(intent, CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request CODE with result code 1020 and non-null data is applied; any other result
        // leaves the map unchanged.
        if (requestCode != CODE || resultCode != 1020 || data == null) return;
        HomeTagSearchBean bean = new Gson().fromJson(data.getStringExtra("tags"), HomeTagSearchBean.class);
        if (bean == null || bean.getData() == null) return;
        // 搜索页返回的是完整的选择，替换当前的
        tags.clear();
        for (Map.Entry<String, SingleLevelItem> e : bean.getData().entrySet()) {
            HomeSettingData setting = new HomeSettingData();
            setting.setContextType(50);
            setting.setContextId(e.getValue().getId());
            setting.setContextName(e.getValue().getTitle());
            // Rebuilt entries use context type 50 and are keyed by the item id, just as taps on
            // the hot grid store them.
            tags.put(e.getValue().getId(), setting);
        }
        setTags();
        setHotTag();
    }

    @Override
    public void loadData() {
        presenter.getData();
    }

    @Override
    public void setData(List<HomeSettingData> data) {
        hotData = data;
        // Keeps the hot list so that later edits can re-tick it against the map.
        setHotTag();
    }

    @Override
    public void onLoadDataError(Throwable e) {
        ToastUtils.showShortToast(getContext(), getString(R.string.error_network));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is created only in onCreateView, hence the null check.
        if (presenter != null) presenter.onDestroy();
    }
}
