/*
 * EditText that draws its text in several passes per frame. The passes are a first pass with the
 * current paint, a pass with a hard shadow or none, a fill with a vertical three-color gradient or
 * the plain color, an outline stroke, and an offscreen pass that cuts an offset, blurred copy of
 * the text out of a colored copy. While onDraw runs, the drawing flag swallows invalidate,
 * postInvalidate and requestLayout. It also makes the compound-padding getters return values
 * captured at the start of the draw, so paint changes between passes neither schedule redraws nor
 * move the text.
 */
package com;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class ShadowStrokeEditText extends EditText {
    /**
     * True for the whole of onDraw; gates the invalidate and layout overrides and the padding
     * getters.
     */
    public boolean drawing = false;
    public ArrayList<Shadow> layers;
    /**
     * Compound paddings captured at the start of onDraw, in the order left, right, top, bottom.
     */
    public int[] paddingCache;
    /**
     * Offscreen canvas and bitmap per view size, keyed by width and height, such as "200x80".
     */
    public WeakHashMap<String, Pair<Canvas, Bitmap>> bitmapCache;
    public Canvas cacheCanvas;
    public Bitmap cacheBitmap;
    /**
     * When all three are 0, the gradient pass is skipped and the color read at the start of onDraw
     * is restored.
     */
    public int gradientStart = 0;
    public int gradientMiddle = 0;
    public int gradientEnd = 0;

    /**
     * Stores the offset and color for the blur pass, whose mask radius is fixed at 5 in onDraw;
     * the redraw request is dropped if it is made while drawing.
     */
    public void setBlurShadow(float offsetX, float offsetY, int color) {
        this.blurShadow = new BlurShadow(5, offsetX, offsetY, color);
        invalidate();
    }

    /**
     * onDraw applies this through setShadowLayer with a fixed radius of 10.
     */
    public void setShadow(float offsetX, float offsetY, int color) {
        this.shadow = new Shadow(10, offsetX, offsetY, color);
        invalidate();
    }

    public static class Shadow {
        public float offsetX;
        public float offsetY;
        public int color;

        public Shadow(float radius, float offsetX, float offsetY, int color) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.color = color;
        }
    }

    public static class BlurShadow {
        public float offsetX;
        public float offsetY;
        public int color;

        public BlurShadow(float radius, float offsetX, float offsetY, int color) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.color = color;
        }
    }

    /**
     * Outline color for the stroke pass, which runs only when strokeStyle is non-null.
     */
    public static class StrokeStyle {
        public int color;

        public StrokeStyle(int color) {
            this.color = color;
        }
    }

    public StrokeStyle strokeStyle;

    public Shadow shadow;
    public BlurShadow blurShadow;

    public ShadowStrokeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public ShadowStrokeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public Drawable foregroundDrawable;
    /**
     * Null when setStroke receives 0, so a color of 0 means no stroke color rather than
     * transparent black.
     */
    public Integer strokeColor;
    /**
     * The stroke pass draws with this width plus 5 pixels.
     */
    public float strokeWidth;

    /**
     * Reads each effect only when its color attribute is present: index 0 for the blur shadow,
     * with offsets at 2 and 3; index 4 for the hard shadow, with offsets at 6 and 7; and index 13
     * for the stroke.
     */
    public void readAttributes(AttributeSet attr) {
        layers = new ArrayList<>();
        if (this.bitmapCache == null) this.bitmapCache = new WeakHashMap<>();
        if (attr != null) {
            TypedArray a = getContext().obtainStyledAttributes(attr, StrokeTextStyleable.ATTRS);
            if (a.hasValue(0)) {
                a.getDimensionPixelSize(1, 0);
                final int offsetX = a.getDimensionPixelOffset(2, 0);
                final int offsetY = a.getDimensionPixelOffset(3, 0);
                final int shadowColor = a.getColor(0, Color.BLACK);
                setBlurShadow(offsetX, offsetY, shadowColor);
            }
            if (a.hasValue(4)) {
                a.getDimensionPixelSize(5, 0);
                final int offsetX = a.getDimensionPixelOffset(6, 0);
                final int offsetY = a.getDimensionPixelOffset(7, 0);
                final int shadowColor = a.getColor(4, Color.BLACK);
                setShadow(offsetX, offsetY, shadowColor);
            }
            if (a.hasValue(13)) {
                a.getDimensionPixelSize(11, 1);
                final int strokeColor = a.getColor(13, Color.BLACK);
                Log.i("stroketext", " " + (float) a.getDimensionPixelSize(12, 10));
                final int join = a.getInt(14, 0);
                final Paint.Join j;
                switch (join) {
                    case 0:
                        j = Paint.Join.MITER;
                        break;
                    case 1:
                        j = Paint.Join.BEVEL;
                        break;
                    case 2:
                        j = Paint.Join.ROUND;
                        break;
                }
                // The current stroke width is kept; only the color comes from the attributes.
                setStroke(strokeWidth, strokeColor);
            }
            a.recycle();
        }
        if (layers.size() > 0 || foregroundDrawable != null) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public void setStroke(float strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor == 0 ? null : strokeColor;
        Log.i("stroketext", StringFormatter.newBuilder(" ").append(this.strokeColor).toString());
    }

    /**
     * onDraw sets the paint shader itself on every frame, either to null or to a gradient.
     */
    public void setTextTexture(Shader shader) {
        getPaint().clearShadowLayer();
        super.getPaint().setShader(shader);
    }

    @Override
    public void setTextColor(int color) {
        // Also clears the paint's shadow layer, so each color change made inside onDraw drops the
        // shadow of the previous pass.
        getPaint().clearShadowLayer();
        super.setTextColor(color);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    @SuppressLint("NewApi")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Captured before drawing is set, so these calls still reach the real getters.
        this.paddingCache = new int[]{
                this.getCompoundPaddingLeft(),
                this.getCompoundPaddingRight(),
                this.getCompoundPaddingTop(),
                this.getCompoundPaddingBottom()
        };
        this.drawing = true;

        getBackground();
        Drawable[] drawables = getCompoundDrawables();
        int textColor = getCurrentTextColor();

        // Removes the compound drawables for the remaining passes; the drawing flag stops the
        // invalidate and requestLayout this triggers from being scheduled.
        setCompoundDrawables(null, null, null, null);

        if (shadow != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                super.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            setShadowLayer(10, shadow.offsetX, shadow.offsetY, shadow.color);
            getPaint().setShader(null);
        } else {
            // A zero radius removes any shadow layer left from an earlier frame.
            setShadowLayer(0, 0, 0, 0);
        }
        super.onDraw(canvas);

        // The gradient spans one line height and repeats down the text. For a 40-pixel line, the
        // start color holds to 16 px, blends to the middle color by 24 px and to the end color at
        // 40 px, then restarts.
        if(gradientStart != 0 || gradientMiddle != 0 || gradientEnd != 0) {
            this.setPaintFlags(Paint.DITHER_FLAG);
            float height = getLineHeight();
            Shader textShader = new LinearGradient(0, 0, 0, height, new int[]{
                    gradientStart,
                    gradientMiddle,
                    gradientEnd
            }, new float[]{
                    0.4f,
                    0.6f,
                    1.0f
            }, Shader.TileMode.REPEAT);
            this.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            getPaint().clearShadowLayer();
            getPaint().setShader(textShader);
        } else {
            this.setPaintFlags(Paint.DITHER_FLAG);
            getPaint().setShader(null);
            this.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            // Restoring the color through the override also clears the shadow layer, so this pass
            // draws no second shadow.
            setTextColor(textColor);
        }
        super.onDraw(canvas);

        if (strokeStyle != null) {
            final Canvas strokeCanvas = new Canvas();
            final Paint paint = new Paint();
            paint.setColor(strokeStyle.color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth + 5);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setTypeface(getTypeface());
            paint.setTextSize(getTextSize());
            for (int i = 0; i < getLineCount(); i++) {
                // Line text is cut by the layout's start and end offsets, which include a trailing
                // line break.
                String lineText = getText().toString().substring(getLayout().getLineStart(i), getLayout().getLineEnd(i));
                Paint.FontMetrics fontMetrics = null;
                Rect lineBounds = new Rect();
                getLineBounds(i, lineBounds);
                fontMetrics = paint.getFontMetrics();
                // Lines other than the last put the baseline at line bottom + leading - descent,
                // for example 100 + 0 - 8 = 92; the last line subtracts the font's bottom metric
                // instead.
                if (i != getLineCount() - 1) {
                    canvas.drawText(lineText, getCompoundPaddingLeft() + getLayout().getLineLeft(i), lineBounds.bottom + fontMetrics.leading - fontMetrics.descent, paint);
                } else {
                    canvas.drawText(lineText, getCompoundPaddingLeft() + getLayout().getLineLeft(i), lineBounds.bottom + fontMetrics.leading - fontMetrics.bottom, paint);
                }
                super.onDraw(strokeCanvas);
            }
        }

        // The text is drawn in the blur color on an offscreen bitmap, then drawn again, offset and
        // blurred, with DST_OUT, which erases that area. What remains is composited onto the view
        // canvas.
        if (blurShadow != null) {
            // A size change gives a new key and so a new bitmap; a 200 by 80 view uses "200x80".
            String key = String.format("%dx%d", getWidth(), getHeight());
            Pair<Canvas, Bitmap> savedCache = bitmapCache.get(key);
            if (savedCache != null) {
                cacheCanvas = savedCache.first;
                cacheBitmap = savedCache.second;
            } else {
                cacheCanvas = new Canvas();
                cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                cacheCanvas.setBitmap(cacheBitmap);
                bitmapCache.put(key, new Pair<>(cacheCanvas, cacheBitmap));
            }
            TextPaint paint = getPaint();
            // The shader is saved and cleared so both offscreen copies use flat colors, and it is
            // restored below.
            Shader textShader = paint.getShader();
            paint.setShader(null);
            setTextColor(blurShadow.color);
            super.onDraw(cacheCanvas);
            // DST_OUT uses only the source alpha, so black simply gives the blurred cut full
            // coverage.
            setTextColor(Color.BLACK);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
            cacheCanvas.save();
            cacheCanvas.translate(blurShadow.offsetX, blurShadow.offsetY);
            super.onDraw(cacheCanvas);
            cacheCanvas.restore();
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
            // The shared bitmap is cleared after compositing so the next frame of the same size
            // starts empty.
            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            paint.setXfermode(null);
            paint.setMaskFilter(null);
            paint.setShader(textShader);
            setTextColor(textColor);
            setShadowLayer(0, 0, 0, 0);
        }
        // Puts back the drawables removed earlier, in left, top, right, bottom order, with their
        // bounds reset to intrinsic size.
        if (drawables != null) {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        drawing = false;
    }

    // Invalidation and layout requests are ignored while onDraw changes the paint state.
    @Override
    public void invalidate() {
        if (!drawing) {
            super.invalidate();
        }
    }

    @Override
    public void invalidate(int l, int t, int r, int b) {
        if (!drawing) {
            super.invalidate(l, t, r, b);
        }
    }

    @Override
    public void invalidate(Rect dirty) {
        if (!drawing) {
            super.invalidate(dirty);
        }
    }

    @Override
    public void postInvalidate() {
        if (!drawing) {
            super.postInvalidate();
        }
    }

    @Override
    public void postInvalidate(int left, int top, int right, int bottom) {
        if (!drawing) {
            super.postInvalidate(left, top, right, bottom);
        }
    }

    @Override
    public void requestLayout() {
        if (!drawing) {
            super.requestLayout();
        }
    }

    @Override
    public int getCompoundPaddingBottom() {
        // While drawing, the cached value is returned so that removing the compound drawables does
        // not shift the text mid-draw; the other three getters work the same way.
        return !drawing ? super.getCompoundPaddingBottom() : paddingCache[3];
    }

    @Override
    public int getCompoundPaddingLeft() {
        return !drawing ? super.getCompoundPaddingLeft() : paddingCache[0];
    }

    @Override
    public int getCompoundPaddingRight() {
        return !drawing ? super.getCompoundPaddingRight() : paddingCache[1];
    }

    @Override
    public int getCompoundPaddingTop() {
        return !drawing ? super.getCompoundPaddingTop() : paddingCache[2];
    }

    @Override
    public Drawable getForeground() {
        return foregroundDrawable != null ? new ColorDrawable(getCurrentTextColor()) : foregroundDrawable;
    }

    public void setForegroundDrawable(Drawable foreground) {
        this.foregroundDrawable = foreground;
    }
}
