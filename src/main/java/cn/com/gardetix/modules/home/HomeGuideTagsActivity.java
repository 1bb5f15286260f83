/*
 * Lets a user pick tags to follow during guided setup, on top of industries chosen on a previous
 * screen and passed in the intent. Those industries are mapped to dictionary ids, the presenter is
 * asked for hot tags, and the answer comes back through setData. The tags map is the single source
 * of truth for the selection. The hot-tag grid, the selected-tag grid, the search screen result
 * and the reset dialog all change it, then call setTags to redraw, and the hot grid's check marks
 * are kept in step. Next saves industries plus tags and opens the profile step. Skip saves only
 * the industries.
 */
package cn.com.gardetix.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.home.GuideTagData;
import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.data.model.home.HomeTagBean;
import cn.com.gardetix.data.model.home.HomeTagSearchBean;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.filter.section.SingleLevelGridAdapter;
import cn.com.gardetix.modules.home.adapter.HomeTagGridAdapter;
import cn.com.gardetix.modules.home.mvpview.HomeGuideTagView;
import cn.com.gardetix.modules.home.presenter.HomeGuideTagPresenter;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.ToastUtils;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeGuideTagsActivity extends BaseActivity implements HomeGuideTagView {
    @BindView(R.id.grid_view)
    AutoMeasureHeightGridView gridView;
    @BindView(R.id.hot_view)
    AutoMeasureHeightGridView hotView;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.tag_layout)
    LinearLayout tagLayout;
    @BindView(R.id.number)
    TextView number;
    private HomeTagGridAdapter adapter;
    private SingleLevelGridAdapter hotAdapter;

    /**
     * Industries carried over from the previous step; they feed both the hot-tag request and every
     * save.
     */
    private List<HomeSettingData> industry = new ArrayList<>();
    private HomeGuideTagPresenter presenter;

    /**
     * Selected tags keyed by tag id, so picking the same tag twice keeps one entry. Insertion
     * order is kept, which setTags uses to show the newest tag first.
     */
    LinkedHashMap<String, HomeSettingData> tags = new LinkedHashMap<>();

    //跳转搜索tag activity
    private final int CODE = 1010;

    /**
     * Last hot-tag list from the presenter, kept so the hot grid can be rebuilt after the search
     * screen changes the selection.
     */
    private List<HomeSettingData> hotData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_tags);
        ButterKnife.bind(this);
        presenter = new HomeGuideTagPresenter();
        presenter.attachView(this);
        init();
        loadData();
    }

    private void init() {
        Intent intent = getIntent();
        Serializable sa = intent.getSerializableExtra("data");
        if (sa != null) {
            // The extra is expected to be a list of HomeSettingData; when it is absent, industry
            // stays empty and the hot-tag request carries no ids.
            List<HomeSettingData> names = (List<HomeSettingData>) sa;
            industry.addAll(names);
        }
        adapter = new HomeTagGridAdapter(this);
        gridView.setAdapter(adapter);
        // Tapping a chip in the selected-tag grid deselects that tag. The loop clears the matching
        // hot item's check so both grids agree; when the tag came from search and is not a hot
        // tag, nothing in the hot grid matches.
        adapter.setOnClickListener(new HomeTagGridAdapter.OnClickListener() {
            @Override
            public void onClickListener(String id) {
                tags.remove(id);
                setTags(tags);
                //更新热门列表
                List<SingleLevelItem> list = hotAdapter.getData();
                if (list != null) {
                    for (SingleLevelItem item : list) {
                        if (item.getId().equals(id)) {
                            item.setSelected(false);
                            hotAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
        hotAdapter = new SingleLevelGridAdapter(this);
        hotView.setAdapter(hotAdapter);
        hotView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                SingleLevelItem item = (SingleLevelItem) hotAdapter.getItem(position);
                // The click toggles the item: an unselected item is being added, a selected one
                // removed.
                boolean isSelected = !item.isSelected();
                if (isSelected) {
                    // The cap is checked only on adding, so removing always works. With 20 tags
                    // held, the click is rejected before the item's flag changes, so it stays
                    // unselected.
                    if (tags.size() == 20) {
                        ToastUtils.showShortToast(v.getContext(), "最多可关注20个标签");
                        return;
                    }
                    HomeSettingData data = new HomeSettingData();
                    data.setContextName(item.getTitle());
                    data.setContextId(item.getId());
                    // Type 50 marks an entry as a tag, the same value the settings screen uses to
                    // sort tags from industries (40).
                    data.setContextType(50);
                    tags.put(item.getId(), data);
                } else {
                    tags.remove(item.getId());
                }
                // The flag is set only after the map has changed, so grid and map never disagree
                // on an accepted click.
                item.setSelected(isSelected);
                setTags(tags);
                hotAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds the selected-tag grid from the map, walking the values backwards so the latest
     * choice comes first. For tags added A, B, C, the grid shows C, B, A. The empty hint and the
     * tag block swap visibility on a zero count, and the counter shows the count inside a coloured
     * span.
     */
    private void setTags(Map<String, HomeSettingData> map) {
        List<SingleLevelItem> itemList = new ArrayList<>();
        List<HomeSettingData> list = new ArrayList<>(map.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            HomeSettingData data = list.get(i);
            SingleLevelItem item = new SingleLevelItem();
            item.setId(data.getContextId());
            item.setTitle(data.getContextName());
            item.setSelected(true);
            itemList.add(item);
        }
        empty.setVisibility(itemList.size() == 0 ? View.VISIBLE : View.GONE);
        tagLayout.setVisibility(itemList.size() > 0 ? View.VISIBLE : View.GONE);
        number.setText(Html.fromHtml("关注了<font  color=#043B8F>" + itemList.size() + "</font>个标签"));
        adapter.setData(itemList);
    }

    //刷新热门标签，已关注的标签置为选中
    private void setHotTag(List<HomeSettingData> list) {
        // The list is null until the presenter's first answer, for example when search returns
        // before hot tags have loaded; the hot grid is then left as it is.
        if (list == null)
            return;
        List<SingleLevelItem> all = new ArrayList<>();
        for (HomeSettingData data : list) {
            SingleLevelItem item = new SingleLevelItem();
            item.setId(data.getContextId());
            item.setTitle(data.getContextName());
            if (tags.containsKey(item.getId()))
                item.setSelected(true);
            else
                item.setSelected(false);
            all.add(item);
        }
        // Items are rebuilt rather than updated in place, so each one's selected flag comes
        // straight from the current tags map.
        hotAdapter.replaceAll(all);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen started with CODE and returning result code 1020 carries a tag
        // selection. Any other result leaves the selection unchanged.
        if (requestCode == CODE && resultCode == 1020) {
            String tag = data.getStringExtra("tags");
            HomeTagSearchBean tagSearchBean = new Gson().fromJson(tag, HomeTagSearchBean.class);
            Map<String, SingleLevelItem> tagMap = tagSearchBean.getData();
            if (tags != null) {
                // The returned map is the full selection, not a change list, so the old tags are
                // dropped and rebuilt from it.
                tags.clear();
                for (SingleLevelItem item : tagMap.values()) {
                    HomeSettingData homeSettingData = new HomeSettingData();
                    homeSettingData.setContextType(50);
                    homeSettingData.setContextName(item.getTitle());
                    homeSettingData.setContextId(item.getId());
                    tags.put(item.getId(), homeSettingData);
                }
            }
            setTags(tags);
            //更新热门列表
            setHotTag(hotData);
        }
    }

    @OnClick({R.id.search, R.id.header_select, R.id.next, R.id.skip})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                Intent intent = new Intent(this, HomeTagSearchActivity.class);
                HomeTagBean tagBean = new HomeTagBean();
                // The current selection goes to the search screen as JSON under "key", so it can
                // open with these tags already chosen.
                tagBean.setData(tags);
                intent.putExtra("key", new Gson().toJson(tagBean));
                startActivityForResult(intent, CODE);
                break;
            case R.id.header_select:
                // Reset asks for confirmation first; only the positive button clears the map, the
                // selected grid and every hot-grid check.
                new StyledDialog.Builder(this)
                        .setMessage("重置后已关注标签将为空，\n是否确认重置？")
                        .setPositiveButton("是", new StyledDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                tags.clear();
                                setTags(tags);
                                if (hotAdapter != null && hotAdapter.getData() != null) {
                                    hotAdapter.unselectAll();
                                }
                            }
                        })
                        .setNegativeButton("否", null)
                        .show();

                break;
            case R.id.next:
                MobclickAgent.onEvent(this, "click_212");
                // Industries come first, then tags in insertion order, in one list so one save
                // call stores both kinds.
                List<HomeSettingData> list = new ArrayList<>();
                list.addAll(industry);
                list.addAll(new ArrayList<>(tags.values()));
                presenter.saveSettingAttention(list);

                // The next screen opens right after the save call, without waiting for its outcome
                // in this class.
                Intent intentToInfo = new Intent(this, HomeGuideInfoActivity.class);
                startActivity(intentToInfo);
                finish();
                break;
            case R.id.skip:
                MobclickAgent.onEvent(this, "click_210");
                // Skip saves the industries alone, so any tags picked here are not sent.
                presenter.saveSettingAttention(industry);
                finish();
                break;
        }
    }

    @Override
    public void loadData() {
        List<DictIndustry> industryList = DictHelper.getAllIndustriesLevel1();
        Map<String, Integer> maps = new HashMap<>();
        for (DictIndustry ic : industryList) {
            maps.put(ic.getCode(), ic.getId());
        }
        List<Integer> ids = new ArrayList<>();
        for (HomeSettingData data : industry) {
            Integer id = maps.get(data.getContextId());
            if (id != null)
                ids.add(id);
        }
        GuideTagData request = new GuideTagData();
        request.setIndustryIdsList(ids);
        presenter.getData(request);
    }

    @Override
    public void setData(List<HomeSettingData> list) {
        // Kept so a later search result can rebuild the hot grid without a new request.
        this.hotData = list;
        setHotTag(hotData);
    }

    @Override
    public void onLoadDataError(Throwable e) {

    }
}
