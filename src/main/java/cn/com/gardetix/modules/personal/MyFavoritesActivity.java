/*
 * Builds a three-page ViewPager of favourite lists and ties a SmartTabLayout to it; the first two
 * pages are FavoriteFragment instances told apart only by the contextType argument, the third
 * takes no arguments.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * "My favourites": three tabs, all favourites (contextType -1), reports (90) and chart images.
 */
public class MyFavoritesActivity extends BaseActivity {

    /**
     * Starts the screen with no extras; it reads none.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyFavoritesActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorites);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 参数与 FavoriteFragment.newInstance 相同
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add("全部", FavoriteFragment.class, new Bundler().putInt("contextType", -1).get())
                .add("报告", FavoriteFragment.class, new Bundler().putInt("contextType", 90).get())
                .add("图表", FavoriteReportImgFragment.class)
                .create();
        ViewPager viewPager = findViewById(R.id.viewpager);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, 3, so all three pages stay attached while swiping
        // between them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        SmartTabLayout tabs = findViewById(R.id.tabs);
        // The tab strip is wired after the pager has its adapter, from which it reads the page
        // titles.
        tabs.setViewPager(viewPager);
    }
}
