/*
 * Holds one introduction item: an introduceType code plus size, image, GIF and video fields, all
 * stored as strings. Every string getter returns an empty string instead of null, so callers can
 * test for missing media with isEmpty().
 */
package com.cynevik.cell.entity;

public class IntroduceBean {
    /**
     * Reads 0 until set; no constants here say which value goes with which media field.
     */
    private int introduceType;
    /**
     * Height and width stay strings, so a numeric size has to be parsed, and an empty result means
     * no value was given.
     */
    private String height;
    private String width;
    private String images;
    private String gif;
    private String videoImageUrl;
    private String videoUrl;

    public String getGif() {
        return null == gif?"":gif;
    }

    public String getHeight() {
        return null == height ? "" : height;
    }

    public String getImages() {
        return null == images ? "" : images;
    }

    public int getIntroduceType() {
        return introduceType;
    }

    public String getVideoImageUrl() {
        return null == videoImageUrl?"": videoImageUrl;
    }

    public String getVideoUrl() {
        return null == videoUrl?"": videoUrl;
    }

    public String getWidth() {
        return null == width ? "" : width;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIntroduceType(int introduceType) {
        this.introduceType = introduceType;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
