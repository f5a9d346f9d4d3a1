/*
 * Drives the start screen under Robolectric against a local HTTP server that serves a JSON feed
 * with a two-item main list and a one-item back list. setUp resets the activity's static lists,
 * starts the server on a free port and points the activity's static feed URL at it, so each test's
 * fetch reaches that server and bumps the requests counter; status lets a test turn the reply into
 * an error. start() builds the activity and idles the main looper, so the fetch's posted result is
 * in place before any assertion. The tests cover paging, the video picker, back handling, menu
 * intents, saving and loading the lists, and offline behaviour.
 */
package com.lorlatra.videopename;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.*;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.ListFragment;
import com.AppAdapter;
import com.AppItem;
import com.google.gson.JsonSyntaxException;
import com.lorlatra.videopename.ui.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.InetSocketAddress;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AlphaStartActivityTest {
    /**
     * Prefix of store links; the share text, the rate link and a grid click are each expected to
     * be this prefix followed by a package name.
     */
    static final String MARKET = "market://details?id=";
    HttpServer server;
    /**
     * status is the HTTP code the feed handler replies with, set by a test before start();
     * requests counts calls to the feed, so tests can tell whether a fetch happened.
     */
    int status = 200, requests;

    /**
     * Builds one feed entry as JSON; for name b it yields packageName com.example.b, which the
     * grid click test expects to find in the store link.
     */
    static String item(String name) {
        return "{\"name\":\"" + name + "\",\"packageName\":\"com.example." + name
                + "\",\"iconUrl\":\"http://127.0.0.1:9/icon.png\"}";
    }

    /**
     * Reduces items to their names in order, so list contents can be compared with plain string
     * lists.
     */
    static List<String> names(List<AppItem> items) {
        List<String> names = new ArrayList<>();
        for (AppItem item : items) names.add(item.name);
        return names;
    }

    @Before
    public void setUp() throws Exception {
        // The lists are static and outlive a single activity, so they are reset here; otherwise a
        // previous test's fetch would carry over into the next.
        AlphaStartActivity.appListMain = new ArrayList<>();
        AlphaStartActivity.appListBack = new ArrayList<>();
        // Port 0 lets the system pick a free port; the real port is read back below when the URL
        // is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feed", exchange -> {
            requests++;
            // The body is built for each request and sent with the current status, so a test that
            // sets status to 500 still gets this JSON, only with an error code.
            byte[] body = ("{\"applistmain\":[" + item("a") + "," + item("b") + "],\"applistback\":["
                    + item("c") + "]}").getBytes("UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The URL must be set before any activity is built, because start() triggers the fetch
        // during setup.
        AlphaStartActivity.appListUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/feed";
        // the fetch runs its background step at once; its result waits for the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    AlphaStartActivity start() {
        // setup() runs create, start and resume; idling the main looper afterwards delivers the
        // result that the inline executor posted, so lists and pages are filled when this returns.
        AlphaStartActivity activity = Robolectric.buildActivity(AlphaStartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void setOffline() {
        // Clearing the active network info makes the connectivity check report no connection; it
        // stays that way for the rest of the test, so every activity started afterwards is
        // offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void pagesAndButtonsOpenTrimmerAndCreations() {
        AlphaStartActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // Two pages; page 1 is the one that holds the app grid, as the feed test shows.
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        // a content: Uri of Robolectric's fake MediaStore, which fills its DATA column
        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        video.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        Uri content = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
        // Runs the same pick flow twice: a plain file Uri, whose path is expected unchanged, and
        // the content Uri, whose path must resolve to an mp4 under a Movies directory.
        for (Uri picked : new Uri[]{Uri.parse("file:///sdcard/in.mp4"), content}) {
            activity.findViewById(R.id.startButton).performClick();
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT + " video/*", pick.getAction() + " " + pick.getType());
            // receiveResult hands the picker's reply to the activity's result handler as if the
            // user had chosen picked.
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            Intent trim = shadow.getNextStartedActivity();
            assertEquals(VideoTrimActivity.class.getName(), trim.getComponent().getClassName());
            String path = trim.getStringExtra("EXTRA_VIDEO_PATH");
            // The content case uses a regex because the resolved file name may carry more
            // characters after clip; the file case must match exactly.
            assertTrue(path, picked == content ? path.matches("/.*/Movies/clip.*\\.mp4") : path.equals("/sdcard/in.mp4"));
        }
        activity.findViewById(R.id.creationButton).performClick();
        assertEquals(CreationVideoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // page 1 shows the up arrow, home goes back to page 0
        activity.viewPager.setCurrentItem(1);
        // Masking with DISPLAY_HOME_AS_UP isolates that one flag, so the check holds only when the
        // up arrow is on, whatever the other display options are.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        shadow.clickMenuItem(android.R.id.home);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void backJumpsToListThenExitsOnSecondPress() {
        AlphaStartActivity activity = start();
        activity.onBackPressed(); // the fetch saved a back list: page 1 first
        // With a back list saved by the fetch, the first press moves to page 1 and shows no toast.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(0, ShadowToast.shownToastCount());
        activity.onBackPressed();
        // The second press, now on page 1, only warns; the activity keeps running.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Advancing the clock 2 seconds lets the press window lapse, so the next press only warns
        // again, which is why the activity is not finishing; the press right after it finishes the
        // activity.
        ShadowLooper.idleMainLooper(2, SECONDS);
        activity.onBackPressed(); // after 2 s the first press counts again
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        setOffline(); // offline, back on page 0 asks at once
        AlphaStartActivity offline = start();
        offline.onBackPressed();
        assertEquals(0, offline.viewPager.getCurrentItem());
        // The toast count adds up across both activities: the two earlier warnings plus this press
        // make three.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void menuSharesAndRates() {
        AlphaStartActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        String link = MARKET + "com.lorlatra.videopename";
        shadow.clickMenuItem(R.id.share);
        // The share item starts a chooser; the actual send intent is carried in its EXTRA_INTENT.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " " + link, send.getAction() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
        // A stream extra is expected as well, so the share carries an attachment besides the link
        // text.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        shadow.clickMenuItem(R.id.rate);
        assertEquals(Uri.parse(link), shadow.getNextStartedActivity().getData());
        // checkActivities(true) makes startActivity fail when no activity matches the intent,
        // which sends the rate action into its no-store branch and its toast.
        shadowOf(activity.getApplication()).checkActivities(true); // no store app
        shadow.clickMenuItem(R.id.rate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedIsFetchedSavedAndShownInGrid() {
        AlphaStartActivity activity = start();
        // Exactly one request: setup fetches the feed once.
        assertEquals(1, requests);
        assertEquals(Arrays.asList("a", "b"), names(AlphaStartActivity.appListMain));
        assertEquals(Arrays.asList("c"), names(AlphaStartActivity.appListBack));
        // loadAppList reads back what the fetch stored in the default shared preferences, so the
        // saved lists must match the in-memory ones.
        assertEquals(Arrays.asList("a", "b"), names(AlphaStartActivity.loadAppList(activity, AlphaStartActivity.appListMainKey)));
        assertEquals(Arrays.asList("c"), names(AlphaStartActivity.loadAppList(activity, AlphaStartActivity.appListBackKey)));

        activity.viewPager.setCurrentItem(1);
        // Idling after the page change lets the grid lay out its cells, so a view holder exists at
        // position 1.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = ListFragment.recyclerView;
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(1);
        assertEquals("b", ((TextView) cell.itemView.findViewById(R.id.appName)).getText().toString());
        // Position 1 holds item b, so the click must open the store page for com.example.b.
        cell.itemView.performClick();
        assertEquals(Uri.parse(MARKET + "com.example.b"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void offlineShowsSavedMainListShuffled() {
        // Eight names give 40320 orders, so it is very unlikely that three shuffles all keep the
        // saved order, which the final check relies on.
        List<String> saved = Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h");
        StringJoiner json = new StringJoiner(",", "[", "]");
        for (String name : saved) json.add(item(name));
        // commit() writes synchronously, so the saved list is in place before the activity reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AlphaStartActivity.appListMainKey, json.toString()).commit();
        setOffline();
        start();
        // Offline, no request reaches the server; the grid is filled only from the saved list.
        assertEquals(0, requests);
        // The set starts with the saved order, so it grows past one entry only if some shown order
        // differs from it.
        Set<List<String>> orders = new HashSet<>(Collections.singleton(saved));
        for (int i = 0; i < 3; i++) { // refreshed every 5 s
            List<String> shown = names(((AppAdapter) ListFragment.recyclerView.getAdapter()).items);
            // Comparing as sets checks that exactly the saved items are shown, in whatever order.
            assertEquals(new HashSet<>(saved), new HashSet<>(shown));
            orders.add(shown);
            // Advancing 5 seconds triggers the next reshuffle of the grid's items.
            ShadowLooper.idleMainLooper(5, SECONDS);
        }
        assertTrue(orders.size() > 1);
    }

    @Test
    public void failedFetchLeavesListsEmptyAndBadSavedListsFail() {
        // With a 500 reply the body is still sent, yet the fetch is expected to leave both lists
        // empty and save nothing.
        status = 500;
        AlphaStartActivity activity = start();
        assertEquals(1, requests);
        assertTrue(AlphaStartActivity.appListMain.isEmpty() && AlphaStartActivity.appListBack.isEmpty());
        assertNull(AlphaStartActivity.loadAppList(activity, AlphaStartActivity.appListMainKey));
        // With the server stopped, the connection fails outright instead of returning an error
        // code; the second start must still complete and leave the main list empty.
        server.stop(0); // no server at all: the task ends quietly
        start();
        assertTrue(AlphaStartActivity.appListMain.isEmpty());

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("empty", "").putString("trailing", "[" + item("a") + "] x").commit();
        // loadAppList returns null for the empty value but throws JsonSyntaxException for the
        // trailing text, so callers see the two bad inputs differently.
        assertNull(AlphaStartActivity.loadAppList(activity, "empty"));
        assertThrows(JsonSyntaxException.class, () -> AlphaStartActivity.loadAppList(activity, "trailing"));
    }
}
