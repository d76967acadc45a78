/*
 * Carries one photo album between screens as a Parcelable. The constructor that takes a name and
 * folder starts with an empty photo list, which callers fill through getPhotoUriList.
 * writeToParcel and the private Parcel constructor move the name, folder and list in the same
 * order, so changing one means changing the other.
 */
package com.drarerix.camera.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of device photos: its name, its folder and the file paths of its photos, newest first.
 * The photo list is never null, and PhotoSelectPresenter never makes an album without photos.
 */
public class PhoneAlbumItem implements Parcelable {
    /**
     * Required by Parcelable; Android rebuilds albums through it.
     */
    public static final Creator<PhoneAlbumItem> CREATOR = new Creator<PhoneAlbumItem>() {
        @Override
        public PhoneAlbumItem createFromParcel(Parcel in) {
            return new PhoneAlbumItem(in);
        }

        @Override
        public PhoneAlbumItem[] newArray(int size) {
            return new PhoneAlbumItem[size];
        }
    };
    private String name;
    private String uri;
    private List<String> photoUriList = new ArrayList<>();

    public PhoneAlbumItem() {
    }

    /**
     * uri is the album's folder path.
     */
    public PhoneAlbumItem(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    /**
     * Reads in the order writeToParcel writes: name, folder, then the photo list.
     */
    private PhoneAlbumItem(Parcel in) {
        name = in.readString();
        uri = in.readString();
        photoUriList = in.createStringArrayList();
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    /**
     * The live list: PhotoSelectPresenter adds the album's photos to it.
     */
    public List<String> getPhotoUriList() {
        return photoUriList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(uri);
        // The strings are written into the parcel, so the rebuilt album gets its own new list.
        dest.writeStringList(photoUriList);
    }
}
