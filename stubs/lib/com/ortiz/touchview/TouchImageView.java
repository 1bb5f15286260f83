/*
 * Stand-in for TouchImageView (com.ortiz.touchview), which no registry here serves. The app uses
 * it as an ImageView (bitmap and click), so this plain stand-in is an ImageView that fits its
 * image in the view; pinch zoom is not rebuilt.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView showing its whole image centred. */
public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
