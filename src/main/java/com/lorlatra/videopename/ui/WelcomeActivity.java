/*
 * Splash screen that shows a loading indicator, animates a fixed headline, then cycles through the
 * titles array every 800 ms, and after 4 seconds opens AlphaStartActivity and finishes. Both
 * delayed jobs run on one Handler, which is why back press and onDestroy remove callbacks from it.
 */
package com.lorlatra.videopename.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.lorlatra.videopename.CustomText.ScaleTextView;
import com.lorlatra.videopename.R;

public class WelcomeActivity extends Activity {
    public Handler handler;
    public Runnable navigateRunnable;
    public int currentIndex;

    public String[] titles = {"Watermark Video", "Shayari on Video", "Name On Video", "Photo on Video",
            "SnapText on Video", "Stikers on Video", "Watermark Video", "Logo Removal"};
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Drops the pending navigation so AlphaStartActivity does not open after the user has
        // already left.
        handler.removeCallbacks(navigateRunnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        findViewById(R.id.loading).setVisibility(View.VISIBLE);


        handler = new Handler();
        navigateRunnable = new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WelcomeActivity.this, AlphaStartActivity.class));
                finish();

            }
        };

        handler.postDelayed(navigateRunnable, 4000l);




final ScaleTextView titleView=findViewById(R.id.textview);

titleView.animateText("Video Pe Name Likhe");




        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reposts itself before animating, so the cycle continues until onDestroy clears
                // the handler; after the last of the 8 titles the index wraps back to 0.
                handler.postDelayed(this,800l);
                if (currentIndex < titles.length) {


                    titleView.animateText(titles[currentIndex++]);
                } else {
                    currentIndex = 0;
                    titleView.animateText(titles[currentIndex++]);
                }
            }

        },800l);




























    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including the self-reposting
        // title loop.
        handler.removeCallbacksAndMessages(null);
    }


}
