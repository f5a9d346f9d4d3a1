/*
 * Sets the new text and then plays a 400 ms scale animation from nothing to full size; callers use
 * animateText instead of setText to get the effect.
 */
package com.lorlatra.videopename.CustomText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

/**
 * TextView that shows each new text by scaling it up from its centre.
 */
public class ScaleTextView extends TextView {

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        setText(text);
        // Both axes scale together from 0 to 1, so the text keeps its proportions as it grows.
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(400);
        startAnimation(animation);
    }
}
