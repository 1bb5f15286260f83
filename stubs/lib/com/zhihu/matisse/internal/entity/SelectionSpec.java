/*
 * Stand-in for Matisse's SelectionSpec (com.zhihu.matisse), which no registry here serves.
 * Written from the app's calls: the app configures a selection and chooses images in its own
 * ImageChooseActivity, which reads MediaStore rows as Items.
 */
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.EnumSet;
import java.util.Set;

/** The settings of the current selection, as the last Matisse builder left them. */
public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet = EnumSet.allOf(MimeType.class);
    public boolean mediaTypeExclusive = true;
    public boolean countable;
    public int maxSelectable = 1;
    public float thumbnailScale = 0.5f;
    public int spanCount = 3;
    public ImageEngine imageEngine;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** Back to the defaults, for a new selection. */
    public void reset() {
        mimeTypeSet = EnumSet.allOf(MimeType.class);
        mediaTypeExclusive = true;
        countable = false;
        maxSelectable = 1;
        thumbnailScale = 0.5f;
        spanCount = 3;
        imageEngine = null;
    }
}
