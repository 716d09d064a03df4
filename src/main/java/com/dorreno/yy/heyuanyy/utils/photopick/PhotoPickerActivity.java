/*
 * Runs a media pick in three stages. onCreate reads the BoxingConfig from the launching intent and
 * sets up the grid. Once read-storage permission is present or granted, loadMedia queries
 * MediaStore on a worker thread and swaps the paths into the shared list on the UI thread. A tap
 * then passes the path to onPick, which either returns it at once or first crops it on another
 * worker thread. The paths list is changed only on the UI thread, so positions given to the tap
 * listener match what the adapter drew.
 */
package com.dorreno.yy.heyuanyy.utils.photopick;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.model.entity.impl.VideoMedia;
import com.dorreno.yy.heyuanyy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of the Boxing picker: lists the device's images (Mode.SINGLE_IMG) or videos (Mode.VIDEO)
 * from MediaStore in a grid. A tap on an image with a crop option crops it through the registered
 * IBoxingCrop into the option's destination; the picked (or cropped) file goes back as the
 * Boxing result that Boxing.getResult reads. Back leaves with RESULT_CANCELED.
 */
public class PhotoPickerActivity extends AppCompatActivity {
    /**
     * Request code matched in onRequestPermissionsResult; results for any other code get no
     * handling beyond the superclass call.
     */
    private static final int REQUEST_STORAGE = 1;
    /**
     * The grid's width divided by this gives the side of each square cell in getView.
     */
    private static final int COLUMNS = 3;

    private BoxingConfig config;
    private GridView gridView;
    private TextView tvTitle;
    private TextView tvEmpty;
    /**
     * File paths in query order, newest first; written only on the UI thread by loadMedia and read
     * by both the adapter and the tap listener.
     */
    private final List<String> paths = new ArrayList<>();
    private MediaAdapter adapter;
    /** Set while a crop runs, so further taps are ignored. */
    private boolean busy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        // Without a config in the intent, the picker falls back to single-image mode.
        config = (BoxingConfig) getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
        if (config == null) {
            config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        }
        tvTitle = findViewById(R.id.tv_picker_title);
        tvEmpty = findViewById(R.id.tv_picker_empty);
        gridView = findViewById(R.id.gv_picker);
        tvTitle.setText(isVideo() ? "选择视频" : "选择图片");
        findViewById(R.id.tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the activity result as RESULT_CANCELED.
                finish();
            }
        });

        gridView.setNumColumns(COLUMNS);
        adapter = new MediaAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes paths directly, because the adapter's items are these paths
                // in the same order.
                onPick(paths.get(position));
            }
        });

        // With permission already granted, media loads right away; otherwise loading waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        // An empty grantResults counts as a denial, so the deny toast shows and the screen closes.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        } else {
            Toast.makeText(this, R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private boolean isVideo() {
        return config.getMode() == BoxingConfig.Mode.VIDEO;
    }

    /**
     * Reads the file paths off the main thread, newest first, then fills the grid.
     */
    private void loadMedia() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query runs on a plain worker thread and fills a local list, so only the
                // UI-thread runnable touches the shared paths.
                final List<String> found = queryPaths();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before adding replaces any earlier contents instead of
                        // appending to them.
                        paths.clear();
                        paths.addAll(found);
                        adapter.notifyDataSetChanged();
                        // The empty label shows only when the query returned no path.
                        tvEmpty.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }

    private List<String> queryPaths() {
        // Video mode queries the video collection; every other mode queries the image collection.
        Uri uri = isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<String> found = new ArrayList<>();
        // Only the DATA column is projected, so index 0 below is the file path; DATE_MODIFIED DESC
        // puts the newest files first.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null cursor yields an empty list, so the grid shows the empty label.
        if (cursor == null) {
            return found;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped, so the list can be shorter than the cursor.
                if (path != null) {
                    found.add(path);
                }
            }
        } finally {
            // finally closes the cursor even when reading a row throws.
            cursor.close();
        }
        return found;
    }

    private void onPick(final String path) {
        // Taps that arrive while a crop is running are dropped.
        if (busy) {
            return;
        }
        final BoxingCropOption cropOption = config.getCropOption();
        // Video mode ignores any crop option and returns the tapped file as it is.
        if (isVideo()) {
            finishWith(new VideoMedia(path));
        } else if (cropOption == null) {
            finishWith(new ImageMedia(path));
        } else {
            // busy is set on the UI thread before the worker starts, so a second tap in between
            // cannot start a second crop.
            busy = true;
            tvTitle.setText("正在处理…");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The crop runs off the UI thread through BoxingCrop's shared instance; its
                    // boolean decides between returning the destination file and showing a toast.
                    final boolean ok = BoxingCrop.getInstance().crop(path, cropOption);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // busy and the title are reset on both outcomes, so after a failed
                            // crop the user can tap another image.
                            busy = false;
                            tvTitle.setText("选择图片");
                            if (ok) {
                                // The result is the cropped file at the option's destination, not
                                // the tapped original.
                                finishWith(new ImageMedia(cropOption.getDestination().getPath()));
                            } else {
                                Toast.makeText(PhotoPickerActivity.this, "图片处理失败，请重新选择", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    private void finishWith(BaseMedia media) {
        // The result is always a one-element list under EXTRA_RESULT with RESULT_OK, after which
        // the activity closes.
        ArrayList<BaseMedia> result = new ArrayList<>();
        result.add(media);
        Intent data = new Intent();
        data.putExtra(Boxing.EXTRA_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }

    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids do not survive a reload of the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A non-null convertView is an ImageView this adapter created earlier, so the cast
            // holds.
            ImageView img = (ImageView) convertView;
            // Each cell's side is the parent width divided by 3; for example, 1080 px / 3 = 360
            // px.
            int size = parent.getWidth() / COLUMNS;
            // Before the grid is laid out its width is 0, so the screen width divided by 3 is used
            // instead.
            if (size <= 0) {
                size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
            }
            // Scale type and size are set only on new views; recycled views keep the values they
            // already have.
            if (img == null) {
                img = new ImageView(PhotoPickerActivity.this);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setLayoutParams(new AbsListView.LayoutParams(size, size));
            }
            // Thumbnails load through the BoxingMediaLoader instance at the cell's size.
            BoxingMediaLoader.getInstance().displayThumbnail(img, paths.get(position), size, size);
            return img;
        }
    }
}
