/*
 * Refreshes a list screen's adapter on a five-second cycle. When the device has an active or
 * connecting network, it wraps the in-memory app list held statically by AlphaStartActivity.
 * Otherwise it reloads the stored list, shuffles it and shows that. After each pass the runnable
 * posts itself again on the fragment's handler, so once started it keeps repeating for as long as
 * that handler runs it.
 */
package com;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorlatra.videopename.ui.AlphaStartActivity;

import java.util.Collections;

public class AppListRefresher implements Runnable {
    public final ListFragment fragment;

    public AppListRefresher(ListFragment listFragment) {
        this.fragment = listFragment;
    }

    public void run() {
        // Any exception is swallowed so that the repost at the end still runs. For example,
        // requireContext throws IllegalStateException when the fragment is detached.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, so that case counts as offline.
            boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            if (connected) {
                // A null or empty in-memory list leaves the current adapter in place, and the
                // cycle simply tries again next time.
                if (AlphaStartActivity.appListMain != null && AlphaStartActivity.appListMain.size() > 0) {
                    AppAdapter adapter = new AppAdapter(AlphaStartActivity.appListMain);
                    ListFragment.adapter = adapter;
                    ListFragment.recyclerView.setAdapter(adapter);
                }
            } else {
                // Offline: show the locally stored list in random order
                AlphaStartActivity.savedList.clear();
                // The stored list is loaded once for the null check, once for the size check and
                // once more for the assignment, and only the last load is shown.
                if (AlphaStartActivity.loadAppList(fragment.requireContext(), AlphaStartActivity.appListMainKey) != null && AlphaStartActivity.loadAppList(fragment.requireContext(), AlphaStartActivity.appListMainKey).size() > 0) {
                    AlphaStartActivity.savedList = AlphaStartActivity.loadAppList(fragment.requireContext(), AlphaStartActivity.appListMainKey);
                    // The shuffle runs on every offline pass, so the displayed order changes every
                    // five seconds.
                    Collections.shuffle(AlphaStartActivity.savedList);
                    AppAdapter adapter = new AppAdapter(AlphaStartActivity.savedList);
                    ListFragment.adapter = adapter;
                    ListFragment.recyclerView.setAdapter(adapter);
                }
            }
        } catch (Exception unused) {
        }
        // Refresh again after five seconds
        this.fragment.handler.postDelayed(this, 5000);
    }
}
