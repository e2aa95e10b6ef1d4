/*
 * Describes one picture as the picker passes it on: its uri and file paths, an optional cropped
 * copy, its name, mime type, size and dimensions. Web pictures are made by
 * generateHttpAsLocalMedia from their address alone, taking the name and mime type from the
 * address. getAvailablePath chooses the path to use. Equality by path, real path and id is what
 * the gallery's selection lookups rely on. It travels between screens as a Parcelable written and
 * read field by field in a fixed order.
 */
package com.obtara.album.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A picture as the picker hands it on: a picture of the device's media store ({@link #getPath()}
 * its content uri, {@link #getRealPath()} its file), a cropped copy ({@link #getCutPath()}), or a
 * picture on the web that is only shown ({@link #generateHttpAsLocalMedia}: no real path).
 */
public class LocalMedia implements Parcelable {
    private long id;
    /**
     * String fields start empty rather than null, so the getters and getAvailablePath can be used
     * on a new object.
     */
    private String path = "";
    private String realPath = "";
    private String cutPath = "";
    private boolean isCut;
    private String fileName = "";
    private String mimeType = "";
    private int width;
    private int height;
    private long size;
    private String thumbnailPath = "";

    public LocalMedia() {
    }

    /** A web picture [origin] (shown through [thumb]); [title] is its name on the server. */
    public static LocalMedia generateHttpAsLocalMedia(String thumb, String origin, int width, int height, String title) {
        LocalMedia media = new LocalMedia();
        // A null address becomes an empty string, so nameOf and extensionOf never receive null.
        media.path = origin == null ? "" : origin;
        media.thumbnailPath = thumb == null ? "" : thumb;
        media.width = width;
        media.height = height;
        // Without a title the name comes from the address: a path ending in /dir/b.PNG?w=1 gives
        // the name b.PNG.
        media.fileName = TextUtils.isEmpty(title) ? nameOf(media.path) : title;
        // The extension is lower-cased, so b.PNG gives image/png; a name without a dot gives
        // image/jpeg.
        media.mimeType = "image/" + extensionOf(media.path);
        return media;
    }

    public static LocalMedia generateHttpAsLocalMedia(String thumb, String origin, int width, int height) {
        return generateHttpAsLocalMedia(thumb, origin, width, height, null);
    }

    public static LocalMedia generateHttpAsLocalMedia(String url) {
        return generateHttpAsLocalMedia(url, url, 0, 0, null);
    }

    private static String nameOf(String path) {
        String name = path;
        // The query is cut first so a dot or slash inside it does not count; with no slash the
        // whole remaining string is the name.
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        return name.substring(name.lastIndexOf('/') + 1);
    }

    private static String extensionOf(String path) {
        String name = nameOf(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "jpeg" : name.substring(dot + 1).toLowerCase();
    }

    /** The file to upload or show: the cropped copy when there is one, else the picture itself. */
    public String getAvailablePath() {
        // The cropped copy wins only when isCut is set and a cut path exists. Otherwise the real
        // file is used, falling back to path for web pictures, which have no real path.
        if (isCut && !TextUtils.isEmpty(cutPath)) return cutPath;
        return TextUtils.isEmpty(realPath) ? path : realPath;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalMedia)) return false;
        LocalMedia other = (LocalMedia) o;
        // The gallery's indexOf calls depend on this: a reloaded picture with the same path, real
        // path and id matches its selected copy.
        return TextUtils.equals(path, other.path) && TextUtils.equals(realPath, other.realPath) && id == other.id;
    }

    @Override
    public int hashCode() {
        // Uses only path and id, both of which equals also compares, so equal objects always hash
        // alike.
        return path.hashCode() * 31 + Long.hashCode(id);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; the two must change
     * together.
     */
    protected LocalMedia(Parcel in) {
        id = in.readLong();
        path = in.readString();
        realPath = in.readString();
        cutPath = in.readString();
        isCut = in.readByte() != 0;
        fileName = in.readString();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        thumbnailPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(cutPath);
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeString(fileName);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeString(thumbnailPath);
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
