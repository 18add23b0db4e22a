// Stand-in for the material library's snackbar: a line of text shown over the bottom of a view.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;

    /** The duration: -1 short, 0 long, -2 until dismissed. */
    public int duration;
    /** What the manager shows and dismisses. */
    public SnackbarManager.Callback managerCallback;
    public AccessibilityManager accessibilityManager;
    public boolean hasAction;

    public static Snackbar make(View view, CharSequence text, int duration) {
        Context context = view.getContext();
        Snackbar snackbar = new Snackbar();
        snackbar.duration = duration;
        snackbar.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xFF323232);
        textView.setPadding(32, 32, 32, 32);
        // The library looks up the tree for a suitable parent, but here only the view itself or
        // its root is used.
        ViewGroup parent = (ViewGroup) (view instanceof ViewGroup ? view : view.getRootView());
        // Unlike the library, there is no show(), so this callback must be handed to
        // SnackbarManager.show to appear.
        snackbar.managerCallback = new SnackbarManager.Callback() {
            public void show() {
                FrameLayout frame = new FrameLayout(context);
                frame.addView(textView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
                parent.addView(frame, new ViewGroup.LayoutParams(-1, -1));
            }

            public void dismiss() {
                parent.removeView((View) textView.getParent());
            }
        };
        return snackbar;
    }
}
