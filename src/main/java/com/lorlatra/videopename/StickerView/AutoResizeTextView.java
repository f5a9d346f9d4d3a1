package com.lorlatra.videopename.StickerView;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;

import com.ShadowStrokeEditText;

import java.util.HashMap;

/**
 * A ShadowStrokeEditText whose text size is fitted to its box: the largest size, up to the one
 * set with setTextSize, at which every word fits the width and the wrapped text fits the height.
 */
public class AutoResizeTextView extends ShadowStrokeEditText {

    // The smallest size the fit goes down to, in pixels.
    private static final int MIN_TEXT_SIZE = 8;

    public float maxTextSize;
    public boolean enableSizeCache;
    /**
     * Fitted sizes by typeface and text, for the current box and maximum; cleared when either
     * changes.
     */
    public final HashMap<Pair<Typeface, String>, Integer> sizeCache = new HashMap<>();

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public void setEnableSizeCache(boolean enable) {
        enableSizeCache = enable;
        sizeCache.clear();
    }

    /**
     * The size given is the largest the fit may use.
     */
    @Override
    public void setTextSize(int unit, float size) {
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        sizeCache.clear();
        adjustTextSize();
    }

    /**
     * Fits the text size to the box. Before the first layout the box is unknown and nothing
     * changes; onSizeChanged fits it then.
     */
    public void adjustTextSize() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        String text = getText().toString();
        Pair<Typeface, String> key = Pair.create(getTypeface(), text);
        Integer size = enableSizeCache ? sizeCache.get(key) : null;
        if (size == null) {
            size = fitTextSize(text, width, height);
            if (enableSizeCache) {
                sizeCache.put(key, size);
            }
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Binary search between MIN_TEXT_SIZE and maxTextSize for the largest size that fits.
     */
    public int fitTextSize(String text, int width, int height) {
        TextPaint paint = new TextPaint(getPaint());
        int low = MIN_TEXT_SIZE;
        int high = (int) maxTextSize;
        int best = MIN_TEXT_SIZE;
        while (low <= high) {
            int size = (low + high) >>> 1;
            if (fits(paint, size, text, width, height)) {
                best = size;
                low = size + 1;
            } else {
                high = size - 1;
            }
        }
        return best;
    }

    private boolean fits(TextPaint paint, int size, String text, int width, int height) {
        paint.setTextSize(size);
        // A word wider than the box would be broken inside the word.
        for (String word : text.split("\\s+")) {
            if (paint.measureText(word) > width) {
                return false;
            }
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        return layout.getHeight() <= height;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sizeCache.clear();
        adjustTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }
}
