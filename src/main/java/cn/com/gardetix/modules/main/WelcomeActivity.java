/*
 * Introduction pager built from the PAGES texts, where IntroAdapter makes one centered TextView
 * per entry. The enter button shows only while the last page is selected. Both the enter button
 * and skip run enterApp, which opens the main screen or login depending on isLoggedIn and then
 * finishes.
 */
package cn.com.gardetix.modules.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.login.LoginActivity;

/**
 * Introduction shown on the first start and after an upgrade (SplashActivity decides). Its pages
 * can be swiped or skipped; leaving it opens the main screen when logged in, else login, since
 * the splash screen is already gone.
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * Adding or removing entries changes the page count and which page shows the enter button,
     * with no other change needed.
     */
    private static final String[] PAGES = {
            "一级市场数据\n融资、并购、上市与退出事件一览",
            "机构与人物\n投资机构、基金、LP 与投资人",
            "产业洞察\n产业图谱、行业报告与图表",
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, WelcomeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        final View enter = findViewById(R.id.button);
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new IntroAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, position 2 shows the button, and swiping back to 0 or 1 hides
                // it again. INVISIBLE keeps the button's space, so the layout does not shift.
                enter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // onPageSelected is not called for the first page on setup, so the starting state is set
        // here: the button is visible only when there is a single page.
        enter.setVisibility(PAGES.length == 1 ? View.VISIBLE : View.INVISIBLE);
        View.OnClickListener leave = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterApp();
            }
        };
        enter.setOnClickListener(leave);
        findViewById(R.id.skip).setOnClickListener(leave);
    }

    private void enterApp() {
        if (isLoggedIn()) {
            MainActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
        // finish removes the introduction, so back from the next screen does not return to it.
        finish();
    }

    /**
     * One text page per entry of PAGES.
     */
    private class IntroAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setGravity(Gravity.CENTER);
            page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            page.setTextColor(getResources().getColor(R.color.text_color_1));
            page.setLineSpacing(0, 1.4f);
            page.setText(PAGES[position]);
            // The page fills the whole pager, so the centered gravity puts the text in the middle
            // of the pager.
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
