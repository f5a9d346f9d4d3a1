package com;

import com.lorlatra.videopename.R;

/**
 * The XML attributes ShadowStrokeEditText reads, in the index order it reads them (0 to 14). The
 * attribute ids rise in this order too, as obtainStyledAttributes needs.
 */
public class StrokeTextStyleable {

    public static final int[] ATTRS = {
            R.attr.innerShadowColor,
            R.attr.innerShadowRadius,
            R.attr.innerShadowDx,
            R.attr.innerShadowDy,
            R.attr.outerShadowColor,
            R.attr.outerShadowRadius,
            R.attr.outerShadowDx,
            R.attr.outerShadowDy,
            R.attr.textTypeface,
            R.attr.textForeground,
            R.attr.textBackground,
            R.attr.strokeWidth,
            R.attr.strokeMiter,
            R.attr.strokeColor,
            R.attr.strokeJoin
    };
}
