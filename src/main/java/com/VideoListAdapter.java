/*
 * Shows a list of video file paths as cards, each with a Glide thumbnail, file name, size and
 * duration. The videoPaths list is shared with the menu and delete listeners, which read it by row
 * position, remove entries and then call notifyDataSetChanged. Tapping a card plays the video
 * through a FileProvider URI. The menu button opens ItemMenuListener's popup.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlatra.videopename.R;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<String> videoPaths = new ArrayList<>();

    public static class ViewHolder {

        public ImageView thumbnail;
        public TextView titleView;
        public CardView cardView;

        public TextView durationView;
        public TextView sizeView;

        public LinearLayout menuButton;


    }

    @Override
    public int getCount() {
        return videoPaths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the path, so callers that need the path read
        // videoPaths directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A single retriever is shared by every getView call and is pointed at each row's path in
     * turn.
     */
    public MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public VideoListAdapter(Activity activity, ArrayList<String> videoPaths) {
        this.activity = activity;
        this.videoPaths = videoPaths;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;

        ViewHolder viewHolder;

        // Rows are recycled. A new view is inflated and its child views are looked up only once,
        // and the ViewHolder stored as its tag is reused whenever that convertView comes back.
        if (convertView == null) {

            convertView = LayoutInflater.from(activity).inflate(R.layout.creation_videolist, parent, false);
            viewHolder = new ViewHolder();

            convertView.setPadding(5,5,5,5);
            viewHolder.thumbnail = convertView.findViewById(R.id.imageView1);
            viewHolder.titleView = convertView.findViewById(R.id.txttitle);
            viewHolder.durationView = convertView.findViewById(R.id.txtduration);
            viewHolder.cardView =  convertView.findViewById(R.id.cardView);

            viewHolder.sizeView = convertView.findViewById(R.id.txtSize);

            viewHolder.menuButton =  convertView.findViewById(R.id.btnMenu);

            convertView.setTag(viewHolder);


        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        SpannableString title;


        title = new SpannableString(new File(videoPaths.get(position)).getName());

        viewHolder.titleView.setText(title);
        // Converts the size to whole KB by integer division and shows whole MB above 1024 KB. For
        // example, 5,000,000 bytes gives 4882 KB and is shown as 4 MB, while exactly 1024 KB is
        // still shown as KB.
        int len = (int) (new File(videoPaths.get(position)).length() / 1024);

        if (len > 1024) {
            viewHolder.sizeView.setText((len / 1024) + " MB");
        } else {
            viewHolder.sizeView.setText(len + " KB");
        }


        // A missing or unreadable duration leaves the duration text empty instead of failing the
        // row. This includes a null metadata value, which makes parseLong throw.
        try {

            retriever.setDataSource(activity, Uri.parse(videoPaths.get(position)));

            viewHolder.durationView.setText(formatDuration(Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));

        } catch (Exception e) {
            viewHolder.durationView.setText("");
        }


        // The listener captures position at bind time, so when clicked it plays whatever path sits
        // at that index then.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String path = videoPaths.get(position);

                Bundle b = new Bundle();
                b.putString("key", path);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));


                Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
                intent.setDataAndType(contentUri, "video/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                activity.startActivity(Intent.createChooser(intent, "Play video"));
            }
        });

        // A new ItemMenuListener is attached on every bind, so a recycled view's button always
        // carries the current row's position.
        viewHolder.menuButton.setOnClickListener(new ItemMenuListener(this, viewHolder, position));


        Glide.with(activity)
                .load(videoPaths.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.ic_loading).error(R.drawable.ic_launcher))
                .into(viewHolder.thumbnail);

        System.gc();

        return convertView;

    }

    /**
     * Formats milliseconds as MM:SS with two-digit minutes and seconds, prefixed by hours and a
     * colon only when hours are nonzero. For example, 3,725,000 gives 1 hour with 125,000 left,
     * which is 2 minutes and 5 seconds, so "1:02:05". 65,000 gives "01:05".
     */
    public static String formatDuration(long duration) {

        int hours = (int) (duration / 3600000);
        int minutes = (int) (duration % 3600000) / 60000;
        int seconds = (int) ((duration % 3600000) % 60000 / 1000);

        String result = "";
        if (hours > 0) {
            result = hours + ":";
        }

        result = result + (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
        return result;
    }

}
