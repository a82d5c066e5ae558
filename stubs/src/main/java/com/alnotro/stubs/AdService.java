package com.alnotro.stubs;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for an ad network's banner, which is not rebuilt here: a plain "Ad" strip at the bottom
 * of the activity, added once.
 */
public final class AdService {
    public static final String TAG = "ad";

    public static void show(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content.findViewWithTag(TAG) != null) return;
        TextView banner = new TextView(activity);
        banner.setTag(TAG);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
