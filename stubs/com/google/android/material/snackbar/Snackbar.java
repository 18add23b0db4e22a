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

import c.d.a.b.m.p;

public class Snackbar {
    /** The duration: -1 short, 0 long, -2 until dismissed. */
    public int h;
    /** What the manager shows and dismisses. */
    public p.b l;
    public AccessibilityManager n;
    /** Whether the snackbar has an action. */
    public boolean o;

    public static Snackbar a(View view, CharSequence text, int duration) {
        Context context = view.getContext();
        Snackbar snackbar = new Snackbar();
        snackbar.h = duration;
        snackbar.n = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xFF323232);
        textView.setPadding(32, 32, 32, 32);
        ViewGroup parent = (ViewGroup) (view instanceof ViewGroup ? view : view.getRootView());
        snackbar.l = new p.b() {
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
