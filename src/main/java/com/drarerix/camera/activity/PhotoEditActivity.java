/*
 * Shows one photo for editing in an EditPictureView, starting in filter mode. The launch helpers
 * put the photo path and the source's ordinal, and optionally a status, into the Intent. onCreate
 * and onNewIntent decode a non-empty path into the static StickerFragment.sourceBitmap, which
 * onDestroy recycles. In onCreate a LaunchStatusRunnable is posted 500 ms later only for a
 * positive status, while a new intent always posts one, with -1 when no status was sent. Edit
 * actions close the screen or show and hide the loading view, and the edit view gets every
 * activity result before this class checks its own request.
 */
package com.drarerix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;

import org.tallevik.BaseActivity;
import org.tallevik.BitmapDecodeHelper;
import org.tallevik.PhotoUtils;
import org.tallevik.EditAction;
import org.tallevik.FunctionMode;
import org.tallevik.LaunchStatusRunnable;
import org.tallevik.PhotoSource;
import org.tallevik.TabClickProxy;

public class PhotoEditActivity extends BaseActivity
        implements TabClickProxy {
    @BindView(R.id.gf)
    public CameraLoadingView mLoadView;
    @BindView(R.id.ge)
    public EditPictureView editPictureView;
    /**
     * Made when the activity is built, so it posts to the main thread; here it only delays the
     * status runnable.
     */
    Handler handler = new Handler();

    public static void launch(Context context, String photoPath, PhotoSource photoSource) {
        Intent intent = new Intent(context, PhotoEditActivity.class);
        intent.putExtra("photo_select", photoPath);
        // The source travels as its ordinal, so the receiving side depends on the enum's order
        // staying the same.
        intent.putExtra("photo_source_type", photoSource.ordinal());
        context.startActivity(intent);
    }

    public static void launchWithStatus(Context context, String photoPath, PhotoSource photoSource, int status) {
        Intent intent = new Intent(context, PhotoEditActivity.class);
        intent.putExtra("photo_select", photoPath);
        intent.putExtra("photo_source_type", photoSource.ordinal());
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * Reads the status, -1 when absent, and runs the runnable after 500 ms; fromCreate tells it
     * whether the call came from onCreate or onNewIntent.
     */
    private void handleIntentStatus(Intent intent, boolean fromCreate) {
        int status = intent.getIntExtra("status", -1);
        handler.postDelayed(new LaunchStatusRunnable(this, status, fromCreate), 500L);
    }

    private void setupEditMode(FunctionMode functionMode) {
        // Hands this activity to the edit view as its TabClickProxy before resuming it and
        // choosing the function mode.
        editPictureView.setmIProxy(this);
        editPictureView.resume();
        editPictureView.setFunctionType(functionMode);
        // Only a status above zero is handled on create; the default -1 and zero are skipped.
        if (this.getIntent() != null && this.getIntent().getIntExtra("status", -1) > 0) {
            this.handleIntentStatus(this.getIntent(), true);
        }
    }

    private void loadPhotoFromIntent(Intent intent) {
        String photoPath = intent.getStringExtra("photo_select");
        // The sticker store comes back with an empty path (StickerManager.openByCode 13): the photo
        // being edited stays.
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }
        // The decoded bitmap goes into a static field shared with StickerFragment, replacing what
        // was there; decode options come from BitmapDecodeHelper for this path.
        StickerFragment.sourceBitmap = PhotoUtils.decodeBitmap(photoPath, BitmapDecodeHelper.createDecodeOptions(this, photoPath));
    }

    @Override
    public void onEditAction(EditAction editAction) {
        switch (editAction) {
            case BACKTOHOME: {
                this.finish();
                break;
            }
            // Save start and save finish pair up to show and then hide the loading view around a
            // save; other actions do nothing.
            case EDITSAVESTART: {
                mLoadView.showLoading();
                break;
            }
            case EDITSAVEFINISH: {
                mLoadView.stopLoading();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit view sees every result, whatever the request code, before the checks below.
        this.editPictureView.handleActivityResult(requestCode, resultCode, data);
        if (requestCode != 102) {
            return;
        }
        // For request 102, result 203 returns with nothing done and 202 closes the editor; any
        // other result also leaves it open.
        if (resultCode == 203)
            return;
        if (resultCode == 202) {
            this.finish();
        }
    }

    /**
     * Back does not finish here: it asks the edit view to show its dialog, and does nothing when
     * the view is not bound.
     */
    public void onBackPressed() {
        if (this.editPictureView != null) {
            this.editPictureView.showDialog();
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.ah);
        // Binding must come before setupEditMode, which uses editPictureView.
        ButterKnife.bind(this);
        this.loadPhotoFromIntent(this.getIntent());
        this.setupEditMode(FunctionMode.MODE_FUNCTION_FILTER);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared static bitmap that loadPhotoFromIntent set.
        StickerFragment.recycleSourceBitmap();
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.loadPhotoFromIntent(intent);
        // Unlike onCreate, this posts the status runnable even without a status extra, passing -1.
        this.handleIntentStatus(intent, false);
    }
}
