/*
 * Builds a photo collage editor. It decodes the photos named in its arguments, chooses a layout
 * config by photo count, and passes the pieces of the current piece set to a PuzzLayout.
 * onCreateView binds the views and runs initViews, which adds three icon tabs, builds the first
 * piece set, sizes the model and background selectors by photo count and attaches listeners built
 * from this fragment. updatePuzzle decodes every photo again on each call and rebuilds the pieces
 * with the current border value. A photo picked in another activity replaces the argument list
 * entry at selectedPhotoIndex and is given to the layout. Static helpers expose
 * selectedPhotoIndex, pieceSetIndex and pieceSets outside the class.
 */
package com.drarerix.camera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.bean.PuzzConfigBean;
import com.drarerix.camera.puzz.PuzzLayout;
import com.drarerix.camera.widgets.PuzzEditSeekBarGroup;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;

import java.util.ArrayList;
import java.util.List;

import org.tallevik.BitmapCallback;
import org.tallevik.PhotoUtils;
import org.tallevik.PieceData;
import org.tallevik.PuzzTabSelectedListener;
import org.tallevik.PuzzBorderSeekBarListener;
import org.tallevik.PuzzModelItemClickListener;
import org.tallevik.PuzzBgItemClickListener;
import org.tallevik.PuzzReselectClickListener;
import org.tallevik.PuzzConfigManager;

public class PuzzFragment extends Fragment {

    //UI
    @BindView(R.id.ox)
    public PuzzSelectHorizentationGroup puzzModelSelector;
    @BindView(R.id.oy)
    public PuzzSelectHorizentationGroup puzzBgSelector;
    @BindView(R.id.ow)
    public TabLayout tabLayout;
    @BindView(R.id.oz)
    public PuzzEditSeekBarGroup puzzSeekBar;
    @BindView(R.id.ov)
    public PuzzLayout puzzLayout;

    //Model
    private List<String> photoPaths;
    private ArrayList<Bitmap> bitmaps;
    private List<PuzzConfigBean.PieceSetBean> pieceSets;
    /**
     * One icon for each tab; initViews adds exactly three tabs.
     */
    private int[] tabIconResIds = new int[]{R.drawable.v_, R.drawable.k7, R.drawable.rw};

    //Data
    private int pieceId;
    private int pieceSetIndex;
    private int selectedPhotoIndex;

    /**
     * newInstance stores arguments only for a non-empty list, so this step needs a fragment
     * created with at least one path.
     */
    private void loadPhotos() {
        ArrayList<String> photos = getArguments().getStringArrayList("key_select_photo");

        bitmaps = new ArrayList<>();
        photoPaths = new ArrayList<>();
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Decodes at half width and half height, so a 4000 by 3000 photo becomes a 2000 by 1500
        // bitmap with a quarter of the pixels.
        opt.inSampleSize = 2;

        for (String photoPath : photos) {
            Bitmap bitmap = PhotoUtils.correctOrientation(photoPath, BitmapFactory.decodeFile
                    (photoPath, opt));
            bitmaps.add(bitmap);
            // bitmaps and photoPaths are filled together, so the same index refers to the same
            // photo in both lists.
            photoPaths.add(photoPath);
        }
    }

    public static int getSelectedPhotoIndex(PuzzFragment fragment) {
        return fragment.selectedPhotoIndex;
    }

    public static int setSelectedPhotoIndex(PuzzFragment fragment, int selectedPhotoIndex) {
        // The assignment expression returns the stored value.
        return fragment.selectedPhotoIndex = selectedPhotoIndex;
    }

    public static int setPieceSetIndex(PuzzFragment fragment, int pieceSetIndex) {
        return fragment.pieceSetIndex = pieceSetIndex;
    }

    public static PuzzFragment newInstance(ArrayList<String> selectPhotoPath) {
        PuzzFragment fragment = new PuzzFragment();

        if (selectPhotoPath != null && selectPhotoPath.size() > 0) {
            Bundle args = new Bundle();
            args.putStringArrayList("key_select_photo", selectPhotoPath);
            fragment.setArguments(args);
        }

        return fragment;
    }

    public static List getPieceSets(PuzzFragment fragment) {
        return fragment.pieceSets;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cv, container, false);
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initViews() {

        // Tabs
        for (int i = 0; i < 3; i++) {
            View customNav = LayoutInflater.from(this.getContext()).inflate(R.layout.d6, null);
            ImageView icon = (ImageView) customNav.findViewById(R.id.ps);
            icon.setImageResource(this.tabIconResIds[i]);

            // Only the first tab is added as selected. The tab listener is attached after the
            // loop, so adding the tabs does not notify it.
            if (i == 0) {
                TabLayout.Tab tab = this.tabLayout.newTab().setCustomView(customNav);
                this.tabLayout.addTab(tab, true);
            } else {
                this.tabLayout.addTab(this.tabLayout.newTab().setCustomView(customNav), false);
            }
        }

        this.tabLayout.addOnTabSelectedListener(new PuzzTabSelectedListener(this));

        this.pieceSetIndex = 0;
        // updatePuzzle fills bitmaps, so it must run before the setPhotoCount calls below read
        // bitmaps.size().
        this.updatePuzzle();

        // Controls
        this.puzzModelSelector.setPhotoCount(bitmaps.size());
        this.puzzBgSelector.setPhotoCount(bitmaps.size());

        this.puzzSeekBar.setOnSeekBarChangeListener(new PuzzBorderSeekBarListener(this));
        this.puzzModelSelector.setOnItemClickListener(new PuzzModelItemClickListener(this));
        this.puzzBgSelector.setOnItemClickListener(new PuzzBgItemClickListener(this));
        this.puzzLayout.setOnReselectButtonClickListener(new PuzzReselectClickListener(this));
    }

    public String getPieceIdString() {
        // Turns the number into its decimal text, so 12 becomes "12".
        return this.pieceId + "";
    }

    /**
     * The config is chosen by photo count, and pieceSetIndex indexes its piece sets. Piece i shows
     * photo i, so there must be at least as many photos as pieces, except in the one-photo,
     * two-piece case.
     */
    public void updatePuzzle() {
        this.loadPhotos();

        List<PieceData> pieces = new ArrayList<>();

        // The config depends on photo count, and pieceSetIndex must lie inside its piece set list
        // or the get below throws.
        pieceSets = PuzzConfigManager.getConfig(AppConfig2.getContext(),
                PhotoUtils.getConfigType(bitmaps.size())).getPuzzConfig();
        List<PuzzConfigBean.PieceBean> piecesList = pieceSets
                .get(pieceSetIndex).getPiecesList();
        pieceId = pieceSets
                .get(pieceSetIndex).pieceId;

        for (int i = 0; i < piecesList.size(); i++) {
            // With one photo in a two-piece layout, both pieces show that photo
            int realIndexForSingleSelectedImage = i;
            if (bitmaps.size() == 1 && piecesList.size() == 2) {
                realIndexForSingleSelectedImage = 0;
            }

            pieces.add(new PieceData(bitmaps.get
                    (realIndexForSingleSelectedImage), piecesList.get(i).getPointList(), photoPaths
                    .get(realIndexForSingleSelectedImage)));
        }

        if (this.puzzLayout != null) {
            this.puzzLayout.setPieces(pieces, new Point(800, 800));
            // The border is reapplied from the seek bar, so a rebuild keeps the width the user
            // set.
            this.puzzLayout.setBorder(puzzSeekBar.getcurrentBorderValue());
        }
    }

    /**
     * Rendering is left to the layout; without a layout the callback is never invoked.
     */
    public void renderBitmap(BitmapCallback callback) {
        if (this.puzzLayout != null) {
            this.puzzLayout.renderBitmap(callback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            String path = data.getStringExtra("photo");
            if (this.selectedPhotoIndex != -1) {
                ArrayList<String> arrayList = getArguments().getStringArrayList("key_select_photo");

                // With more than one photo, the old entry is removed and the new path is inserted
                // at the same index, so it replaces it. With one photo nothing is removed, so
                // ["a"] at index 0 becomes ["b", "a"].
                if (arrayList.size() != 1) {
                    arrayList.remove(this.selectedPhotoIndex);
                }

                arrayList.add(this.selectedPhotoIndex, path);
                // Written back so the next updatePuzzle, which reads the arguments again, uses the
                // new path.
                getArguments().putStringArrayList("key_select_photo", arrayList);
                // Decoded at full size, unlike the half-size decode in loadPhotos.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                bitmap = PhotoUtils.correctOrientation(path, bitmap);
                puzzLayout.setPieceBitmap(bitmap);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
