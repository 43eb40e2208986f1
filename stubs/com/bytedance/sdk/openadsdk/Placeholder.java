/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service, not rebuilt. It lets the
 * app's ad code run: start succeeds for a non-empty app id, a load succeeds for a non-empty code
 * id, each fails otherwise, and shown ads are plain placeholder views whose events follow on the
 * main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The plain view a shown ad is: one solid colour with its kind written on it. */
final class Placeholder {
    private Placeholder() {
    }

    static TextView create(Context context, String label, int color) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }

    /** Covers the activity with the ad; the returned view is removed when the ad closes. */
    static View cover(Activity activity, String label, int color) {
        TextView view = create(activity, label, color);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Runs the action once the view is first on screen. */
    static void onAttached(View view, Runnable action) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
