/*
 * Runs the start screen: a two-page ViewPager, once-per-process ad SDK setup, an app list fetched
 * from a feed, and back-press handling. onResume starts FetchAppListTask only when the static main
 * list is empty and no earlier fetch is still running. The task clears the lists on the UI thread,
 * downloads the feed in the background, hands it to AppListResponseHandler, then refreshes
 * ListFragment. saveAppList and loadAppList store lists as Gson JSON in default SharedPreferences.
 * onBackPressed uses whether the back list was saved to decide between switching to page 1 and the
 * two-press exit of confirmExit.
 */
package com.lorlatra.videopename.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import com.SplashPagerAdapter;
import com.google.gson.JsonSyntaxException;
import com.AppItem;
import com.InitCompleteTask;
import com.google.gson.reflect.TypeToken;
import com.facebook.ads.AudienceNetworkAds;
import com.MobileAdsSettingManager;
import com.google.gson.stream.JsonReader;
import com.UnavailableInitializationStatus;
import com.google.gson.stream.JsonToken;
import com.RemoteWrapper;
import com.google.gson.stream.MalformedJsonException;
import com.StreamUtil;
import com.SplashPageChangeListener;
import com.AppListResponseHandler;
import com.ParcelUtil;
import com.google.gson.Gson;
import com.AdsContextHolder;
import com.ServiceLocator;
import com.FeatureFlags;
import com.ListFragment;
import com.lorlatra.videopename.R;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.AdapterCreator;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class AlphaStartActivity extends AppCompatActivity {
    public ViewPager viewPager;
    /**
     * Static lists outlive the activity, so a recreated activity sees the same contents; onResume
     * fetches only while appListMain is empty.
     */
    public static ArrayList<AppItem> appListMain = new ArrayList();
    public static ArrayList<AppItem> appListBack = new ArrayList();
    public ArrayList<AppItem> pageOneList = new ArrayList();
    public ArrayList<AppItem> pageTwoList = new ArrayList();
    public static ArrayList<AppItem> savedList = new ArrayList();
    /**
     * SharedPreferences keys for saveAppList and loadAppList; onBackPressed checks appListBackKey.
     */
    public static String appListMainKey = "applistmain";
    public static String appListBackKey = "applistback";
    // Where FetchAppListTask gets the feed; tests and trial runs point it at a local server.
    public static String appListUrl = "https://www.feed-server.example/apps/app_feed.php";

    /**
     * Set by the first back press in confirmExit and cleared 2000 ms later.
     */
    public boolean backPressedOnce;

    /**
     * On touch-down, stops the touched ViewGroup's ancestors from intercepting the gesture.
     * Returning false still lets the ViewPager handle the touch itself.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (v instanceof ViewGroup)
                    ((ViewGroup) v).requestDisallowInterceptTouchEvent(true);

            }
            return false;
        }
    };

    /**
     * Serialises the list to JSON and stores it under key without blocking, because apply writes
     * asynchronously. A null list is stored as the JSON null literal, so loadAppList later returns
     * null for it, just as it does for a missing key.
     */
    public void saveAppList(Context context, String key, ArrayList<AppItem> list) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Gson gson = new Gson();
        String json;
        if (list == null) {
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        } else {
            // Serialises against the list's runtime class, because the element type is erased at
            // run time.
            Class listClass = list.getClass();
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(list, listClass, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Returns null when the key is absent or holds JSON null. Otherwise it reads the whole
     * document leniently as ArrayList<AppItem>. Malformed text becomes JsonSyntaxException, and
     * content left after the first value becomes JsonIOException.
     */
    public static ArrayList<AppItem> loadAppList(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        ArrayList<AppItem> arrayItems = null;
        String json = prefs.getString(key, null);
        Type type = new TypeToken<ArrayList<AppItem>>() {
        }.getType();
        if (json != null) {
            StringReader reader = new StringReader(json);
            JsonReader jsonReader = new JsonReader(reader);
            jsonReader.setLenient(false);
            boolean isEmpty = true;
            jsonReader.setLenient(true);
            Object fromJson = null;
            try {
                // Peeking first lets an empty string, which throws EOFException here, be told
                // apart from a document cut off partway through.
                jsonReader.peek();
                isEmpty = false;
                fromJson = gson.getAdapter(TypeToken.get(type)).read(jsonReader);
            } catch (EOFException e) {
                // An empty document reads as null
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage(), e);
            } finally {
                jsonReader.setLenient(false);
            }
            // Only a non-null result is checked for trailing tokens; any left over means extra
            // content after the list.
            if (fromJson != null) {
                try {
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }

            // Unchecked cast; the adapter for the TypeToken type yields an ArrayList of AppItem or
            // null.
            arrayItems = (ArrayList<AppItem>) fromJson;
        }
        return arrayItems;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        setContentView(R.layout.activity_alphastart);

        viewPager = findViewById(R.id.ddSplashViewPager);
        // Two pages; onBackPressed and the home menu item switch between index 0 and 1.
        viewPager.setAdapter(new SplashPagerAdapter(getSupportFragmentManager(), 2));
        viewPager.setOnTouchListener(touchListener);
        SplashPageChangeListener pageChangeListener = new SplashPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);

        AudienceNetworkAds.initialize(this);

        // Start the Google Mobile Ads SDK once per process
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // The lock and the two flags make only the first caller per process run this setup, even
        // if the activity is created again.
        synchronized (settingManager.lock) {
            if (!settingManager.initializing && !settingManager.initialized) {
                settingManager.initializing = true;
                try {
                    if (AdsContextHolder.instance == null) {
                        AdsContextHolder.instance = new AdsContextHolder();
                    }
                    AdsContextHolder.instance.initialize(this, null);
                    settingManager.connectService(this);
                    settingManager.service.setAdapterCreator(new AdapterCreator());
                    settingManager.service.initialize();
                    InitCompleteTask initCompleteTask = new InitCompleteTask(settingManager, this);
                    // InitCompleteTask is wrapped for the remote service and runs once the service
                    // reports that initialisation is done.
                    settingManager.service.runWhenInitialized(null, new RemoteWrapper<>(initCompleteTask));
                    FeatureFlags.initialize(this);
                    // Marks initialisation status unavailable only when the flag store's
                    // initialization flag is false and the version string does not end in "0".
                    if (!ServiceLocator.instance.flagStore.get(FeatureFlags.initializationFlag).booleanValue()
                            && !settingManager.getVersionString().endsWith("0")) {
                        ParcelUtil.logInfo("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.initializationStatus = new UnavailableInitializationStatus(settingManager);
                    }
                } catch (RemoteException e) {
                    ParcelUtil.logError("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Offline, or with no saved back list, a back press always goes to the two-press exit.
        // With a saved back list, back first moves to page 1 and only asks for exit confirmation
        // from there.
        if (!isNetworkAvailable(this)) {
            confirmExit();
        } else if (AlphaStartActivity.loadAppList(this, AlphaStartActivity.appListBackKey) != null) {

            if (viewPager.getCurrentItem() == 1) {
                confirmExit();
            } else {
                viewPager.setCurrentItem(1);
            }

        } else {
            confirmExit();
        }

    }

    /**
     * Needs two back presses within 2000 ms to leave. The first press sets the flag, shows a toast
     * and schedules the reset. A second press before the reset hands the press to the dispatcher
     * and returns without scheduling another reset.
     */
    public final void confirmExit() {
        if (backPressedOnce) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        }

        // A Handler made here on the UI thread runs the reset on that thread's looper, so it does
        // not race with confirmExit.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Home returns to page 0, rate opens the store listing, and share sends the app link plus
        // icon; every item reports the event handled.
        switch (id) {

            case android.R.id.home:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rate:

                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(
                            this,
                            "You don't have Google Play installed",
                            Toast.LENGTH_LONG)
                            .show();
                }
                break;

            case R.id.share:
                try {
                    // Any exception from building or starting the share, such as a failed image
                    // insert, is swallowed and nothing is shown.
                    shareApp();
                } catch (Exception ex) {
                }
                break;


        }
        return true;
    }

    /**
     * Writes the launcher icon into the shared image store to get a URI for EXTRA_STREAM, and puts
     * the store link in EXTRA_TEXT. Uri.parse gets null if insertImage fails.
     */
    public final void shareApp() {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        Uri imageUrl = Uri.parse("market://details?id=" + getPackageName());
        String shareBody = imageUrl.toString();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        String pathofBmp =
                MediaStore.Images.Media.insertImage(getContentResolver(), bm, null,
                        null);
        Uri uri = Uri.parse(pathofBmp);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sharingIntent, "Share Image using"));
    }

    /**
     * Kept so onResume can tell whether a fetch is still running; an AsyncTask runs only once, so
     * each fetch needs a new instance.
     */
    public FetchAppListTask fetchAppListTask;

    @Override
    public void onResume() {
        super.onResume();

        if (isNetworkAvailable(this)) {

            // A fetch happens only while the main list is empty and no earlier fetch still runs.
            // Otherwise the existing list is just refreshed.
            if (appListMain.size() <= 0 && isNetworkAvailable(this)
                    && (fetchAppListTask == null || fetchAppListTask.getStatus() == AsyncTask.Status.FINISHED)) {
                // Both checks passed: the list is empty and any earlier task is FINISHED, so a new
                // task instance is required.
                fetchAppListTask = new FetchAppListTask();
                fetchAppListTask.execute();
            } else {
                try {
                    // Exceptions from the refresh are ignored.
                    ListFragment.refreshList();
                } catch (Exception e) {
                }

            }
        }
    }

    public class FetchAppListTask extends AsyncTask<String, Integer, String> {
        /**
         * Gives code holding this task, such as the response handler, a reference to the activity.
         */
        public final AlphaStartActivity activity = AlphaStartActivity.this;

        @Override
        public String doInBackground(String... strings) {
            AppListResponseHandler responseHandler = new AppListResponseHandler(this);
            HttpURLConnection connection = null;

            try {
                URL url = new URL(appListUrl);
                Log.i("CallAPI", "callGet: app_feed.php");
                connection = (HttpURLConnection) url
                        .openConnection();
                // Sets only the connect timeout to 20 s; the read timeout is not set here.
                connection.setConnectTimeout(20000);
                connection.setUseCaches(false);
                connection.setRequestMethod("GET");

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // Only a 200 response reaches the handler; other codes drain the error stream
                    // and drop the result.
                    String result = StreamUtil.readStream(connection.getInputStream());
                    connection.disconnect();
                    responseHandler.onResponse(responseCode, result);
                } else {
                    StreamUtil.readStream(connection.getErrorStream());
                    connection.disconnect();
                }

            } catch (Exception e) {
                e.printStackTrace();
                StreamUtil.readStream(connection.getErrorStream());
                connection.disconnect();
            }

            // The result string is unused; onPostExecute only triggers a list refresh.
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before the download, so the lists are empty while it runs and
            // onResume will not start a second fetch after the task ends with an empty list.
            appListMain.clear();
            appListBack.clear();
            pageOneList.clear();
            pageTwoList.clear();

        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Runs on the UI thread after doInBackground, whether or not the download
                // succeeded.
                ListFragment.refreshList();
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true while a network is connected or still connecting; a null active network counts
     * as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
