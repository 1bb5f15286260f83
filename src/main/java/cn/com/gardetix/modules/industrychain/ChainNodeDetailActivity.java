/*
 * Shows the detail screen for one chain node. The header holds the industry name, node name and
 * company count, and below it a two-tab pager lists brands and companies for the node's code.
 * Callers open the screen through start, which packs the industry name and node into the intent;
 * onCreate reads them back, binds the views and builds the pager. The brand tab reports its total
 * through setBrandCount, because the header's brand count is only known once that list loads.
 */
package cn.com.gardetix.modules.industrychain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.ChainNode;
import cn.com.gardetix.modules.base.BaseActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class ChainNodeDetailActivity extends BaseActivity {

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.industry_name)
    TextView industryNameView;
    @BindView(R.id.chain_name)
    TextView chainNameView;
    @BindView(R.id.brand_count)
    TextView brandCountView;
    @BindView(R.id.company_count)
    TextView companyCountView;
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private ChainNode node;

    /**
     * The extra keys "industryName" and "node" must match the reads in onCreate, where the node is
     * read back with getSerializableExtra.
     */
    public static void start(Context context, String industryName, ChainNode node) {
        Intent intent = new Intent(context, ChainNodeDetailActivity.class);
        intent.putExtra("industryName", industryName);
        intent.putExtra("node", node);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chain_node_detail);
        ButterKnife.bind(this);

        String industryName = getIntent().getStringExtra("industryName");
        industryNameView.setText(industryName);
        node = (ChainNode) getIntent().getSerializableExtra("node");
        // Without a node, only the industry name is shown: no title, counts, collapse listener or
        // tabs are set up.
        if (node == null) {
            return;
        }
        String chainName = node.getName();
        toolbarTitle.setText(chainName);
        chainNameView.setText(chainName);

        // Appends the unit 个 to the count, so 12 becomes "12个".
        companyCountView.setText(node.getNumber() + "个");
        // Show the toolbar title only once the app bar is fully collapsed
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            int scrollRange = layout.getTotalScrollRange();
            // The offset is negative while collapsing, so its absolute value over the scroll range
            // gives a percentage. With a range of 200, an offset of -150 gives 75 and the title
            // stays hidden; integer division keeps -199 at 99, so only -200 shows it.
            int ratio = (Math.abs(verticalOffset) * 100 / scrollRange);
            toolbarTitle.setVisibility(ratio == 100 ? View.VISIBLE : View.INVISIBLE);
        });
        initViewPager();
    }

    private void initViewPager() {
        // Both tabs share this bundle, which holds the node code under "chainCode", the key
        // IndustryBrandFragment reads in onCreate.
        Bundle bundle = new Bundle();
        bundle.putString("chainCode", node.getCode());
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                new FragmentPagerItems.Creator(this)
                        .add("品牌机构", IndustryBrandFragment.class, bundle)
                        .add("相关企业", IndustryCompanyFragment.class, bundle)
                        .create());
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps both tab fragments alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager);
    }

    public void setBrandCount(int count) {
        brandCountView.setText(count + "个");
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }
}
