/*
 * Butter Knife binding for a SplashActivity view. After DebouncingOnClickListener filters out
 * rapid repeat clicks, the view is handed to the activity's onClick(View).
 */
package org.tallevik;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import com.drarerix.camera.activity.SplashActivity;
import com.drarerix.camera.activity.SplashActivity_ViewBinding;

public class SplashSkipClickListener extends DebouncingOnClickListener {
    final SplashActivity_ViewBinding binding;
    final SplashActivity activity;

    public SplashSkipClickListener(SplashActivity_ViewBinding binding, SplashActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
