/*
 * Stacks a text view under an image view, both filling the frame, and clips the whole frame to the
 * shape given by its outline provider. setText fills the fallback text and setUrl loads the image
 * with Glide and shows it. An empty url or a failed load hides the image, so the text beneath
 * shows through. The outline provider reads shapeType each time the outline is computed.
 */
package cn.com.gardetix.modules.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Logo of a company, investor or person: the image at the given url, or, while there is none or
 * it fails to load, the first characters of the name on a coloured ground. Shape 1 is a rounded
 * square, shape 2 a circle (people).
 */
public class LogoView extends FrameLayout {
    private final ImageView imageView;
    private final TextView textView;
    /**
     * Kept only for getUrl; loading does not read it back.
     */
    private String url;
    private int shapeType = 1;

    public LogoView(Context context) {
        this(context, null);
    }

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setBackgroundColor(0xFF5B8FD6);
        // Added first, so it is drawn beneath the image view.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The opaque background hides the text while the image view is visible, even before the
        // picture arrives.
        imageView.setBackgroundColor(0xFFFFFFFF);
        imageView.setVisibility(GONE);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Any shape other than 2 gives a rounded rectangle with a 4 dp corner radius.
                if (shapeType == 2) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                            4 * getResources().getDisplayMetrics().density);
                }
            }
        });
        setClipToOutline(true);
    }

    /**
     * The name the fallback text is taken from.
     */
    public void setText(String name) {
        // Only null or "" is caught here; a name made only of spaces trims to "" and also leaves
        // the text empty.
        if (TextUtils.isEmpty(name)) {
            textView.setText("");
            return;
        }
        String trimmed = name.trim();
        // Keeps at most the first two characters of the trimmed name, so "  Acme Corp" gives "Ac".
        textView.setText(trimmed.length() > 2 ? trimmed.substring(0, 2) : trimmed);
    }

    public void setUrl(String url) {
        this.url = url;
        if (TextUtils.isEmpty(url)) {
            showText();
            return;
        }
        // Shown before the load ends, so the text is covered at once.
        imageView.setVisibility(VISIBLE);
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                showText();
                // Returning false lets Glide go on with its own failure handling on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
    }

    public String getUrl() {
        return url;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        // Makes the outline provider run again so the new shape takes effect.
        invalidateOutline();
    }

    private void showText() {
        imageView.setImageDrawable(null);
        imageView.setVisibility(GONE);
    }
}
