/*
 * Shows the files of the folder named after app_name, at the root of external storage, in a grid
 * and wires the back button to a launcher listener. When the folder is missing, no adapter or item
 * listener is set and the grid stays blank.
 */
package com.minebex.collageedit;

import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import app.collage.view.MainActivityLauncher;
import app.collage.view.SlideShowItemClickListener;
import app.collage.view.adapter.FolderAdapter;

import com.minebex.collagemaker.collageedit.R;

import java.io.File;
import java.util.ArrayList;

public class Saved extends AppCompatActivity {
    public ImageButton backButton;

    public FolderAdapter folderAdapter;

    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        gridView = findViewById(R.id.gv_folder);
        // SlideShow builds the path the same way, so both screens list the same folder.
        File directory = new File(Environment.getExternalStorageDirectory().toString()+"/"+ getResources().getString(R.string.app_name));

        if (directory.exists()) {
            File[] list = directory.listFiles();
            ArrayList<File> myList = new ArrayList<>();
            // A folder that can't be listed gives null; the grid then stays empty.
            if (list != null)
            for (File f : list)
                myList.add(f);

            // The adapter receives the files in the order listFiles returns them, which the
            // platform doesn't sort.
            folderAdapter = new FolderAdapter(Saved.this, myList);
            gridView.setAdapter(folderAdapter);
            gridView.setOnItemClickListener(new SlideShowItemClickListener(this));
        }

        backButton = findViewById(R.id.back);
        // The back button is wired whether or not the folder exists.
        backButton.setOnClickListener(new MainActivityLauncher(this));
    }
}
