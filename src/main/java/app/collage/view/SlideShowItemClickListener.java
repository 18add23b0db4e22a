package app.collage.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minebex.collageedit.Saved;
import com.minebex.collageedit.SlideShow;

/**
 * Opens the slide show with the selected position.
 */
public class SlideShowItemClickListener implements AdapterView.OnItemClickListener {
    public final Saved saved;

    /**
     * @param saved an instance of the base activity
     */
    public SlideShowItemClickListener(Saved saved) {
        super();
        this.saved = saved;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The intent is built from the application context but started through the activity.
        Intent intent = new Intent(saved.getApplicationContext(), SlideShow.class);
        // The clicked position travels under the "value" key; the slide show must read that same
        // key.
        intent.putExtra("value", position);
        saved.startActivity(intent);
    }

}
