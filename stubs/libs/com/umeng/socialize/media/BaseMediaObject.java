// Stand-in for com.umeng.socialize.media.BaseMediaObject of the Umeng share SDK (not served): the
// link, title, thumbnail and description of a shared item.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UMImage getThumbImage() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
