/*
 * Shows a dialog that pages through a list of banner images, with a row of dot indicators when
 * there is more than one banner. The constructor inflates the layout, sizes the pager, builds the
 * dots and wires the close button, page listener and back key, so afterwards only show and dismiss
 * are needed. Each page is a rounded image loaded with Glide. Tapping a page whose ext meta has a
 * link records the tap through ActivityRecordPresenter and opens WebViewActivity with the banner's
 * link and share settings. The pager and the dot row are tied only by position: page i matches the
 * dot at child index i of pointLayout.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.home.BannerData;
import cn.com.gardetix.data.model.home.WebExtMetaBean;
import cn.com.gardetix.modules.home.presenter.ActivityRecordPresenter;
import cn.com.gardetix.modules.webview.WebViewActivity;
import cn.com.gardetix.modules.widgets.GlideApp;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AdvertDialog implements View.OnClickListener {
    private Dialog dialog;

    private View contentLayout;
    private LinearLayout pointLayout;
    private ViewPager viewPager;
    private ImageView closeButton;

    private int dp5 = ViewUtils.dpToPx(5f);

    public AdvertDialog(Context context, List<BannerData> banners) {
        dialog = new Dialog(context, R.style.StyleDialog);
        // Outside taps are ignored, so the dialog closes through the close button, the back key,
        // or tapping the link of a single banner.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_advert);

        contentLayout = dialog.findViewById(R.id.content_layout);
        pointLayout = dialog.findViewById(R.id.point_layout);
        viewPager = dialog.findViewById(R.id.content);
        closeButton = dialog.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);

        // Width is the screen width less 100dp, and height keeps a 3:4 ratio with integer
        // truncation; with a 1080px screen and dpToPx(100f) giving 300, the pager is 780 by 1040.
        int maxWidth = ViewUtils.getScreenSize(context).x - ViewUtils.dpToPx(100f);
        int maxHeight = maxWidth * 4 / 3;
        // Each params class must match the view's parent in dialog_advert: a LinearLayout for the
        // content and a RelativeLayout for the pager.
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(maxWidth, maxHeight));
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(maxWidth, maxHeight));

        // With zero or one banner the dots are hidden and never created, so the page listener's
        // loop finds no children and does nothing.
        pointLayout.setVisibility(banners.size() <= 1 ? View.GONE : View.VISIBLE);
        if (banners.size() > 1) {
            initPoint(context, banners.size());
        }

        viewPager.setAdapter(new ViewPagerAdapter(context, banners));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Only the dot whose index equals the selected page turns white; every other dot
                // gets the dimmed drawable.
                for (int j = 0; j < pointLayout.getChildCount(); j++) {
                    ((ImageView) pointLayout.getChildAt(j)).setImageResource(j == i ? R.drawable.banner_white_radius : R.drawable.banner_pre_radius);
                }
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Consumes the back key after dismissing, so the Dialog's own back handling does
                // not run.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Adds one square dot per banner, dp5 wide with dp5 margins on each side; the first starts
     * white to match the pager's initial page 0.
     */
    private void initPoint(Context context, int size) {
        for (int i = 0; i < size; i++) {
            ImageView point = new ImageView(context);
            point.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    dp5,
                    dp5
            );
            params.leftMargin = params.rightMargin = dp5;
            point.setLayoutParams(params);
            point.setImageResource(i == 0 ? R.drawable.banner_white_radius : R.drawable.banner_pre_radius);
            pointLayout.addView(point);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                dismiss();
                break;
        }
    }

    /**
     * Page objects are the image views themselves, which is what isViewFromObject's identity check
     * and destroyItem's cast rely on.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private Context context;
        private List<BannerData> data;

        public ViewPagerAdapter(Context context, List<BannerData> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public ImageView instantiateItem(ViewGroup container, int position) {
            // This local shadows the data field; inside the click lambda, this.data still means
            // the adapter's whole list because a lambda shares the adapter's this.
            final BannerData data = this.data.get(position);
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setCornerRadius(ViewUtils.dpToPx(4f));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            GlideApp.with(context)
                    .load(Utils.getRealUrl(data.getUrl()))
                    .into(imageView);

            final WebExtMetaBean extMeta = data.getExtMeta();
            imageView.setOnClickListener(view -> {
                // A banner with no ext meta or an empty link address ignores taps.
                if (extMeta != null && !TextUtils.isEmpty(extMeta.getLinkAddress())) {
                    // The record arguments depend only on whether the content type equals 25: (25,
                    // 2) for that type, (26, 5) for any other.
                    if (data.getContentType() == 25) {
                        new ActivityRecordPresenter().record(extMeta.getId(), 25, 2);
                    } else {
                        new ActivityRecordPresenter().record(extMeta.getId(), 26, 5);
                    }

                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("title", extMeta.getTitle());
                    intent.putExtra("url", extMeta.getLinkAddress());
                    intent.putExtra("from", "banner");
                    // canShare is passed as a boolean that is true only when it equals 1; the
                    // other share and QR fields are passed through as they are.
                    intent.putExtra("isShare", extMeta.getCanShare() == 1);
                    intent.putExtra("shareTitle", extMeta.getShareTitle());
                    intent.putExtra("shareDescription", extMeta.getShareDescription());
                    intent.putExtra("shareLogo", extMeta.getShareThumb());
                    intent.putExtra("activityId", extMeta.getId());
                    intent.putExtra("contentType", data.getContentType());
                    intent.putExtra("canPicShare", extMeta.getCanPicShare());
                    intent.putExtra("isQrCode", extMeta.getIsQrCode());
                    intent.putExtra("qrCodeAddr", extMeta.getQrCodeAddr());
                    intent.putExtra("sharePage", extMeta.getSharePage());
                    context.startActivity(intent);

                    // The dialog closes after the link opens only when there is exactly one
                    // banner; with several banners it stays open behind the web page.
                    if (this.data.size() == 1) {
                        dialog.dismiss();
                    }
                }
            });
            // The view must be added to the container before it is returned, or the pager has
            // nothing to show at this position.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
