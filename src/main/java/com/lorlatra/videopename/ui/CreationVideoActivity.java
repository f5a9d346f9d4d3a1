/*
 * Lists video files that are larger than 1 KB from a folder named after the app under external
 * storage, newest-first by reversing listing order. onCreate checks or requests storage
 * permission, builds the list and hands it to VideoListAdapter. prepareVideoFolder creates the
 * folder and, once the adapter exists, rebuilds the same list into it. A permission grant through
 * onRequestPermissionsResult calls prepareVideoFolder again. A banner's load callbacks show and
 * hide a loading view.
 */
package com.lorlatra.videopename.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.VideoListAdapter;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.AdLoadingListener;
import com.lorlatra.videopename.R;
import com.lorlatra.videopename.Views.CustomAdMobBanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Activity for showing created videos...
 */
public class CreationVideoActivity extends AppCompatActivity {

    /**
     * Static, so it holds a reference to this activity's view after the activity is gone.
     */
    public static ListView videoListView;
    public VideoListAdapter videoAdapter;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public int PERMISSION_REQUEST_CODE = 4;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creationvideo);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Creation");

        // Below API 23, storage permissions come from the manifest at install, so the folder can
        // be prepared right away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            prepareVideoFolder();
        } else {
            // Both permissions must already be granted; otherwise both are requested, and the
            // result arrives in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Called before videoAdapter is assigned, so it only creates the folder; the list
                // itself is built a few lines below.
                prepareVideoFolder();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            }
        }

        videoListView = findViewById(R.id.video_list);

        String folder_main = "/" + getResources().getString(R.string.app_name);
        ArrayList<String> creation_list = new ArrayList<String>();
        File f = new File(Environment.getExternalStorageDirectory(), folder_main);

        File[] list = f.listFiles();
        // listFiles returns null when the folder is missing or unreadable, and the list then stays
        // empty.
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                if (list[i].isFile()) {
                    System.out.println("File " + list[i].getName());
                    // Uses contains rather than endsWith, so a name like "clip.mp4.tmp" also
                    // matches.
                    if ((list[i].getName().contains(".mp4") || (list[i].getName().contains(".avi") || (list[i].getName().contains(".mkv") || (list[i].getName().contains(".vob")))))) {
                        String path = list[i].getPath().toString();
                        File file = new File(path);
                        // Files of 1024 bytes or less are left out.
                        if (file.length() > 1024L) {
                            creation_list.add(list[i].getPath());
                        }
                    }

                } else if (list[i].isDirectory()) {
                    System.out.println("Directory " + list[i].getName());
                }
            }
            // Reverses the order that listFiles returned; the platform does not promise that order
            // is sorted.
            Collections.reverse(creation_list);
        }
        videoAdapter = new VideoListAdapter(this, creation_list);
        videoListView.setAdapter(videoAdapter);
        // An empty list still gets an adapter, so the ListView is empty rather than unset.
        if (creation_list.isEmpty()) {
            Toast.makeText(this, "NO Videos Found", Toast.LENGTH_SHORT).show();
        }


        CustomAdMobBanner banner = findViewById(R.id.dAdLoadContent);
        // The banner's loading callbacks show the dLoading view while an ad loads and hide it
        // afterwards.
        banner.setLoading(new AdLoadingListener() {
            @Override
            public void onLoadFinished() {
                findViewById(R.id.dLoading).setVisibility(View.GONE);
            }

            @Override
            public void onLoadStarted() {
                findViewById(R.id.dLoading).setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Creates the folder if needed, then rescans it with the same filter and order as onCreate.
     * The new list replaces the adapter's data only when the adapter already exists.
     */
    public void prepareVideoFolder() {

        String folder_main = "/" + getResources().getString(R.string.app_name);
        File f = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), folder_main);

        if (!f.exists()) {

            f.mkdirs();
            // mkdirs may fail, for example without permission, so exists() is checked again to log
            // the outcome.
            if (f.exists()) {
                Log.v("Done directory ", "Path - " + folder_main);
            } else {
                Log.e("Problem :: ", "Problem creating Image folder");

            }
        }

        String folderName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                getResources().getString(R.string.app_name) + "/";
        File file_path = new File(folderName);
        ArrayList<String> creation_list = new ArrayList<String>();
        File[] list = file_path.listFiles();
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                if (list[i].isFile()) {

                    System.out.println("File " + list[i].getName());
                    if ((list[i].getName().contains(".mp4") || (list[i].getName().contains(".avi") || (list[i].getName().contains(".mkv") || (list[i].getName().contains(".vob")))))) {
                        String path = list[i].getPath().toString();
                        File file = new File(path);
                        if (file.length() > 1024L) {
                            creation_list.add(list[i].getPath());
                        }
                    }

                } else if (list[i].isDirectory()) {
                    System.out.println("Directory " + list[i].getName());
                }
            }
            Collections.reverse(creation_list);
        }
        // Null during the first call from onCreate, which builds the list itself afterwards.
        if (videoAdapter != null) {
            // Replaces the adapter's path list and redraws the ListView.
            videoAdapter.videoPaths = creation_list;
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                // Up navigation behaves like the back button.
                onBackPressed();
            }
            break;
        }
        return true;
    }


    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Requires two results and checks only the first, the write permission, before
            // rescanning.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prepareVideoFolder();
            } else {
                Toast.makeText(this, "Permission Not Granted", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
