/*
 * Describes one colour pack and lets it travel between screens as a Parcelable. Gson fills the
 * public fields from the app config. writeToParcel and the Parcel constructor move the id, name,
 * description, level, swatches and photo addresses in one fixed order, and each swatch parcels
 * itself through ColorBean's CREATOR.
 */
package com.drarerix.camera.beans.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarerix.camera.beans.BaseEntity;

import java.util.List;

/**
 * One colour pack of the app config: its swatches, the sample photos the store shows and the
 * level that says whether it must be unlocked first (0: free).
 */
public class ColorItemBean extends BaseEntity implements Parcelable {
    public int id;
    public String name;
    public String describe;
    public int level;
    public List<ColorBean> colors;
    /**
     * The sample photos' addresses.
     */
    public List<String> photos;

    /**
     * Android uses this to rebuild packs from a parcel, for example when one is passed in an
     * Intent.
     */
    public static final Parcelable.Creator<ColorItemBean> CREATOR = new Parcelable.Creator<ColorItemBean>() {
        public ColorItemBean createFromParcel(Parcel source) {
            return new ColorItemBean(source);
        }

        public ColorItemBean[] newArray(int size) {
            return new ColorItemBean[size];
        }
    };

    public ColorItemBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; a mismatch scrambles the fields.
     */
    ColorItemBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        describe = in.readString();
        level = in.readInt();
        colors = in.createTypedArrayList(ColorBean.CREATOR);
        photos = in.createStringArrayList();
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * position counts from 1 (row 0 of the detail list is its header): 1 gives the first photo.
     */
    public String getColorImgUrl(int position) {
        // Throws IndexOutOfBoundsException for 0 or anything past the photo count; with 3 photos,
        // only 1 to 3 are valid.
        return photos.get(position - 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(describe);
        dest.writeInt(level);
        // Each swatch writes only its colour, so a parcelled copy loses the selected flag.
        dest.writeTypedList(colors);
        dest.writeStringList(photos);
    }

    /**
     * One swatch: its colour as Color.parseColor reads it ("#RRGGBB"), and whether the editor's
     * picker shows it selected.
     */
    public static class ColorBean implements Parcelable {
        public String color;
        private boolean selected;

        public static final Parcelable.Creator<ColorBean> CREATOR = new Parcelable.Creator<ColorBean>() {
            public ColorBean createFromParcel(Parcel source) {
                // A swatch rebuilt from a parcel therefore starts unselected.
                ColorBean bean = new ColorBean();
                bean.color = source.readString();
                return bean;
            }

            public ColorBean[] newArray(int size) {
                return new ColorBean[size];
            }
        };

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(color);
        }
    }
}
