/*
 * Builds the grid from the level-one industry dictionary and ticks the codes already in the host
 * activity's industry map. That map belongs to HomeSettingActivity and each tap changes it in
 * place, so the activity sees the choice without any hand-back. The counter line is redrawn from
 * the map's size after every change. The fragment must be hosted by HomeSettingActivity, since
 * init casts its activity.
 */
package cn.com.gardetix.modules.home;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.modules.base.BaseFragment;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.filter.section.SingleLevelGridAdapter;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * "关注行业" page of HomeSettingActivity: a grid of level-one industries; ticking one puts it
 * (context type 40) into the activity's industry map, at most 5.
 */
public class IndustryFragment extends BaseFragment {

    @BindView(R.id.grid_view)
    AutoMeasureHeightGridView gridView;
    @BindView(R.id.number)
    TextView number;

    private SingleLevelGridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_industry, container, false);
        ButterKnife.bind(this, view);
        // init reads the bound grid and counter, so it runs only after binding.
        init();
        return view;
    }

    private void init() {
        Map<String, HomeSettingData> industry = ((HomeSettingActivity) getActivity()).getIndustry();
        List<DictIndustry> data = DictHelper.getAllIndustriesLevel1();
        List<SingleLevelItem> items = new ArrayList<>();
        // A missing dictionary leaves the grid empty, while the counter still shows the map's
        // size.
        if (data != null) {
            for (DictIndustry obj : data) {
                SingleLevelItem item = new SingleLevelItem(obj.getCode(), obj.getName());
                // Items are matched to the map by industry code, the same key the tap handler
                // uses.
                item.setSelected(industry.containsKey(obj.getCode()));
                items.add(item);
            }
        }
        adapter = new SingleLevelGridAdapter(getContext(), items);
        gridView.setAdapter(adapter);
        setNumber(industry.size());

        gridView.setOnItemClickListener((parent, v, position, id) -> {
            SingleLevelItem item = (SingleLevelItem) adapter.getItem(position);
            boolean selected = !item.isSelected();
            // 只在新增时检查上限，取消总是可以
            if (selected && industry.size() >= 5) {
                ToastUtils.showShortToast(v.getContext(), "最多可关注5个行业");
                return;
            }
            // The tick changes only after the cap check passes. With 5 chosen, a sixth tap shows a
            // toast and leaves the item as it was.
            item.setSelected(selected);
            if (selected) {
                // A new entry carries type 40, the code as id and the shown title as name.
                HomeSettingData setting = new HomeSettingData();
                setting.setContextType(40);
                setting.setContextId(item.getId());
                setting.setContextName(item.getTitle());
                industry.put(item.getId(), setting);
            } else {
                industry.remove(item.getId());
            }
            setNumber(industry.size());
            adapter.notifyDataSetChanged();
        });
    }

    private void setNumber(int count) {
        // For 3 industries this reads 关注了3个行业, with the number in the blue colour.
        number.setText(Html.fromHtml("关注了<font color=#043B8F>" + count + "</font>个行业"));
    }
}
