/*
 * Full-screen pager over the files in the folder named after app_name at the root of external
 * storage, opening at the index given in the "value" extra, or 0 when the extra is absent. Back
 * and share buttons get listeners built with this activity. The pager is held in a static field so
 * other code can reach it, and it is assigned only when the folder exists.
 */
package com.minebex.collageedit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.collage.view.FinishClickListener;
import app.collage.view.ShareImageClickListener;
import app.collage.view.SlideShowPageListener;
import app.collage.view.adapter.SlideShowPagerAdapter;

import com.minebex.collagemaker.collageedit.R;

import java.io.File;
import java.util.ArrayList;

public class SlideShow extends AppCompatActivity {
    public static ViewPager viewPager;

    public int startPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_show);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A builder with nothing enabled installs an empty VM policy for the process, replacing
        // any earlier one, so no VM violations are detected.
        StrictMode.setVmPolicy(builder.build());

        Intent intent = getIntent();
        this.startPosition = intent.getIntExtra("value", 0);

        File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + this.getResources().getString(R.string.app_name));

        if (file.exists()) {
            File[] fileList = file.listFiles();
            ArrayList<File> fileArray = new ArrayList<>();
            // A folder that can't be listed gives null; the pager then has no pages.
            if (fileList != null)
            for (File f : fileList) {
                fileArray.add(f);
            }

            // When the folder is missing, this assignment is skipped and no adapter or page
            // listener is set.
            viewPager = findViewById(R.id.pager);
            SlideShowPagerAdapter slideShowPagerAdapter = new SlideShowPagerAdapter(this, fileArray);
            viewPager.setAdapter(slideShowPagerAdapter);
            // ViewPager clamps an out-of-range start position, so an index past the last file
            // opens the final page.
            viewPager.setCurrentItem(startPosition);
            // Added after the start page is set, so that initial jump is not reported to this
            // listener.
            viewPager.addOnPageChangeListener(new SlideShowPageListener(this));
        }

        ImageButton  back = findViewById(R.id.back);
        back.setOnClickListener(new FinishClickListener(this));

        ImageButton share = findViewById(R.id.share);
        share.setOnClickListener(new ShareImageClickListener(this));
    }
}
