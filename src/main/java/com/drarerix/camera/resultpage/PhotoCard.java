/*
 * Shows a finished photo as a result card and lets the user share it. initViews looks up the
 * views, decodes the file at data.path into the preview and attaches listener objects from another
 * package. Those listeners call back through the public static wrappers and the public animation
 * helpers. Each share path logs an event chosen by sourceType and queries activities that accept
 * an image/jpeg ACTION_SEND. It then either opens a chooser dialog or sends the file to one
 * matching app. Timed steps go through handler, whose messages 1, 2 and 4 are handled by
 * PhotoCardHandler.
 */
package com.drarerix.camera.resultpage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.CompleteProcessView;

import java.io.File;
import java.util.List;

import org.tallevik.Analytics;
import org.tallevik.AppListAdapter;
import org.tallevik.BaseCard;
import org.tallevik.ChooseDialog;
import org.tallevik.ChooserCancelListener;
import org.tallevik.FadeEndListener;
import org.tallevik.FadeUpdateListener;
import org.tallevik.InstagramShareListener;
import org.tallevik.PhotoCardHandler;
import org.tallevik.PhotoEntity;
import org.tallevik.PreviewClickListener;
import org.tallevik.ProcessStateListener;
import org.tallevik.ProgressAnimListener;
import org.tallevik.RotateAnimListener;
import org.tallevik.RotateEndListener;
import org.tallevik.ShareDefaultListener;
import org.tallevik.ShareItemListener;
import org.tallevik.SlideEndListener;
import org.tallevik.SlideUpdateListener;
import org.tallevik.ToastUtil;
import org.tallevik.TwitterShareListener;

public class PhotoCard extends BaseCard<PhotoEntity> {

    @BindView(R.id.uj)
    public CompleteProcessView process;

    @BindView(R.id.ug)
    public RelativeLayout rl_vp;

    public View footerView;

    @BindView(R.id.uh)
    public ImageView firstCicle;

    @BindView(R.id.ui)
    public ImageView secendCircle;

    ImageView photoImage;

    public ImageView moreShareView;

    public ImageView twitterView;

    public ImageView instagramView;

    public ImageView defaultShareView;

    /**
     * Set by startProgressAnimation to block a second run; nothing in this class clears it.
     */
    boolean animating = false;

    /**
     * Picks the analytics event in trackShare: 0 for editor, 1 for collage, and any other value
     * logs nothing.
     */
    private int sourceType;

    public float offset = 0;

    /**
     * The one-argument Handler constructor binds to the Looper of the thread that creates the
     * card, so that thread must have one; PhotoCardHandler receives every message sent here.
     */
    public Handler handler = new Handler(new PhotoCardHandler(this));

    public PhotoCard(Context context, PhotoEntity data, int sourceType) {
        super(context, data);
        this.sourceType = sourceType;
    }

    /**
     * Flags 0 means activities without the default category are included too; the list is empty
     * when no installed app accepts an image/jpeg send.
     */
    private List<ResolveInfo> queryShareActivities() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        PackageManager packageManager = context.getPackageManager();
        return packageManager.queryIntentActivities(shareIntent, 0);
    }

    /**
     * Sends the photo file directly to one chosen activity. Any failure to start it is caught,
     * printed and told in a toast.
     */
    private void shareViaActivity(ResolveInfo resolveInfo) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        Uri uri = Uri.fromFile(new File(data.path));
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        shareIntent.setType("image/jpeg");
        // NEW_TASK is required to start an activity from a non-Activity context; the catch below
        // reports any start failure with a toast instead of crashing.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            context.startActivity(shareIntent);
        } catch (Throwable ex) {
            ex.printStackTrace();
            ToastUtil.show(context, context.getString(R.string.share_failed));
        }
    }

    /**
     * Static entry points like this one let listener and handler classes outside this package
     * reach the private share methods.
     */
    public static void openShareChooser(PhotoCard photoCard) {
        photoCard.showShareChooser();
    }

    public static void shareViaActivity(PhotoCard photoCard, ResolveInfo info) {
        photoCard.shareViaActivity(info);
    }

    public static void shareToPackage(PhotoCard photoCard, String packageName) {
        photoCard.shareToPackage(packageName);
    }

    /**
     * Logs the share first, then treats a non-null launch intent as proof the app is installed. If
     * the app is installed but offers no image share target, the loop ends and nothing else
     * happens. If it is not installed, a toast shows R.string.cc.
     */
    private void shareToPackage(String packageName) {

        trackShare();

        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);

        if (intent != null) {
            List<ResolveInfo> shareActivityList = queryShareActivities();

            for (ResolveInfo info : shareActivityList) {
                String pname = info.activityInfo.packageName;
                // Only the candidate name is lowercased, so packageName must be given in lower
                // case; the first prefix match wins, e.g. "com.example.app" matches
                // "com.example.app.lite".
                if (pname.toLowerCase().startsWith(packageName)) {
                    shareViaActivity(info);
                    return;
                }
            }
        }
        else {
            ToastUtil.show(context, context.getString(R.string.cc));
        }
    }

    /**
     * Logs the share, then lists every image share target in a dialog; both the cancel listener
     * and the item listener hold this card and the dialog.
     */
    private void showShareChooser() {

        trackShare();

        List<ResolveInfo> shareActivityList = queryShareActivities();

        ChooseDialog dialog = new ChooseDialog(context);

        dialog.setCancelListener(new ChooserCancelListener(this, dialog));

        AppListAdapter adapter = new AppListAdapter(context, shareActivityList.toArray());
        adapter.setListener(new ShareItemListener(this, dialog));
        dialog.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        dialog.show();
    }

    /**
     * A linear animator runs from 0 to 100 over 2500 ms and hands each value to
     * ProgressAnimListener. handler gets message 1 at once and message 2 after 300 ms, so those
     * steps overlap the progress run.
     */
    public void startProgressAnimation() {

        if (animating) {
            return;
        }

        animating = true;

        final ValueAnimator va = ValueAnimator.ofFloat(0.0f, 100.0f);
        va.setDuration(2500);
        LinearInterpolator interpolator = new LinearInterpolator();
        va.setInterpolator(interpolator);
        va.addUpdateListener(new ProgressAnimListener(this));

        va.start();

        handler.sendEmptyMessage(1);
        handler.sendEmptyMessageDelayed(2, 300);
    }

    @Override
    protected void onReset() {

    }

    public void reset() {
        process.clear();
    }

    @Override
    public void initViews() {

        // Views are looked up by id here even for the @BindView fields, so they are set whether or
        // not the binding class has run.
        photoImage = (ImageView)view.findViewById(R.id.ue);
        process = (CompleteProcessView)view.findViewById(R.id.uj);
        rl_vp = (RelativeLayout)view.findViewById(R.id.ug);
        footerView = view.findViewById(R.id.uk);
        firstCicle = (ImageView)view.findViewById(R.id.uh);
        secendCircle = (ImageView)view.findViewById(R.id.ui);
        
        firstCicle.setVisibility(View.INVISIBLE);
        secendCircle.setVisibility(View.INVISIBLE);

        // A null or empty path leaves the image as the layout sets it, and an undecodable file
        // makes decodeFile return null, which clears the image; decoding is full size on the
        // calling thread.
        if(!TextUtils.isEmpty(data.path)){
            final Bitmap original = BitmapFactory.decodeFile(data.path);
            photoImage.setImageBitmap(original);
        }

        moreShareView = (ImageView)view.findViewById(R.id.um);
        // This button and defaultShareView below share the same default-share behaviour.
        moreShareView.setOnClickListener(new ShareDefaultListener(this));

        twitterView = (ImageView)view.findViewById(R.id.uo);
        twitterView.setOnClickListener(new TwitterShareListener(this));

        instagramView = (ImageView)view.findViewById(R.id.un);
        instagramView.setOnClickListener(new InstagramShareListener(this));

        defaultShareView = (ImageView)view.findViewById(R.id.uq);
        defaultShareView.setOnClickListener(new ShareDefaultListener(this));

        process.setmIProcessState(new ProcessStateListener(this));

        // Message 4 is posted 300 ms after setup; PhotoCardHandler decides what it does.
        handler.sendEmptyMessageDelayed(4, 300);

        photoImage.setOnClickListener(new PreviewClickListener(this));
    }

    /**
     * Runs a linear 0 to 1 value over 500 ms; both the update and end listeners receive the target
     * view.
     */
    public void fadeInView(View view) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(500);
        LinearInterpolator interpolator = new LinearInterpolator();
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new FadeUpdateListener(this, view));
        valueAnimator.addListener(new FadeEndListener(this, view));
        valueAnimator.start();
    }

    /**
     * The int bounds are widened to floats. With no interpolator set, the animator uses the
     * default accelerate-decelerate curve over 400 ms, and the end listener gets only the card.
     */
    public void animateSlide(final View view, int start, int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new SlideUpdateListener(this, view));
        valueAnimator.addListener(new SlideEndListener(this));
        valueAnimator.start();
    }

    /**
     * Moves the view through translationY keyframes 0, y minus a tenth of its height, y plus that
     * tenth, then 0, over 400 ms after delay ms. Height / 10 is integer division: a 250 px view at
     * y 0 gives 0, -25, 25, 0, and a 95 px view uses 9. The run ends at 0 even when y started
     * elsewhere.
     */
    public void bounceView(View view, long delay) {

        float y = view.getTranslationY();
        ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(view, "translationY",
                0,
                y - view.getHeight() / 10,
                y + view.getHeight() / 10,
                0);
        valueAnimator.setDuration(400);

        LinearInterpolator interpolator = new LinearInterpolator();
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.setStartDelay(delay);
        valueAnimator.start();
    }

    @Override
    protected void inflateView(ViewGroup viewGroup) {
        // Uses the context from AppConfig2.getContext() and a null root, ignoring viewGroup, so
        // the layout_ attributes on the root of R.layout.et are discarded.
        this.view = LayoutInflater.from(AppConfig2.getContext()).inflate(R.layout.et, null);
    }

    /**
     * Runs 0 to 360 over 400 ms with the default interpolator; RotateAnimListener receives each
     * value and RotateEndListener the end.
     */
    public void startRotation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 360.0f);
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new RotateAnimListener(this));
        valueAnimator.addListener(new RotateEndListener(this));
        valueAnimator.start();
    }

    /**
     * Only sourceType 0 and 1 log an event, each with an empty second argument; -1 and every other
     * value log nothing.
     */
    public void trackShare() {
        if (sourceType != -1) {
            switch (sourceType) {
                case 0:
                    Analytics.getInstance().logEvent("editor_result_share", "");
                    break;
                case 1:
                    Analytics.getInstance().logEvent("collage_result_share", "");
                    break;

            }
        }
    }
}
