/*
 * Implements a movable text sticker placed inside a parent RelativeLayout. It inflates a layout
 * that holds an auto-resizing text view and close, rotate, zoom and outline buttons. It then wires
 * touch listeners that drag, resize and rotate the whole view by changing its layout params and
 * rotation. Style setters keep colors, gradients, shadow and stroke in fields and push them to the
 * text view through applyTextStyle. A double tap opens the text keyboard activity from the hosting
 * WatermarkVideoActivity, and setFreeze stops all touch gestures and the close button.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlatra.videopename.R;
import com.lorlatra.videopename.StickerView.AutoResizeTextView;
import com.lorlatra.videopename.ui.TextKeyboardActivity;
import com.lorlatra.videopename.ui.WatermarkVideoActivity;

public class TextArtView extends RelativeLayout {

    /**
     * Smallest width or height, in pixels, that a zoom will set; a size at or below it is not
     * applied.
     */
    private static final int MIN_SIZE = 150;
    /**
     * While true, every touch listener returns true without acting, and close does nothing.
     */
    public boolean frozen;
    public int shadowDy;
    public int strokeColor;
    /**
     * Center of this view in the parent's coordinates, recorded when a rotation starts.
     */
    public int centerX;
    public int centerY;
    public int initialHeight;
    /**
     * Margins and size captured when a zoom starts; each zoom move is computed from them, not from
     * the previous move.
     */
    public float initialLeftMargin;
    public float initialTopMargin;
    public int initialWidth;
    public String language;
    public float opacity;
    public float startRotation;

    /**
     * Set on ACTION_DOWN by whichever gesture starts and read by its ACTION_MOVE: the raw touch
     * point for zoom, the touch point minus the margins for drag, and the offset from the center
     * for rotate.
     */
    public int touchOffsetX;
    public int touchOffsetY;

    public String fontPath, textColorValue;
    public AutoResizeTextView artTextView;
    public Button closeButton, rotateButton, zoomButton, outlineButton;

    public LayoutInflater inflater;
    public RelativeLayout rootLayout;
    public RelativeLayout parentLayout;

    public Context context;
    public OnCloseListener closeListener;
    public float strokeSize;
    /**
     * Gradient stops pushed to the text view by applyTextStyle; setColorText resets all three to
     * zero.
     */
    public int gradientTop;
    public int gradientCenter;
    public int gradientBottom;
    public int textColor;
    public int shadowDx;
    public int shadowColor;
    public WatermarkVideoActivity activity;

    public TextArtView(Context context) {
        super(context);
        opacity = 1.0F; // DEF: FULL OPACITY
        strokeSize = 1;
        gradientTop = 0;
        gradientCenter = 0;
        gradientBottom = 0;
        textColor = Color.parseColor("#ffff1744");
        shadowColor = 0;
        this.shadowDx = 5;
        this.shadowDy = 5;
        this.strokeColor = 0;
        frozen = false;

        // The cast means this view can only be built with a WatermarkVideoActivity as its context,
        // or it throws.
        activity = (WatermarkVideoActivity) context;

        this.context = context;

        rootLayout = this;
        centerX = centerY = touchOffsetX = touchOffsetY = 0;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_textart, this, true);

        // The view starts at 400 by 400 pixels; zoom later changes these params.
        LayoutParams layoutParms = new LayoutParams(400, 400);

        rootLayout.setLayoutParams(layoutParms);

        artTextView = findViewById(R.id.textviewart);

        artTextView.setText("Double Tap To Edit");
        artTextView.setTextColor(this.textColor);
        artTextView.setGravity(Gravity.CENTER);

        artTextView.setEnableSizeCache(true);
        artTextView.setTextSize(400);

        closeButton = findViewById(R.id.close);
        rotateButton = findViewById(R.id.rotate);
        zoomButton = findViewById(R.id.zoom);
        outlineButton = findViewById(R.id.outring);

        artTextView.setOnEditorActionListener(new TextArtView.EditorActionListener());

        // Dragging and the double tap are detected on the text itself, so the button handles get
        // their own listeners.
        artTextView.setOnTouchListener(new TextArtView.DragTouchListener(this));

        zoomButton.setOnTouchListener(new TextArtView.ZoomTouchListener());

        rotateButton.setOnTouchListener(new TextArtView.RotateTouchListener());

        closeButton.setOnClickListener(new CloseClickListener());
    }

    /**
     * Vertical centering is added to whatever horizontal gravity is passed in.
     */
    public void setTextGravity(int gravity) {
        artTextView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        // Fires this view's long-click handling after the change, as the font and style setters
        // here also do.
        rootLayout.performLongClick();
    }

    public float getStrokeWidth() {
        return artTextView.getStrokeWidth();
    }

    public void setFreeze(boolean frozen) {
        this.frozen = frozen;
    }

    public void setOnDoubleTapListener(TextArtDoubleTapListener li) {
    }


    public TextPaint getPaint() {
        return artTextView.getPaint();
    }


    public void setTypeface(Typeface typeface) {
        artTextView.setTypeface(typeface);
    }

    public void setFont(Typeface typeface) {
        artTextView.setTypeface(typeface);
        artTextView.adjustTextSize();
        rootLayout.performLongClick();
    }


    /**
     * Copies the stored gradient, shadow and stroke fields into the text view, then redraws it and
     * refits the text size. A zero shadow color clears the shadow instead of setting one.
     */
    public void applyTextStyle() {

        artTextView.gradientStart = gradientTop;
        artTextView.gradientMiddle = gradientCenter;
        artTextView.gradientEnd = gradientBottom;

        if (shadowColor != 0)
            artTextView.setShadow(shadowDx, shadowDy, shadowColor);
        else
            artTextView.shadow = null;

        // default stroke join
        Paint.Join strokeJoin = Paint.Join.MITER;
        // The stroke goes through setStroke and is also written directly to strokeWidth and
        // strokeStyle on the text view.
        artTextView.setStroke(strokeSize, strokeColor);
        artTextView.strokeWidth = strokeSize;
        artTextView.strokeStyle = new ShadowStrokeEditText.StrokeStyle(strokeColor);
        artTextView.invalidate();

        rootLayout.invalidate();
        artTextView.invalidate();
        artTextView.adjustTextSize();
        invalidate();
        rootLayout.performLongClick();

    }

    /**
     * A plain color clears all gradient stops before restyling, and the color is set on the text
     * view after applyTextStyle has run.
     */
    public void setColorText(int textColor) {
        this.textColor = textColor;
        this.gradientTop = 0;
        this.gradientCenter = 0;
        this.gradientBottom = 0;
        applyTextStyle();
        artTextView.setTextColor(this.textColor);
    }

    /**
     * Each gradient setter zeroes textColor and sets just one stop, so the other two stops keep
     * their earlier values.
     */
    public void setGradientTop(int gradientTop) {
        applyTextStyle();
        this.textColor = 0;
        this.gradientTop = gradientTop;
        applyTextStyle();

    }

    public void setGradientCenter(int gradientCenter) {
        applyTextStyle();
        this.textColor = 0;
        this.gradientCenter = gradientCenter;
        applyTextStyle();

    }

    public void setGradientBottom(int gradientBottom) {
        applyTextStyle();
        this.textColor = 0;
        this.gradientBottom = gradientBottom;
        applyTextStyle();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        applyTextStyle();
    }

    /**
     * Color zero removes the blur shadow. Any other color uses the same shadowDx and shadowDy
     * offsets as the outer shadow, 5 by 5 by default.
     */
    public void setInnerShadowColor(int color) {
        if(color == 0)
        {
            artTextView.blurShadow = null;
            artTextView.invalidate();
        }
        else
            artTextView.setBlurShadow(this.shadowDx, this.shadowDy, color);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        applyTextStyle();
    }

    public void setStrokeSize(float strokeSize) {
        this.strokeSize = strokeSize;
        applyTextStyle();
    }

    public String getFontType() {

        if (fontPath == null)
            return null;
        else
            return fontPath;
    }

    public String getText() {
        if (artTextView != null)
            return artTextView.getText().toString();
        else
            return null;
    }

    public String getTextColor() {
        return textColorValue;
    }

    public String getLanguage() {
        return this.language;
    }

    /**
     * The asset path is stored even without a text view; a path that cannot be loaded makes
     * createFromAsset throw.
     */
    public void setFontType(String filename) {
        fontPath = filename;
        if (artTextView != null) {
            artTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), filename));
        }

    }

    public void setText(String text) {
        if (artTextView != null)
            artTextView.setText(text);
    }

    /**
     * The raw string is stored before parsing, for getTextColor. It must be a form that
     * Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or it throws
     * IllegalArgumentException.
     */
    public void setTextColor(String color) {
        textColorValue = color;
        if (artTextView != null) {
            artTextView.setTextColor(Color.parseColor(color));
        }
    }

    public void setAlignment(int gravity) {
        if (artTextView != null) {
            artTextView.setGravity(gravity);
        }
    }

    /**
     * Replaces the current text with a placeholder chosen by language: gujarati and hindi each
     * have their own string, and any other value gets the English one. A null language throws,
     * because a switch on a String dereferences it.
     */
    public void setLanguage(String language) {
        this.language = language;
        switch (language) {
            case "gujarati":
                artTextView.setText("સંપાદિત કરવા માટે ડબલ ટેપ કરો");
                break;
            case "hindi":
                artTextView.setText("संपादित करने के लिए डबल टैप करें");
                break;
            default:
                artTextView.setText("Double Tap To Edit");
                break;
        }
    }

    /**
     * The decoded bitmap repeats in both directions across the text paint.
     */
    public void setTexture(int resource) {
        if (artTextView != null) {
            // Generate texture shader
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resource);
            BitmapShader textureShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // Draw on a software layer so the shader is applied
            artTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Apply texture shader on the paint
            artTextView.getPaint().setShader(textureShader);
        }
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.closeListener = onCloseListener;
    }

    public interface OnCloseListener {

    }

    public interface TextArtDoubleTapListener {

    }

    /**
     * Unless frozen, clicks the parent and then removes this view from it; the parent must be a
     * RelativeLayout, or the cast throws.
     */
    public class CloseClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (!frozen) {
                parentLayout = (RelativeLayout) getParent();
                parentLayout.performClick();
                parentLayout.removeView(rootLayout);
            }

        }
    }

    /**
     * Resizes the view around its own center while the zoom handle is dragged.
     */
    public class ZoomTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (frozen) return frozen;
            double r;
            int dx, dy;
            float angle;

            int eventAction = event.getAction();
            int X = (int) event.getRawX();
            int Y = (int) event.getRawY();

            LayoutParams parms = (LayoutParams) rootLayout.getLayoutParams();

            switch (eventAction) {

                case MotionEvent.ACTION_DOWN:
                    touchOffsetX = X;
                    touchOffsetY = Y;
                    initialWidth = rootLayout.getWidth();
                    initialHeight = rootLayout.getHeight();

                    int[] location = new int[2];
                    rootLayout.getLocationOnScreen(location);

                    initialLeftMargin = parms.leftMargin;
                    initialTopMargin = parms.topMargin;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Angle of the drag from its starting point, in degrees, mapped into 0 to 360.
                    angle = (float) Math.toDegrees(Math.atan2(Y - touchOffsetY, X - touchOffsetX));
                    if (angle < 0) {
                        angle =  360f + angle;
                    }
                    int extraW = (X - touchOffsetX);
                    int extraH = (Y - touchOffsetY);
                    r = Math.sqrt((extraW * extraW) + (extraH * extraH));

                    // Subtracting the view's rotation projects the drag onto the view's own axes.
                    // Example: with rotation 90, a drag 50 px straight down (angle 90) gives
                    // extraW 50 and extraH 0, so the view widens.
                    double projection = Math.cos(Math.toRadians(angle - rootLayout.getRotation()));
                    extraW = (int) (r * projection);

                    projection = Math.sin(Math.toRadians(angle - rootLayout.getRotation()));
                    extraH = (int) (r * projection);

                    // Growing by twice the drag while moving the margin back by once the drag
                    // keeps the center in place. Example: width 400 at left margin 100 with extraW
                    // 30 gives width 460 at margin 70, and the center stays at 300.
                    dx = extraW * 2;
                    dy = extraH * 2;

                    int w = initialWidth + dx;
                    int h = initialHeight + dy;

                    // Each axis is checked on its own; a width or height at or below MIN_SIZE
                    // leaves that axis at its previous params.
                    if (w > MIN_SIZE) {
                        parms.width = w;
                        parms.leftMargin = (int) (initialLeftMargin - extraW);
                    }
                    if (h > MIN_SIZE) {
                        parms.height = h;
                        parms.topMargin = (int) (initialTopMargin - extraH);
                    }

                    rootLayout.setLayoutParams(parms);
                    rootLayout.invalidate();

                    break;

                case MotionEvent.ACTION_UP:
                    break;
                default:
                    break;
            }
            rootLayout.invalidate();
            // Runs on every event, down and up included, so the text refits the current box.
            artTextView.adjustTextSize();
            artTextView.invalidate();
            invalidate();
            return true;
        }
    }

    /**
     * Rotates the view about its center by the angle the finger sweeps around that center,
     * measured in the parent's coordinates.
     */
    public class RotateTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (frozen) return frozen;
            int cX, cY, angle;
            int Xc = 0;
            int Yc = 0;
            LayoutParams layoutParms = (LayoutParams) rootLayout.getLayoutParams();

            parentLayout = (RelativeLayout) getParent();

            int X, Y;

            int[] location = new int[2];
            parentLayout.getLocationOnScreen(location);
            X = (int) event.getRawX() - location[0];
            Y = (int) event.getRawY() - location[1];
            int action = event.getAction();

            switch (action) {

                case MotionEvent.ACTION_DOWN:
                    //Begin rotate
                    startRotation = rootLayout.getRotation();


                    // The center comes from the margins plus half the current size, in the same
                    // parent coordinates as X and Y.
                    centerX = layoutParms.leftMargin + getWidth() / 2;
                    centerY = layoutParms.topMargin + getHeight() / 2;

                    touchOffsetX = X - centerX;
                    // Y is taken as center minus touch, so the y axis points up, as atan2 expects.
                    touchOffsetY = centerY - Y;

                    break;

                case MotionEvent.ACTION_MOVE:

                    Xc = touchOffsetX; // Start finger position relative to the center, X-coordinate
                    Yc = touchOffsetY; // Start finger position relative to the center, Y-coordinate
                    cX = X - centerX; // Center to Finger, X-coordinate
                    cY = centerY - Y; // Center to Finger, Y-coordinate

                    // Start angle minus current angle gives a clockwise turn, the same sense as
                    // View rotation, then negatives are moved into 0 to 359. Example: starting
                    // right of center (0 degrees) and moving directly below it (-90 degrees) gives
                    // 90, a quarter turn clockwise.
                    angle = (int) (Math.toDegrees(Math.atan2(Yc, Xc)) - Math.toDegrees(Math.atan2(cY, cX)));
                    if (angle < 0) {
                        angle += 360;
                    }

                    rootLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    // Each move adds to the rotation captured at ACTION_DOWN instead of the
                    // previous move, so the angle is absolute for the gesture, and the sum wraps
                    // below 360.
                    rootLayout.setRotation((startRotation + angle) % 360f);


                    break;

                default:
                    break;
            }
            rootLayout.invalidate();
            artTextView.invalidate();
            artTextView.adjustTextSize();
            return true;
        }
    }

    /**
     * Moves the view by changing its margins, and passes each event to a GestureDetector that
     * turns a double tap into text editing.
     */
    public class DragTouchListener implements OnTouchListener {
        private final GestureDetector gestureDetector;

        public DragTouchListener(TextArtView view) {
            gestureDetector = new GestureDetector(view.context, new DoubleTapListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (frozen) return frozen;
            LayoutParams parms = (LayoutParams) rootLayout.getLayoutParams();

            // While the text view has focus the event is left to it: nothing moves, and the
            // detector never sees the event.
            if (artTextView.isFocused() == true) {
                return false;
            }
            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // A touch down clicks this view and shows all four handle buttons.
                    rootLayout.performClick();

                    closeButton.setVisibility(View.VISIBLE);
                    rotateButton.setVisibility(View.VISIBLE);
                    zoomButton.setVisibility(View.VISIBLE);
                    outlineButton.setVisibility(View.VISIBLE);

                    // Stores the touch point relative to the margins, so on a move the margin
                    // becomes the raw position minus this offset and the view follows the finger
                    // without a jump.
                    touchOffsetX = (int) (event.getRawX() - parms.leftMargin);
                    touchOffsetY = (int) (event.getRawY() - parms.topMargin);

                    break;

                case MotionEvent.ACTION_MOVE:

                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();

                    parentLayout = (RelativeLayout) getParent();
                    // A new margin is accepted only between minus two thirds of the size and the
                    // parent size minus one third, which keeps about a third of the view inside
                    // the parent on each axis. Example: width 300 in a 1000 px parent allows left
                    // margins from -199 to 899.
                    if ((x - touchOffsetX) > (-(rootLayout.getWidth() * 2 / 3)) && x - touchOffsetX < parentLayout.getWidth() - rootLayout.getWidth() / 3)
                        parms.leftMargin = x - touchOffsetX;
                    if ((y - touchOffsetY) > (-(rootLayout.getHeight() * 2 / 3)) && (y - touchOffsetY < parentLayout.getHeight() - rootLayout.getHeight() / 3))
                        parms.topMargin = y - touchOffsetY;

                    parms.rightMargin = -1000;
                    parms.bottomMargin = -1000;

                    rootLayout.setLayoutParams(parms);
                    break;

            }
            rootLayout.invalidate();
            // The result is whatever the detector reports, so an event it does not handle also
            // reaches the text view's own touch handling.
            return gestureDetector.onTouchEvent(event);
        }

        public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Prepares the activity for editing, then opens the text keyboard screen with
                // request code 999; returning false leaves the event unconsumed.
                WatermarkVideoActivity.prepareTextEdit(activity);
                activity.startActivityForResult(new Intent(activity, TextKeyboardActivity.class), 999);
                return false;
            }
        }


    }

    /**
     * Consumes no editor action, so the text view keeps its default handling.
     */
    public class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return false;
        }
    }


}
