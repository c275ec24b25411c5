/*
 * Maps each media kind to its MediaStore content URI and column names, for querying media and
 * their thumbnails. The constructor builds two projection arrays once per constant. The first
 * lists the media columns for a main query. The second pairs a thumbnail's owner id with its file
 * path, so thumbnail rows can be matched to media rows by id. IMAGE passes an empty duration
 * column, so its projection leaves duration out.
 */
package com.valvovik.football.util;

import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

public enum MediaType {
    /**
     * The empty last argument marks that images have no duration column.
     */
    IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA, ""),
    VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, MediaStore.Video.Thumbnails.VIDEO_ID, MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Media.DURATION);

    private Uri uri;
    private String idColumn;
    private String dataColumn;
    private String nameColumn;
    private String widthColumn;
    private String heightColumn;
    private String modifyTimeColumn;
    private Uri thumbUri;
    private String thumbIdColumn;
    private String thumbPathColumn;
    private String durationColumn;

    /**
     * These arrays are built once per constant and returned by the getters without copying.
     */
    private String[] columns;
    private String[] thumbColumns;

    MediaType(Uri uri, String idColumn, String dataColumn, String nameColumn, String widthColumn, String heightColumn, String modifyTimeColumn, Uri thumbUri, String thumbIdColumn, String thumbPathColumn, String durationColumn) {
        this.uri = uri;
        this.idColumn = idColumn;
        this.dataColumn = dataColumn;
        this.nameColumn = nameColumn;
        this.widthColumn = widthColumn;
        this.heightColumn = heightColumn;
        this.modifyTimeColumn = modifyTimeColumn;
        this.thumbUri = thumbUri;
        this.thumbIdColumn = thumbIdColumn;
        this.thumbPathColumn = thumbPathColumn;
        this.durationColumn = durationColumn;

        // IMAGE gets six columns and VIDEO gets seven, with the duration column last.
        if (TextUtils.isEmpty(durationColumn))
            columns = new String[]{idColumn, dataColumn, nameColumn, widthColumn, heightColumn, modifyTimeColumn};
        else
            columns = new String[]{idColumn, dataColumn, nameColumn, widthColumn, heightColumn, modifyTimeColumn, durationColumn};

        // The owner id comes first and the file path second, in the same order for both constants.
        thumbColumns = new String[]{thumbIdColumn, thumbPathColumn};
    }

    public Uri getUri() {
        return uri;
    }

    public String getIdColumn() {
        return idColumn;
    }

    public String getDataColumn() {
        return dataColumn;
    }

    public String getNameColumn() {
        return nameColumn;
    }

    public String getWidthColumn() {
        return widthColumn;
    }

    public String getHeightColumn() {
        return heightColumn;
    }

    public String getModifyTimeColumn() {
        return modifyTimeColumn;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public String getThumbIdColumn() {
        return thumbIdColumn;
    }

    public String getThumbPathColumn() {
        return thumbPathColumn;
    }

    /**
     * Every caller gets the same array, so writing into it changes the projection for all later
     * queries of this type.
     */
    public String[] getColumns() {
        return columns;
    }

    public String[] getThumbColumns() {
        return thumbColumns;
    }

    public String getDurationColumn() {
        return durationColumn;
    }
}
