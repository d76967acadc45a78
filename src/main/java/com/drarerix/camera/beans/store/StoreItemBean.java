/*
 * Holds the metadata of one store resource and carries it between Android components through
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so the two must always change together. Every resource URL is built from the numeric id.
 * isDownLoaded() builds a download key and session from the type, id, zip URL, checksum and
 * length, then asks the shared DownloadManager whether that file is present.
 */
package com.drarerix.camera.beans.store;

import android.os.Parcel;
import android.os.Parcelable;

import org.tallevik.DownloadManager;
import org.tallevik.DownloadSession;
import org.tallevik.FileKeyUtils;

public class StoreItemBean implements Parcelable {
    private String type;
    private String name;
    private int id;
    private String context;
    private String posterType;
    private String category;
    private String parentId;
    private int count;
    private long fileLength;
    private String fileMd5;
    /**
     * Android's Parcelable machinery uses CREATOR to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<StoreItemBean> CREATOR = new Parcelable.Creator<StoreItemBean>() {
        public StoreItemBean createFromParcel(Parcel source) {
            return new StoreItemBean(source);
        }

        public StoreItemBean[] newArray(int size) {
            return new StoreItemBean[size];
        }
    };
    /**
     * checked and isDownLoaded are each parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean checked;
    private boolean isDownLoaded;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * level and flag are declared after their accessors but are ordinary instance fields. They are
     * the last two values in the parcel.
     */
    private int level;
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Leaves strings null and numbers zero, and sets both flags to false explicitly.
     */
    public StoreItemBean() {
        checked = false;
        isDownLoaded = false;
    }


    /**
     * Reads seven strings, then id, count, fileLength, the two flag bytes, level and flag. Any
     * change to this order must be mirrored in writeToParcel, or every later field receives the
     * wrong value. Any nonzero byte reads as true.
     */
    public StoreItemBean(Parcel in) {
        checked = false;
        isDownLoaded = false;
        this.type = in.readString();
        this.name = in.readString();
        this.context = in.readString();
        this.posterType = in.readString();
        this.category = in.readString();
        this.parentId = in.readString();
        this.fileMd5 = in.readString();
        this.id = in.readInt();
        this.count = in.readInt();
        this.fileLength = in.readLong();
        this.checked = in.readByte() != 0;
        this.isDownLoaded = in.readByte() != 0;
        this.level = in.readInt();
        this.flag = in.readInt();
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Answers from the download manager on each call rather than from the stored flag. For type
     * "A" and id 12 the key is "A/12.zip". FileKeyUtils maps that key to a local path, and the
     * session carries the zip URL, expected MD5 and file length, with zeros for the last two
     * arguments.
     */
    public boolean isDownLoaded() {
        String key = getType() + "/" + getId()+".zip";
        DownloadSession session = new DownloadSession(key, getZipUrl(), this.getFileMd5(), this.getFileLength(),0L, 0);
        return DownloadManager.getInstance().isDownloaded(FileKeyUtils.getFilePath(key), session);
    }

    public int getId() {
        return this.id;
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPosterType() {
        return this.posterType;
    }

    public void setPosterType(String posterType) {
        this.posterType = posterType;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Values are written in the same order the Parcel constructor reads them.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.context);
        dest.writeString(this.posterType);
        dest.writeString(this.category);
        dest.writeString(this.parentId);
        dest.writeString(this.fileMd5);
        dest.writeInt(this.id);
        dest.writeInt(this.count);
        dest.writeLong(this.fileLength);
        dest.writeByte((byte)(this.checked ? 1 : 0));
        dest.writeByte((byte)(this.isDownLoaded ? 1 : 0));
        dest.writeInt(this.level);
        dest.writeInt(this.flag);

    }

    /**
     * Each URL getter concatenates the id into a fixed path on one host, so id 12 yields a path
     * ending in resource/12/normal.jpg. Nothing is escaped or range-checked.
     */
    public String getNormalImageUrl() {
        return "https://api.camstore.example/resource/" + this.id + "/normal.jpg";
    }

    public String getHeaderImageUrl() {
        return "https://api.camstore.example/resource/" + this.id + "/head.png";
    }

    public String getThumbUrl() {
        return "https://api.camstore.example/resource/" + this.id + "/thumb.png";
    }

    /**
     * The archive name repeats the id, so id 12 gives 12/12.zip. isDownLoaded() hands this same
     * URL to the download session.
     */
    public String getZipUrl() {
        return "https://api.camstore.example/resource/" + this.id + "/" + this.id + ".zip";
    }

    public String getThumbnailUrl() {
        return "https://api.camstore.example/resource/" + this.id + "/thumbnail.png";
    }

    /**
     * index is inserted unchecked, so index 3 gives img3.png. Callers decide which indexes exist.
     */
    public String getFontImgUrl(int index) {
        return "https://api.camstore.example/resource/" + this.id + "/img" + index + ".png";
    }

    public String getStickerThumbnailUrl(int i) {
        return "https://api.camstore.example/resource/" + this.id + "/sticker-" + i + ".png";
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getFileLength() {
        return this.fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public String getFileMd5() {
        return this.fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Only sets the parceled field. isDownLoaded() does not read it.
     */
    public void setDownLoaded(boolean downLoaded) {
        this.isDownLoaded = downLoaded;
    }

    public String toString() {
        return "StoreItemBean{type=\'" + this.type + '\'' + ", name=\'" + this.name + '\'' + ", id=" + this.id+ ", context=\'" + this.context + '\'' + ", posterType=\'" + this.posterType + '\'' + ", category=\'" + this.category + '\'' + ", parentId=\'" + this.parentId + '\'' + ", count=" + this.count + ", fileLength=" + this.fileLength + ", fileMd5=\'" + this.fileMd5 + '\'' + ", checked=" + this.checked + '}';
    }
}
