/*
 * Runs the two actions of the start screen's first page. Start opens a system picker for any video
 * type. When the result returns, the Uri is turned into a file path: a content Uri through its
 * MediaStore DATA column, any other Uri through its path. The trimmer then opens with that path.
 * My Creation opens the saved-videos screen directly, with no result.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorlatra.videopename.R;
import com.lorlatra.videopename.ui.CreationVideoActivity;
import com.lorlatra.videopename.ui.VideoTrimActivity;

/**
 * Page 0 of the start screen: "Start" picks a video and opens the trimmer with its path, "My
 * Creation" opens the saved videos.
 */
public class StartFragment extends Fragment {
    /**
     * Matches the picker's result in onActivityResult; results with any other request code are
     * ignored.
     */
    public static final int REQUEST_PICK_VIDEO = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start, container, false);
        view.findViewById(R.id.startButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(intent, REQUEST_PICK_VIDEO);
            }
        });
        view.findViewById(R.id.creationButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CreationVideoActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an intent, ends here and nothing opens.
        if (requestCode != REQUEST_PICK_VIDEO || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        // For a file Uri, the path part is already the file path.
        String path = uri.getPath();
        if ("content".equals(uri.getScheme())) {
            // A content: Uri names the file through its MediaStore DATA column
            Cursor cursor = requireContext().getContentResolver().query(uri,
                    new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            cursor.moveToFirst();
            // getColumnIndexOrThrow throws if the provider's result has no DATA column.
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            cursor.close();
        }
        Intent intent = new Intent(getActivity(), VideoTrimActivity.class);
        // The trimmer reads the path under this key.
        intent.putExtra("EXTRA_VIDEO_PATH", path);
        startActivity(intent);
    }
}
