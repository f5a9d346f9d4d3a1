/*
 * Drives the watermark editor under Robolectric on a path known only to the shadows, which report
 * an 83 s clip. open builds the screen and drains the main looper. addText goes through the
 * add-text dialog and returns the last child of overlayLayout, which is the sticker just added.
 * The tests cover the time labels during playback, the dialog's font, colour and gravity choices,
 * editing a sticker's text on the keyboard screen by double tap, dragging, resizing and closing
 * stickers, and what TextArtView's stroke, gradient and inner-shadow passes draw.
 */
package com.lorlatra.videopename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.FontAdapter;
import com.TextArtView;
import com.lorlatra.videopename.ui.TextKeyboardActivity;
import com.lorlatra.videopename.ui.WatermarkVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WatermarkVideoActivityTest {
    /**
     * No file exists at this path; the media player and retriever answer from the info registered
     * in open.
     */
    private static final String PATH = "/sdcard/clip.mp4";

    private WatermarkVideoActivity open() {
        DataSource source = DataSource.toDataSource(PATH);
        // 83000 ms is 1 min 23 s, which is where the -01:23 label comes from.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(83000, 0));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "83000");
        WatermarkVideoActivity activity = Robolectric.buildActivity(WatermarkVideoActivity.class,
                new Intent().putExtra("EXTRA_VIDEO_PATH", PATH)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private TextArtView addText(WatermarkVideoActivity activity, String text) {
        activity.addTextButton.performClick();
        activity.editText.setText(text);
        activity.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on each new sticker being appended as the last child of the overlay.
        return (TextArtView) activity.overlayLayout.getChildAt(activity.overlayLayout.getChildCount() - 1);
    }

    private static boolean touch(View view, long time, int action, float x, float y) {
        // The down time and the event time are the same, and the meta state is 0.
        return view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    @Test
    public void opensWithTimeLabelsAndPlaysAndPauses() {
        WatermarkVideoActivity activity = open();
        assertEquals("00:00", activity.elapsedTimeText.getText().toString());
        assertEquals("-01:23", activity.remainingTimeText.getText().toString());
        assertTrue(activity.mediaPlayer.isPlaying());

        // With the position past 2 s, elapsed rounds down to 00:02. The time left is then under 81
        // s, so it shows -01:20, and the two labels do not add up to 83.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals("00:02", activity.elapsedTimeText.getText().toString());
        assertEquals("-01:20", activity.remainingTimeText.getText().toString());

        activity.playButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        // Pausing switches the button's text to Play.
        assertEquals("Play", activity.playButton.getText().toString());
        activity.playButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void dialogDoneAddsStyledSticker() {
        WatermarkVideoActivity activity = open();
        activity.addTextButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The font list stays hidden until the font style button is pressed.
        assertEquals(View.GONE, activity.fontListLayout.getVisibility());
        activity.editText.setText("Hello");

        activity.fontStyleButton.performClick();
        assertEquals(View.VISIBLE, activity.fontListLayout.getVisibility());
        // Looks the font up by file name so that the test does not depend on the adapter's order.
        int serif = Arrays.asList(((FontAdapter) activity.fontGrid.getAdapter()).fonts).indexOf("DejaVuSerif-Bold.ttf");
        activity.fontGrid.performItemClick(null, serif, serif);
        // The colour button hides the font list and shows the colour list.
        activity.colorButton.performClick();
        assertEquals(View.GONE, activity.fontListLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.colorListLayout.getVisibility());
        // Picks the fifth colour, which is checked against getColors().get(4) once the sticker
        // exists.
        activity.colorGrid.performItemClick(null, 4, 4);
        // One press of the gravity button results in START | CENTER_VERTICAL below.
        activity.gravityButton.performClick();
        activity.keyboardButton.performClick();
        assertEquals(View.GONE, activity.colorListLayout.getVisibility());
        activity.doneButton.performClick();

        assertFalse(dialog.isShowing());
        TextArtView sticker = (TextArtView) activity.overlayLayout.getChildAt(0);
        assertEquals("Hello", sticker.getText());
        // ShadowTypeface records the asset path, so the family name is the fonts/ folder plus the
        // chosen file.
        assertEquals("fonts/DejaVuSerif-Bold.ttf", ((ShadowTypeface) Shadow.extract(sticker.artTextView.getTypeface()))
                .getFontDescription().getFamilyName());
        assertEquals(Color.parseColor(WatermarkVideoActivity.getColors().get(4)), sticker.artTextView.getCurrentTextColor());
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, sticker.artTextView.getGravity());
    }

    @Test
    public void doubleTapEditsTheStickerTextOnTheKeyboardScreen() {
        WatermarkVideoActivity activity = open();
        TextArtView sticker = addText(activity, "Hello");
        long time = SystemClock.uptimeMillis();
        // Down, up 50 ms later, then a second down at 150 ms, close enough in time and place to
        // count as a double tap.
        touch(sticker.artTextView, time, MotionEvent.ACTION_DOWN, 50, 50);
        touch(sticker.artTextView, time + 50, MotionEvent.ACTION_UP, 50, 50);
        touch(sticker.artTextView, time + 150, MotionEvent.ACTION_DOWN, 50, 50);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(999, started.requestCode);
        assertEquals(TextKeyboardActivity.class.getName(), started.intent.getComponent().getClassName());
        // The editor marks itself paused when it opens the keyboard screen for the sticker.
        assertTrue(activity.isPaused);

        // Built with the intent the editor sent, so the keyboard screen gets the editor's extras.
        TextKeyboardActivity keyboard = Robolectric.buildActivity(TextKeyboardActivity.class, started.intent).setup().get();
        keyboard.editText.setText("Bonjour");
        shadowOf(keyboard).clickMenuItem(R.id.done);
        assertTrue(keyboard.isFinishing());
        // Delivers the keyboard's result to the editor as onActivityResult would.
        shadowOf(activity).receiveResult(started.intent, shadowOf(keyboard).getResultCode(), shadowOf(keyboard).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(keyboard).getResultCode());
        assertEquals("Bonjour", sticker.getText());
    }

    @Test
    public void stickerDragsZoomsAndCloses() {
        WatermarkVideoActivity activity = open();
        TextArtView first = addText(activity, "One");
        TextArtView second = addText(activity, "Two");
        // Adding the second sticker leaves the first with its close button hidden.
        assertEquals(View.INVISIBLE, first.closeButton.getVisibility());

        long time = SystemClock.uptimeMillis();
        touch(first.artTextView, time, MotionEvent.ACTION_DOWN, 100, 100);
        // A move of (30, 20) from the down point shifts the margins by the same amounts from 0,
        // selects the first sticker and shows only its close button.
        touch(first.artTextView, time + 500, MotionEvent.ACTION_MOVE, 130, 120);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) first.getLayoutParams();
        assertEquals(30, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertSame(first, activity.currentSticker);
        assertEquals(View.VISIBLE, first.closeButton.getVisibility());
        assertEquals(View.INVISIBLE, second.closeButton.getVisibility());

        int width = first.getWidth();
        touch(first.zoomButton, time + 600, MotionEvent.ACTION_DOWN, 300, 300);
        touch(first.zoomButton, time + 700, MotionEvent.ACTION_MOVE, 330, 300);
        // A 30 px drag on the zoom button widens the sticker by 60, and leftMargin drops from 30
        // to 0, so it grows equally on both sides.
        assertEquals(width + 60, params.width);
        assertEquals(0, params.leftMargin);

        // Turned a quarter: a drag of (-30, -40) is 30 along the sticker's height.
        first.setRotation(90);
        int height = first.getHeight();
        touch(first.zoomButton, time + 800, MotionEvent.ACTION_DOWN, 300, 300);
        touch(first.zoomButton, time + 900, MotionEvent.ACTION_MOVE, 270, 260);
        // The 30 px along the height again doubles to 60, with 1 px allowed for rounding after the
        // rotation.
        assertEquals(height + 60, params.height, 1);

        first.closeButton.performClick();
        // Closing removes only that sticker and clears currentSticker.
        assertEquals(1, activity.overlayLayout.getChildCount());
        assertSame(second, activity.overlayLayout.getChildAt(0));
        assertNull(activity.currentSticker);
    }

    @Test
    public void strokeAndGradientPassesReachThePaint() {
        TextArtView sticker = addText(open(), "Hello");
        sticker.setStrokeColor(Color.BLUE);
        // A stroke size of 4 appears as a paint stroke width of 9 in the assertion below.
        sticker.setStrokeSize(4);
        sticker.setGradientTop(Color.RED);
        sticker.setGradientBottom(Color.YELLOW);
        List<Paint> strokes = new ArrayList<>();
        List<Float> strokeX = new ArrayList<>();
        // The canvas records each stroke-style drawText call. It copies the paint because the view
        // may change the same Paint object after drawing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getStyle() == Paint.Style.STROKE) {
                    strokes.add(new Paint(paint));
                    strokeX.add(x);
                }
                super.drawText(text, x, y, paint);
            }
        };
        sticker.artTextView.draw(canvas);
        assertEquals(Color.BLUE, strokes.get(0).getColor());
        assertEquals(9f, strokes.get(0).getStrokeWidth(), 0f);
        // The outline starts where the text does, after the field's left padding.
        assertTrue(sticker.artTextView.getCompoundPaddingLeft() > 0);
        // The outline's x must equal the left compound padding plus the first line's left edge.
        assertEquals(sticker.artTextView.getCompoundPaddingLeft() + sticker.artTextView.getLayout().getLineLeft(0),
                strokeX.get(0), 0f);
        // Setting gradient colours puts a LinearGradient shader on the sticker's paint.
        assertTrue(sticker.getPaint().getShader() instanceof LinearGradient);

        // A plain text colour removes the shader and sets the colour directly.
        sticker.setColorText(Color.GREEN);
        sticker.artTextView.draw(canvas);
        assertNull(sticker.getPaint().getShader());
        assertEquals(Color.GREEN, sticker.artTextView.getCurrentTextColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void innerShadowKeepsItsColourOverAGradient() {
        TextArtView sticker = addText(open(), "Hello");
        // An all-red gradient means any pixel with green above 200 and red below 50 must come from
        // the inner shadow.
        sticker.setGradientTop(Color.RED);
        sticker.setGradientCenter(Color.RED);
        sticker.setGradientBottom(Color.RED);
        sticker.setInnerShadowColor(Color.GREEN);
        // The bitmap matches the view's laid-out size, so the whole view is drawn into it.
        Bitmap bitmap = Bitmap.createBitmap(sticker.artTextView.getWidth(), sticker.artTextView.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.artTextView.draw(new Canvas(bitmap));
        int green = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.green(pixel) > 200 && Color.red(pixel) < 50) {
                    green++;
                }
            }
        }
        assertTrue(green > 0);
        assertTrue(sticker.getPaint().getShader() instanceof LinearGradient);
    }
}
