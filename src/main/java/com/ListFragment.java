/*
 * Hosts the promoted-app grid. The RecyclerView and adapter are static, so the refresher and
 * refreshList can swap the adapter without a reference to the fragment. Creating the view posts
 * the refresher on this fragment's handler, and destroying the view removes it.
 */
package com;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlatra.videopename.R;
import com.lorlatra.videopename.ui.AlphaStartActivity;

/**
 * Page 1 of the start screen: the promoted-apps grid. AppListRefresher rebuilds it now and every
 * 5 s while the view exists; refreshList() shows the fetched main list.
 */
public class ListFragment extends Fragment {
    public static RecyclerView recyclerView;
    public static AppAdapter adapter;
    /**
     * A Handler made without arguments uses the looper of the thread that creates the fragment, so
     * the refresher runs on that thread.
     */
    public Handler handler = new Handler();
    public AppListRefresher refresher = new AppListRefresher(this);

    /**
     * Needs onCreateView to have run first, because recyclerView is null until then.
     */
    public static void refreshList() {
        adapter = new AppAdapter(AlphaStartActivity.appListMain);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = view.findViewById(R.id.appList);
        recyclerView.setLayoutManager(new FullGridLayoutManager(this, requireContext(), 3));
        // Posted rather than called directly, so the first refresh runs after the view has been
        // returned.
        handler.post(refresher);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each run posts itself again, so removing the pending callback ends the loop.
        handler.removeCallbacks(refresher);
    }
}
