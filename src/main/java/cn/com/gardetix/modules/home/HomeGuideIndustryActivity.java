/*
 * Guide screen that lets the user pick up to five top-level industries from a grid and passes the
 * picks on to HomeGuideTagsActivity. init turns the dictionary's level-one industries into
 * unselected grid items. It also wires a click listener that toggles selection and updates the
 * counter text. OnClick either skips the step or turns the selected items into HomeSettingData
 * entries and starts the next screen, and in both cases it finishes this one.
 */
package cn.com.gardetix.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.filter.section.SingleLevelGridAdapter;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.ToastUtils;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeGuideIndustryActivity extends BaseActivity {

    @BindView(R.id.grid_view)
    AutoMeasureHeightGridView gridView;
    @BindView(R.id.number)
    TextView number;

    /**
     * Stays null when the dictionary returns no list, which is why the next button checks it.
     */
    private SingleLevelGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_industry);
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        List<DictIndustry> data = DictHelper.getAllIndustriesLevel1();

        // With no industry list, the grid, the counter and the item listener are never set up.
        if (data == null) return;

        List<SingleLevelItem> items = new ArrayList<SingleLevelItem>();
        for (DictIndustry obj : data) {
            SingleLevelItem item = new SingleLevelItem();
            item.setId(obj.getCode());
            item.setTitle(obj.getName());
            item.setSelected(false);

            items.add(item);
        }

        // The counter starts at 0 because every item begins unselected.
        number.setText(Html.fromHtml("关注了" + "<font " + " color=#043B8F>" + 0 + "</font>" +  "个行业"));

        adapter = new SingleLevelGridAdapter(this, items);

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                SingleLevelItem item = (SingleLevelItem) adapter.getItem(position);
                boolean selected = !item.isSelected();

                // The limit applies only to selecting. With 5 already selected, tapping a sixth
                // shows a toast and changes nothing, while tapping a selected item always clears
                // it.
                if (selected && adapter.getSelectedItems().size() == 5) {
                    ToastUtils.showShortToast(view.getContext(), "最多可关注5个行业");
                    return;
                }

                item.setSelected(selected);

                // The counter is recounted from the adapter after each change, and
                // notifyDataSetChanged redraws the grid with the new state.
                number.setText(Html.fromHtml("关注了" + "<font " + " color=#043B8F>" + adapter.getSelectedItems().size() + "</font>" +  "个行业"));
                adapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.skip, R.id.next})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.skip:
                MobclickAgent.onEvent(this, "click_207");
                finish();
                break;

            case R.id.next:
                MobclickAgent.onEvent(this, "click_209");
                // Each selected industry becomes one HomeSettingData with context type 40 and that
                // industry's code and name. With no adapter the list is empty, but the next screen
                // still opens.
                List<HomeSettingData> datas = new ArrayList<>();
                if (adapter != null) {
                    for (SingleLevelItem item : adapter.getSelectedItems()) {
                        HomeSettingData data = new HomeSettingData();
                        data.setContextType(40);
                        data.setContextName(item.getTitle());
                        data.setContextId(item.getId());

                        datas.add(data);
                    }
                }

                Intent intent = new Intent(this, HomeGuideTagsActivity.class);
                // The list travels to the next screen under the key data as a Serializable extra.
                intent.putExtra("data", (Serializable) datas);
                startActivity(intent);
                finish();
                break;
        }
    }
}
