/*
 * The setters store the images, the loader and the click listener, and each returns the banner for
 * chaining. Nothing appears until start() builds one page view and one dot per image, gives the
 * pager a new adapter and schedules the turn runnable on the main-thread handler. The lists pages
 * and dots are indexed like images, so pager position, dot and click position all agree. A page
 * change, whether from a swipe or from turn, recolours the dots through selectDot. Images set
 * later show only after start() is called again, and detaching from the window stops the turning.
 */
package cn.com.gardetix.modules.home.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.home.banner.listener.OnBannerListener;
import cn.com.gardetix.modules.home.banner.loader.ImageLoaderInterface;
import cn.com.gardetix.modules.home.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel of the home screen: pages one image per entry, turns automatically, shows
 * dot indicators and reports taps with the page's position.
 */
public class Banner extends FrameLayout {

    /** Indicator gravity codes taken by setIndicatorGravity. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /** 自动翻页间隔（毫秒） */
    private static final long DELAY = 3000;

    @BindView(R.id.view_pager)
    BannerViewPager viewPager;
    @BindView(R.id.circle_indicator)
    LinearLayout indicator;
    @BindView(R.id.num_indicator)
    TextView numIndicator;
    @BindView(R.id.banner_title)
    TextView bannerTitle;
    @BindView(R.id.num_indicatorInside)
    TextView numIndicatorInside;
    @BindView(R.id.indicator_inside)
    LinearLayout indicatorInside;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.banner_default_image)
    ImageView bannerDefaultImage;

    /**
     * Entries are handed to the loader as they are; their type is whatever the loader accepts.
     */
    private final List<Object> images = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Moves one page on and reschedules itself; with one page or none it stops without reposting.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // The index wraps: with 3 pages, from page 2 it goes to (2 + 1) % 3 = 0 with a
                // smooth scroll.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size(), true);
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this frame before binding, since binding searches this
        // view's children.
        LayoutInflater.from(context).inflate(R.layout.home_banner, this, true);
        ButterKnife.bind(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bright dot on the page shown, after swipes and automatic turns alike.
                selectDot(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        // Copies the list; a null list leaves the banner empty.
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Places the dot row: LEFT, CENTER or RIGHT (other values keep it centred).
     */
    public Banner setIndicatorGravity(int type) {
        // For example, RIGHT gives Gravity.END, so the dots sit at the bottom end. The cast needs
        // the indicator to sit directly in a FrameLayout.
        int gravity = type == LEFT ? Gravity.START : type == RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | gravity;
        indicator.setLayoutParams(params);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // newInstance needs a public no-argument constructor; a class without one takes the
            // catch path.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            // 无法创建的变换不用，翻页照常
            viewPager.setPageTransformer(true, null);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds the pages and dots from the images given and starts turning pages; with no image
     * the default picture stays visible.
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        // Drops any pending turn so that repeated starts never run two timers.
        handler.removeCallbacks(turn);
        pages.clear();
        dots.clear();
        indicator.removeAllViews();
        // The default picture shows only while there is no image.
        bannerDefaultImage.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            // A null view from the loader is replaced by a plain ImageView, which the loader still
            // fills. With no loader at all, the page stays blank.
            View page = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (page == null) {
                page = new ImageView(getContext());
            }
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), page);
            }
            // position is the image's index, fixed for each page.
            page.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            pages.add(page);
            addDot();
        }
        // A single image gets no dots and no swiping.
        indicator.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        viewPager.setScrollable(pages.size() > 1);
        // A fresh adapter makes the pager read the rebuilt pages list.
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(0, false);
        selectDot(0);
        // Posted every time; for one page or none, turn returns at once.
        handler.postDelayed(turn, DELAY);
        return this;
    }

    private void addDot() {
        // Dots are 6 dp. At density 3 that is 18 px, with 9 px margins on each side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        View dot = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = size / 2;
        params.rightMargin = size / 2;
        indicator.addView(dot, params);
        dots.add(dot);
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            // Each dot gets its own drawable, so the colours share no state.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // 当前页白色实心，其余半透明
            circle.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            dots.get(i).setBackground(circle);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer posts page turns while the banner is detached.
        handler.removeCallbacks(turn);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page views themselves serve as the pager's keys.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view leaves the container but stays in pages, ready for the next
            // instantiateItem.
            container.removeView((View) object);
        }
    }
}
