/*
 * Bottom-anchored dialog showing a three-column grid of apps with a cancel control. The
 * constructor applies its style and inflates the layout, so the view fields are ready for
 * setCancelListener and setAdapter; when the window attaches, it is resized to the full screen
 * width and part of the height.
 */
package org.tallevik;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;

public class ChooseDialog extends Dialog {
    private TextView titleView;
    private RecyclerView recyclerView;
    private TextView cancelView;


    public ChooseDialog(Context context) {
        super(context, R.style.l6);

        initViews();
    }

    private void initViews() {

        setContentView(R.layout.ex);


        titleView = findViewById(R.id.ur);
        recyclerView = findViewById(R.id.ut);
        cancelView = findViewById(R.id.uu);

    }

    /**
     * Returns the dialog so calls can be chained.
     */
    public ChooseDialog setCancelListener(View.OnClickListener listener){
        cancelView.setOnClickListener(listener);

        return this;
    }

    public void setAdapter(AppListAdapter adapter){
        // A new three-column GridLayoutManager is set on every call, replacing any earlier one.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onAttachedToWindow() {
        Window window = getWindow();

        // Screen size comes from the app-wide resources of AppConfig2, not from the dialog's
        // context.
        DisplayMetrics displayMetrics = AppConfig2.getInstance().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        // Height is the screen height divided by 1.6, truncated: a 1920-pixel screen gives 1200
        // pixels.
        params.height = (int) (height / 1.6f);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


}
