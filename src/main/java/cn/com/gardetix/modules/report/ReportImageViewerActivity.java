/*
 * Full-screen, swipeable viewer for report images. start passes source, currentIndex and key in
 * the Intent, and onCreate picks one of five presenter loaders based on source. The presenter
 * replies through setData, which builds the pager, picks the start page and tracks currentModel,
 * the image that the buttons act on. The favourite state isCollected is reset on every page change
 * and set again by the presenter through setCollectStatus, collectCompleted and
 * cancelCollectCompleted.
 */
package cn.com.gardetix.modules.report;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.report.mvpview.ReportImageViewerView;
import cn.com.gardetix.modules.report.presenter.ReportImageViewerPresenter;
import cn.com.gardetix.modules.widgets.GlideApp;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.PrefsUtils;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.ViewUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ortiz.touchview.TouchImageView;

import java.util.ArrayList;
import java.util.List;

public class ReportImageViewerActivity extends BaseActivity implements ReportImageViewerView {

    /**
     * Attached to this view in onCreate and released in onDestroy.
     */
    private ReportImageViewerPresenter presenter;


    /**
     * Models delivered by the presenter; getItem indexes into it using pager positions.
     */
    private List<ReportImageModel> data;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.view_original_button)
    TextView viewOriginalButton;

    @BindView(R.id.download_button)
    ImageView downloadButton;

    @BindView(R.id.collect_button)
    ImageView collectButton;

    @BindView(R.id.rotate_button)
    ImageView rotateButton;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.marker_view)
    RelativeLayout markerView;

    /**
     * Selects the loader in onCreate; only values 0 to 4 trigger a load.
     */
    private int source = 0;
    private int currentIndex = 0;
    /**
     * Overwritten in onCreate by the Intent extra, which is null when the extra is absent.
     */
    private String key = "";
    /**
     * Whether the current image is a favourite; it decides whether the collect button calls
     * collect or cancelCollect.
     */
    private boolean isCollected;

    private ReportImageModel getItem(int position) {
        return data.get(position);
    }

    public static void start(Context context, int source, int currentIndex, String key) {
        Intent intent = new Intent(context, ReportImageViewerActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("currentIndex", currentIndex);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_image_viewer);
        ButterKnife.bind(this);

        // Passing the field as the default keeps 0 when the extra is missing.
        source = getIntent().getIntExtra("source", source);
        currentIndex = getIntent().getIntExtra("currentIndex", currentIndex);
        key = getIntent().getStringExtra("key");

        presenter = new ReportImageViewerPresenter();
        presenter.attachView(this);

        if (source == 0) {
            presenter.getDefaultImages(currentIndex, key);
        } else if (source == 1) {
            presenter.getGlobalSearchImages(currentIndex, key);
        } else if (source == 2) {
            presenter.getIndustryImages(currentIndex, key);
        } else if (source == 3) {
            // Source 3 is the only loader that does not receive key.
            presenter.getFavoriteImages(currentIndex);
        } else if (source == 4) {
            presenter.getReportDetailImages(currentIndex, key);
        }

        // The marker overlay stays visible until the marker button hides it and saves that choice
        // in preferences.
        boolean isHidden = PrefsUtils.isReportImgMarkerHidden();
        markerView.setVisibility(isHidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setData(List<ReportImageModel> data) {
        this.data = data;

        // The adapter gets only URLs; titles, ids and page numbers are read from data through
        // getItem.
        List<String> urlList = new ArrayList<>();
        for (ReportImageModel model : data) {
            urlList.add(model.getImageUrl());
        }

        ViewerAdapter adapter = new ViewerAdapter(urlList);

        viewpager.setAdapter(adapter);
        // When not logged in, the start page wraps modulo 20. For example, currentIndex 45 opens
        // page 5, while a logged-in user opens page 45.
        int position = currentIndex % 20;
        viewpager.setCurrentItem(isLoggedIn() ? currentIndex : position);

        // Uses the same index as the pager so that the title and favourite check match the page on
        // screen.
        currentModel = getItem(isLoggedIn() ? currentIndex : position);

        description.setText(ViewUtils.removeHtmlTags(currentModel.getImageTitle()));

        // The answer comes back asynchronously through setCollectStatus.
        presenter.checkCollect(currentModel.getImageId());

        // Added after setCurrentItem, so the first page is not reported here; that is why the
        // initial page is set up just above.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentModel = getItem(position);
                description.setText(ViewUtils.removeHtmlTags(currentModel.getImageTitle()));

                // Clears the previous page's favourite state until checkCollect answers for the
                // new image.
                isCollected = false;
                collectButton.setImageResource(R.drawable.ic_image_fav);

                presenter.checkCollect(currentModel.getImageId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Null until setData runs; the button handlers check for null before using it.
     */
    private ReportImageModel currentModel;

    /**
     * Creates one zoomable TouchImageView per page on demand; the view itself is the page key.
     */
    class ViewerAdapter extends PagerAdapter {
        private List<String> imageUrls;

        public ViewerAdapter(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final TouchImageView imageView = new TouchImageView(container.getContext());
            // Glide loads the bitmap asynchronously and sets it on the view only once it is ready,
            // so a page starts out blank.
            GlideApp.with(container).asBitmap().load(imageUrls.get(position)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    imageView.setImageBitmap(resource);
                }
            });
            // Tapping an image closes the viewer.
            imageView.setOnClickListener(view -> finish());
            container.addView(imageView);
            return imageView;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity itself has been torn down.
        presenter.onDestroy();
    }

    @OnClick({R.id.view_original_button,
            R.id.download_button,
            R.id.collect_button,
            R.id.rotate_button,
            R.id.marker_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_original_button:
                if (AuthenticateUtils.isVisitor(this, true)) return;
                if (currentModel != null) {
                    // Opens the report PDF at the image's page number minus one, so image page 3
                    // is passed as 2, and then closes this viewer.
                    PdfViewerActivity.start(this, currentModel.getReportTitle(), currentModel.getReportId(), currentModel.getImagePageNumber() - 1);
                    finish();
                }
                break;

            case R.id.download_button:
                // Unlike viewing the original and collecting, downloading is not gated by the
                // visitor check.
                if (currentModel != null) downloadImage(currentModel.getImageUrl());
                break;

            case R.id.collect_button:
                if (AuthenticateUtils.isVisitor(this, true)) return;
                if (currentModel == null) return;
                // Only the request is sent here; the icon and isCollected change later, in the
                // completion callbacks, and only on success.
                if (isCollected) {
                    presenter.cancelCollect(currentModel.getImageId());
                } else {
                    presenter.collect(currentModel.getImageId());
                }
                break;

            case R.id.rotate_button:
                // Switches to the orientation opposite the current one and shows the matching
                // rotate icon.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    rotateButton.setImageResource(R.drawable.ic_image_rotate_h);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    rotateButton.setImageResource(R.drawable.ic_image_rotate_v);
                }
                break;

            case R.id.marker_button:
                markerView.setVisibility(View.GONE);
                // Saves the hidden state so that onCreate hides the marker on later launches.
                PrefsUtils.setReportImgMarkerHidden();
                break;
        }


    }

    private void downloadImage(String url) {
        // Fetches the bitmap again through Glide, saves it to the gallery, and shows one of two
        // toasts depending on whether the save succeeded.
        GlideApp.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                boolean isSaveSuccess = ViewUtils.saveBitmapToGallery(ReportImageViewerActivity.this, resource);
                ToastUtils.showShortToast(ReportImageViewerActivity.this, isSaveSuccess ? "保存成功" : "保存失败");
            }
        });
    }


    @Override
    public void collectCompleted(boolean success) {
        // A failed collect leaves both the icon and isCollected as they were.
        if (success) {
            collectButton.setImageResource(R.drawable.ic_image_fav_fill);
            isCollected = true;
            ToastUtils.showShortToast(this, "收藏成功");
        }
    }

    @Override
    public void cancelCollectCompleted(boolean success) {
        // A failed cancel leaves the image marked as collected.
        if (success) {
            collectButton.setImageResource(R.drawable.ic_image_fav);
            isCollected = false;
            ToastUtils.showShortToast(this, "取消收藏");
        }
    }

    @Override
    public void setCollectStatus(boolean isCollected) {
        this.isCollected = isCollected;
        collectButton.setImageResource(isCollected ? R.drawable.ic_image_fav_fill : R.drawable.ic_image_fav);
    }

    @Override
    public void onFailure(Throwable e) {
    }

}
