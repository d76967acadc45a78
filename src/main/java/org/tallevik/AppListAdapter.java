/*
 * RecyclerView adapter that lists apps from an array of ResolveInfo objects typed as Object. Each
 * row shows the activity's label and its application's icon. A tap goes through an
 * AppClickListener to the AppSelectListener set with setListener.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;

public class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {
    private Context context;
    /**
     * Every element must be a ResolveInfo, because bindHolder casts it without checking.
     */
    private Object[] resolveInfos;

    public AppListAdapter(Context context, Object[] resolveInfos) {
        this.context = context;
        this.resolveInfos = resolveInfos;
    }

    @Override
    public int getItemCount() {
        return resolveInfos.length;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Read by AppClickListener when a row is tapped, not when the row is bound, so setting it
     * after binding still takes effect.
     */
    AppSelectListener listener;

    public AppViewHolder createHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(this,
                LayoutInflater.from(context).inflate(R.layout.ey, null));
    }

    public void setListener(AppSelectListener listener) {
        this.listener = listener;
    }

    public void bindHolder(AppViewHolder holder, int pos) {
        final ResolveInfo ri = (ResolveInfo) resolveInfos[pos];
        holder.labelView.setText(((ResolveInfo) resolveInfos[pos]).activityInfo.loadLabel(context.getPackageManager()).toString());
        // Loading an icon bitmap can run out of memory. The catch then shows the platform's
        // default app icon, so the row still gets an image.
        try {
            holder.iconView.setImageDrawable(((ResolveInfo) resolveInfos[pos]).activityInfo.applicationInfo.loadIcon(context.getPackageManager()));
        } catch (OutOfMemoryError e) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(android.R.drawable.sym_def_app_icon));
        }
        // A new listener is created on every bind so that it carries the ResolveInfo for the
        // position being bound now. This matters because holders are recycled.
        holder.container.setOnClickListener(new AppClickListener(this, ri));
    }
}
