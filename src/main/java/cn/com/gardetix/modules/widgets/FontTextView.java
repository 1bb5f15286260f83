/*
 * A text view that applies a custom font named in XML, loading it from the app's assets under
 * fonts/ when the attribute is present.
 */
package cn.com.gardetix.modules.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.gardetix.R;

public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        // Index 0 is the first attribute of the FontTextView styleable, read as a file name under
        // fonts/; when it is absent the default typeface stays, and createFromAsset throws if the
        // named file is missing.
        String path = typedArray.getString(0);
        typedArray.recycle();
        if(path!=null){
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"+path));
        }
    }
}
