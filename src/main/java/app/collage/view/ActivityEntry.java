/*
 * Plain data holder tying an activity to a name, label, count and timestamp; the constructor
 * copies its arguments into the public fields and starts the selected field at zero.
 */
package app.collage.view;

import android.app.Activity;

public class ActivityEntry {
    public Activity activity;
    public String label;
    public String name;
    public int count;
    public int selected;
    public long timestamp;

    public ActivityEntry(Activity activity, String name, String label, boolean isSavedCollage,
                         long timestamp, int count) {
        this.selected = 0;
        this.name = name;
        this.label = label;
        this.activity = activity;
        this.timestamp = timestamp;
        this.count = count;
    }
}
