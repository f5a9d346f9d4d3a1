package com.lorlatra.videopename.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.TextArtView;
import com.VideoExportTask;
import com.VideoListAdapter;
import com.WatermarkDialogClickListener;
import com.lorlatra.videopename.R;
import com.lorlatra.videopename.VideoTrim.view.TimeLineView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The text-on-video editor: a preview of EXTRA_VIDEO_PATH with its timeline and time labels, and
 * text stickers on an overlay that covers the video's frame. Done saves the video with the
 * stickers burnt in.
 */
public class WatermarkVideoActivity extends AppCompatActivity {

    public String videoPath;
    public MediaPlayer mediaPlayer;
    public int duration;
    public int currentPosition;
    public boolean isPaused;

    public RelativeLayout previewLayout;
    public TextureView textureView;
    // The stickers' parent, kept to the video's frame by startPreview.
    public RelativeLayout overlayLayout;
    public TimeLineView timeLineView;
    // Elapsed time
    public TextView elapsedTimeText;
    // Remaining time, with a leading minus sign
    public TextView remainingTimeText;
    public Button playButton;
    public Button addTextButton;
    public TextArtView currentSticker;

    public ProgressDialog progressDialog;
    public File outputFile;

    // The text dialog and its views, set by WatermarkDialogClickListener.
    public Dialog dialog;
    public InputMethodManager inputMethodManager;
    public EditText editText;
    public LinearLayout fontListLayout;
    public GridView fontGrid;
    public LinearLayout colorListLayout;
    public GridView colorGrid;
    public ImageView keyboardButton, fontStyleButton, colorButton, gravityButton, doneButton;

    public final Runnable positionUpdater = new PositionUpdater();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermarkvideo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        videoPath = getIntent().getStringExtra("EXTRA_VIDEO_PATH");

        previewLayout = findViewById(R.id.previewLayout);
        textureView = findViewById(R.id.textureView);
        overlayLayout = findViewById(R.id.overlayLayout);
        timeLineView = findViewById(R.id.timeLineView);
        elapsedTimeText = findViewById(R.id.timeTextView);
        remainingTimeText = findViewById(R.id.timeText);
        playButton = findViewById(R.id.playButton);
        addTextButton = findViewById(R.id.addTextButton);

        textureView.setSurfaceTextureListener(new PreviewSurfaceListener());
        overlayLayout.setOnClickListener(new SelectClickListener());
        playButton.setOnClickListener(new PlayClickListener());
        addTextButton.setOnClickListener(new WatermarkDialogClickListener(this));

        // The texture has no surface yet; PreviewSurfaceListener attaches it when it comes.
        new VideoPreparer(this, false).run();
    }

    /**
     * Fits the video's frame into the preview area, keeping its aspect ratio, with the overlay on
     * the same rectangle, and starts playing. The player reports a size of 0 while it is unknown;
     * then both keep the whole area.
     */
    public void startPreview() {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        if (videoWidth > 0 && videoHeight > 0) {
            float scale = Math.min(previewLayout.getWidth() / (float) videoWidth,
                    previewLayout.getHeight() / (float) videoHeight);
            for (View view : Arrays.asList(textureView, overlayLayout)) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = Math.round(videoWidth * scale);
                params.height = Math.round(videoHeight * scale);
                view.setLayoutParams(params);
            }
        }
        mediaPlayer.setLooping(true);
        playVideo();
    }

    public void updateControls() {
        playButton.setText(isPaused ? R.string.editor_play : R.string.editor_pause);
    }

    public void setPosition(int position) {
        currentPosition = position;
        elapsedTimeText.setText(VideoListAdapter.formatDuration(position));
        remainingTimeText.setText("-" + VideoListAdapter.formatDuration(duration - position));
    }

    public void playVideo() {
        mediaPlayer.start();
        isPaused = false;
        updateControls();
        // One chain of label updates at a time.
        previewLayout.removeCallbacks(positionUpdater);
        previewLayout.post(positionUpdater);
    }

    public void pauseVideo() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        isPaused = true;
        setPosition(mediaPlayer.getCurrentPosition());
        updateControls();
    }

    /**
     * Run before the keyboard screen opens for a sticker's text: the preview stops meanwhile.
     */
    public static void prepareTextEdit(WatermarkVideoActivity activity) {
        activity.pauseVideo();
    }

    /**
     * The text dialog's colour choices, as "#rrggbb".
     */
    public static ArrayList<String> getColors() {
        return new ArrayList<>(Arrays.asList(
                "#ffffff", "#000000", "#9e9e9e", "#795548", "#f44336", "#ff1744",
                "#e91e63", "#9c27b0", "#673ab7", "#3f51b5", "#2196f3", "#03a9f4",
                "#00bcd4", "#009688", "#4caf50", "#8bc34a", "#cddc39", "#ffeb3b",
                "#ffc107", "#ff9800", "#ff5722", "#ffd700", "#c0c0c0", "#00e5ff"));
    }

    /**
     * Shows the controls of the tapped sticker only; a tap on the overlay itself hides them all.
     */
    public void selectSticker(View selected) {
        currentSticker = selected == overlayLayout ? null : (TextArtView) selected;
        for (int i = 0; i < overlayLayout.getChildCount(); i++) {
            TextArtView sticker = (TextArtView) overlayLayout.getChildAt(i);
            int visibility = sticker == selected ? View.VISIBLE : View.INVISIBLE;
            sticker.closeButton.setVisibility(visibility);
            sticker.rotateButton.setVisibility(visibility);
            sticker.zoomButton.setVisibility(visibility);
            sticker.outlineButton.setVisibility(visibility);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999: the keyboard screen, opened by a double tap on currentSticker.
        if (requestCode == 999 && resultCode == RESULT_OK && currentSticker != null) {
            currentSticker.setText(data.getStringExtra("text"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.done) {
            pauseVideo();
            // No sticker controls in the saved video.
            selectSticker(overlayLayout);
            new VideoExportTask(this).start();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            pauseVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public class PlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isPaused) {
                playVideo();
            } else {
                pauseVideo();
            }
        }
    }

    /**
     * Selects the clicked view: set on the overlay and on every sticker.
     */
    public class SelectClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            selectSticker(v);
        }
    }

    /**
     * Moves the time labels along every 100 ms until the video is paused.
     */
    public class PositionUpdater implements Runnable {
        @Override
        public void run() {
            if (!isPaused) {
                setPosition(mediaPlayer.getCurrentPosition());
                previewLayout.postDelayed(this, 100);
            }
        }
    }

    public class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(new Surface(surface));
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }
}
