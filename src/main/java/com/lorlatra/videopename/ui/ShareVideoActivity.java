/*
 * The "outputvideo" path plays in a VideoView as soon as the screen opens. The share button sends
 * that file through a content URI from the app's FileProvider, and the rectangle banner's outcome
 * hides the loading view.
 */
package com.lorlatra.videopename.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lorlatra.videopename.R;
import com.lorlatra.videopename.Views.CustomRectangleAdMobBanner;
import com.lorlatra.videopename.Views.DViews.DHeartShapeView;

import java.io.File;

/**
 * Plays the saved video from the "outputvideo" extra, shares it, and floats a heart per tap.
 */
public class ShareVideoActivity extends AppCompatActivity {

    public String videoPath;
    public VideoView videoView;
    public DHeartShapeView heartView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharevideo);

        // The same path backs playback and sharing.
        videoPath = getIntent().getStringExtra("outputvideo");
        videoView = findViewById(R.id.shareVideoView);
        videoView.setVideoPath(videoPath);
        videoView.start();

        heartView = findViewById(R.id.heartView);
        heartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heartView.addHeart();
            }
        });

        findViewById(R.id.shareButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                // The authority must match a provider declared for the package, and the file must
                // lie under one of that provider's paths, or getUriForFile throws.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareVideoActivity.this,
                        getPackageName() + ".provider", new File(videoPath)));
                // The receiving app can read the content URI only with this grant.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share Video using"));
            }
        });

        // The loading view goes once the banner has loaded or failed.
        CustomRectangleAdMobBanner banner = findViewById(R.id.rectangleBanner);
        // Both outcomes hide the loading view, so it never outlasts the banner's load.
        banner.bannerListener = new CustomRectangleAdMobBanner.BannerListener() {
            @Override
            public void onFailed() {
                findViewById(R.id.dLoading).setVisibility(View.GONE);
            }

            @Override
            public void onLoaded() {
                findViewById(R.id.dLoading).setVisibility(View.GONE);
            }
        };
    }
}
