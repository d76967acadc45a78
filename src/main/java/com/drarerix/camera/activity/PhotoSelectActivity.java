/*
 * Lets the user pick photos from the device's albums and collects the chosen file paths. onCreate
 * reads the caller's source tag and an optional number and id, sets up the bottom bar and counter,
 * then starts a PhotoSelectPresenter loading albums. onAlbumsLoaded sorts the albums and opens
 * either the Camera album's photos or the album list, and showFragment swaps these fragments in
 * one container. addPhoto adds a thumbnail to the bottom strip and the path to selectedPaths up to
 * maxCount, showing a toast once the limit is reached; the callback, counter and start button
 * follow each addition.
 */
package com.drarerix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;
import com.drarerix.camera.fragment.PhonePhotosFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.tallevik.AlbumsFragmentBuilder;
import org.tallevik.PhotoSelectBackListener;
import org.tallevik.BaseActivity;
import org.tallevik.ImageAnimUtil;
import org.tallevik.ImageItemView;
import org.tallevik.NameChangeClickListener;
import org.tallevik.PhotoAlbumComparator;
import org.tallevik.PhotoRemoveListener;
import org.tallevik.PhotoSelectPresenter;
import org.tallevik.PhotoSelectView;
import org.tallevik.PhotoSelectionCallback;
import org.tallevik.PhotoSelectionHandler;
import org.tallevik.PhotosFragmentBuilder;
import org.tallevik.ScrollToEndRunnable;
import org.tallevik.StartClickListener;
import org.tallevik.ToastUtil;

public class PhotoSelectActivity extends BaseActivity implements PhotoSelectView {
    @BindView(R.id.i7)
    public LinearLayout mLlSelectPhotos;
    @BindView(R.id.i6)
    public HorizontalScrollView mHsw;
    @BindView(R.id.i4)
    public TextView mTvPhotocount;
    @BindView(R.id.i5)
    TextView mTvStart;
    @BindView(R.id.i3)
    RelativeLayout mRlBottom;
    @BindView(R.id.gh)
    ImageView mIvBack;
    @BindView(R.id.ix)
    TextView mTvAlBumnName;
    @BindView(R.id.j0)
    ImageView mIvChange;
    @BindView(R.id.iz)
    LinearLayout mLlNameChange;
    @BindView(R.id.go)
    TextView mTvMaxCount;
    @BindView(R.id.i1)
    RelativeLayout mRlPhotoSelect;
    /**
     * Set from the "isforresult" extra, false when absent.
     */
    public boolean forResult = false;
    /**
     * Paths in the order they were added; addPhoto adds one thumbnail to mLlSelectPhotos together
     * with each entry.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private PhoneAlbumsFragment albumsFragment;
    private PhonePhotosFragment photosFragment;
    /**
     * The fragment the last showFragment call showed.
     */
    private Fragment currentFragment;
    /**
     * Hidden at the start of the next showFragment call, so only the newest fragment stays
     * visible.
     */
    private Fragment previousFragment;
    private ArrayList<PhoneAlbumItem> albumItems;
    private PhotoSelectionCallback callback;
    /**
     * Upper bound on selectedPaths; 5 unless a "number" extra replaces it.
     */
    private int maxCount;
    private String albumName;
    private String fromSource;
    /**
     * -1 means no "number" extra was given; any other value overrides maxCount.
     */
    private int requestedNumber;
    /**
     * Read from the "id" extra only when a number was given; otherwise it stays 0.
     */
    private int extraId;
    private PhotoSelectPresenter presenter;

    /**
     * Defaults in place before onCreate: the Camera album name and a limit of five photos.
     */
    public PhotoSelectActivity() {
        albumName = "Camera";
        maxCount = 5;
    }

    /**
     * Static accessors like this one hand private state to other classes, taking the activity as
     * an argument.
     */
    public static Fragment getCurrentFragment(PhotoSelectActivity photoSelectActivity) {
        return photoSelectActivity.currentFragment;
    }

    public static void refreshStartButton(PhotoSelectActivity photoSelectActivity) {
        photoSelectActivity.updateStartButton();
    }

    public static ArrayList getSelectedPathsOf(PhotoSelectActivity photoSelectActivity) {
        return photoSelectActivity.selectedPaths;
    }

    /**
     * Trace: with maxCount 5 and three paths chosen, count is 3, so a fourth thumbnail is added
     * and the counter reads "4" and "/5" plus the h2 string; at count 5 nothing is added and the
     * toast formats h0 with "5".
     */
    private void addPhoto(String path) {
        int count = this.selectedPaths.size();
        // Applied again on every call, so a requested number always wins over the default.
        if (this.requestedNumber != -1) {
            this.maxCount = this.requestedNumber;
        }
        if (count < this.maxCount) {
            ImageItemView imageItemView = new ImageItemView(this);
            // Glide loads the file, center-cropped, into the new item's image view.
            Glide.with(this).load(new File(path)).centerCrop().into(imageItemView.getImageView());
            // The delete button gets a listener holding this item view and its path.
            imageItemView.getRlDelete().setOnClickListener(new PhotoRemoveListener(this, imageItemView, path));
            mLlSelectPhotos.addView(imageItemView);
            this.selectedPaths.add(path);
            if (this.callback != null) {
                this.callback.onSelectionChanged(this.selectedPaths);
            }
            this.mTvPhotocount.setVisibility(View.VISIBLE);
            this.mTvMaxCount.setVisibility(View.VISIBLE);
            if (this.selectedPaths.size() == 0) {
                this.mTvPhotocount.setText("");
                mTvMaxCount.setText(R.string.h1);
            } else {
                this.mTvPhotocount.setText(this.selectedPaths.size() + "");
                this.mTvMaxCount.setText("/" + maxCount + PhotoSelectActivity.this.getString(R.string.h2));
            }
            this.updateStartButton();
            // Runs ScrollToEndRunnable from the strip's message queue 100 ms after the new child
            // has been added.
            mLlSelectPhotos.postDelayed(new ScrollToEndRunnable(this), 100L);
        } else {
            ToastUtil.show(PhotoSelectActivity.this, getString(R.string.h0, String.valueOf(maxCount)));
        }
    }

    private void setListeners() {
        mIvBack.setOnClickListener(new PhotoSelectBackListener(this));
        mLlNameChange.setOnClickListener(new NameChangeClickListener(this));
    }

    public static ArrayList getAlbumItems(PhotoSelectActivity photoSelectActivity) {
        return photoSelectActivity.albumItems;
    }

    public static int getRequestedNumber(PhotoSelectActivity photoSelectActivity) {
        return photoSelectActivity.requestedNumber;
    }

    /**
     * Sets the collage source with the number of photos to pick and an id; start below passes only
     * the source, so there the limit stays five.
     */
    public static void startFromCollage(Context context, int number, int id) {
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        intent.putExtra("from", "from_collage");
        intent.putExtra("number", number);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void addPhotoTo(PhotoSelectActivity photoSelectActivity, String path) {
        photoSelectActivity.addPhoto(path);
    }

    public static String getAlbumName(PhotoSelectActivity photoSelectActivity) {
        return photoSelectActivity.albumName;
    }

    public static int getExtraId(PhotoSelectActivity photoSelectActivity) {
        return photoSelectActivity.extraId;
    }

    public static String getFromSource(PhotoSelectActivity photoSelectActivity) {
        return photoSelectActivity.fromSource;
    }

    public static PhotoSelectionCallback getCallback(PhotoSelectActivity photoSelectActivity) {
        return photoSelectActivity.callback;
    }

    private void initPresenter() {
        this.presenter = new PhotoSelectPresenter();
        this.presenter.attachView(this);
        this.presenter.loadAlbums();
    }

    /**
     * Only two looks: one while nothing is selected and another once at least one path is.
     */
    private void updateStartButton() {
        if (this.selectedPaths.size() == 0) {
            mTvStart.setTextColor(this.getResources().getColor(R.color.f8));
            mTvStart.setBackgroundResource(R.drawable.dg);
        } else {
            mTvStart.setTextColor(this.getResources().getColor(R.color.bc));
            mTvStart.setBackgroundResource(R.drawable.ba);
        }
    }

    /**
     * Returns the live list, not a copy, so callers that change it change the selection.
     */
    public List<String> getSelectedPaths() {
        return this.selectedPaths;
    }

    @Override
    public void onLoadStart() {

    }

    public void rotateIcon(float fromDegrees, float toDegrees) {
        ImageAnimUtil.rotateImage(mIvChange, fromDegrees, toDegrees, 500L);
    }

    /**
     * The label shows the name in upper case while albumName keeps it as given, e.g. "Camera"
     * shows as "CAMERA".
     */
    public void setAlbumName(String name) {
        this.mTvAlBumnName.setText(name.toUpperCase());
        this.albumName = name;
    }

    /**
     * The "album_type" tag shows the album list; any other tag builds a new photos fragment every
     * time and replaces the container's content with it. The root background is dark grey (40, 40,
     * 40) for albums and white for photos.
     */
    public void showFragment(String tag, String name, Bundle bundle) {
        int backgroundColor;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if ("album_type".equals(tag)) {
            backgroundColor = Color.rgb(40, 40, 40);
            fragmentTransaction.setCustomAnimations(R.anim.a4, R.anim.a_);
            // Only the album list is looked up by tag and reused; it is built and added under
            // "album_type" when absent.
            if (fragment == null) {
                this.albumsFragment = new AlbumsFragmentBuilder(this.albumItems, this.fromSource).build();
                fragmentTransaction.add(R.id.i8, this.albumsFragment, "album_type");
                this.currentFragment = this.albumsFragment;
            } else {
                this.currentFragment = fragment;
            }
        } else {
            PhoneAlbumItem phoneAlbumItem = new PhoneAlbumItem();
            // A null bundle leaves the empty album item in place.
            if (bundle != null) {
                phoneAlbumItem = bundle.getParcelable("phoneAlbum");
            }
            this.photosFragment = new PhotosFragmentBuilder(this.fromSource, phoneAlbumItem).build();
            this.photosFragment.setAlbumName(name);
            fragmentTransaction.setCustomAnimations(R.anim.a9, R.anim.a5);
            fragmentTransaction.replace(R.id.i8, this.photosFragment);
            this.photosFragment.setPhotoSelectListener(new PhotoSelectionHandler(this));
            this.currentFragment = this.photosFragment;
            backgroundColor = Color.WHITE;
        }
        // Hiding the last shown fragment keeps only the new one visible.
        if (this.previousFragment != null) {
            fragmentTransaction.hide(this.previousFragment);
        }
        fragmentTransaction.show(this.currentFragment);
        fragmentTransaction.commit();
        this.mRlPhotoSelect.setBackgroundColor(backgroundColor);
        // Remembered so the next call can hide it.
        this.previousFragment = this.currentFragment;
    }

    @Override
    public void onAlbumsLoaded(ArrayList<PhoneAlbumItem> arrayList) {
        // Sorted with PhotoAlbumComparator before it is stored, so albumItems and any album list
        // built from it share this order.
        Collections.sort(arrayList, new PhotoAlbumComparator(this));
        this.albumItems = arrayList;
        Bundle bundle = new Bundle();
        for (PhoneAlbumItem phoneAlbumItem : arrayList) {
            // The first album named Camera, in any letter case, wins: its photos open at once
            // under the upper-cased tag, e.g. "CAMERA", and the album list is not shown.
            if ("Camera".equalsIgnoreCase(phoneAlbumItem.getName())) {
                bundle.putParcelable("phoneAlbum", phoneAlbumItem);
                this.showFragment(phoneAlbumItem.getName().toUpperCase(), fromSource, bundle);
                return;
            }
        }
        // With no Camera album, the full list goes into the bundle, the album list opens and the
        // change icon turns from 0 to 180 degrees.
        bundle.putParcelableArrayList("phoneAlbumlist", arrayList);
        this.showFragment("album_type", this.fromSource, bundle);
        this.rotateIcon(0.0f, 180.0f);
    }

    @Override
    public void onLoadEnd() {
    }

    public void setCallback(PhotoSelectionCallback photoSelectionCallback) {
        this.callback = photoSelectionCallback;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ai);
        // Views must be bound before any bound field below is used.
        ButterKnife.bind(this);
        mLlNameChange.setVisibility(View.VISIBLE);
        fromSource = getIntent().getStringExtra("from");
        this.forResult = getIntent().getBooleanExtra("isforresult", false);
        // -1 when absent; a given number replaces the limit of five, and only then is the "id"
        // extra read.
        requestedNumber = getIntent().getIntExtra("number", -1);
        if (requestedNumber != -1) {
            maxCount = requestedNumber;
            extraId = getIntent().getIntExtra("id", 0);
        }
        // Edit, sticker store and font store sources hide the bottom bar and collage shows it, all
        // compared ignoring case; any other source keeps the layout's own visibility.
        if ("from_edit".equalsIgnoreCase(fromSource) || "from_sticker_store".equalsIgnoreCase(fromSource) || "from_font_store".equalsIgnoreCase(fromSource)) {
            this.mRlBottom.setVisibility(View.GONE);
        } else if ("from_collage".equalsIgnoreCase(fromSource)) {
            mRlBottom.setVisibility(View.VISIBLE);
        }
        initPresenter();
        // The counter starts at zero out of maxCount, which already reflects any requested number.
        this.mTvPhotocount.setText("0");
        this.mTvMaxCount.setText("/" + maxCount + PhotoSelectActivity.this.getString(R.string.h2));
        this.mTvStart.setOnClickListener(new StartClickListener(this));
        this.updateStartButton();
        this.setListeners();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initPresenter.
        presenter.detachView();
    }

    protected void onResume() {
        super.onResume();
    }
}
