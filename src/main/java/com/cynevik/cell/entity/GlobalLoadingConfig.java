/*
 * Groups the settings for a loading view. It covers four states (loading, load failed, no network
 * and empty data), each with an image value and a text value, plus a background colour and a flag
 * for hiding text. Every value is a primitive, so a setting that was never given reads 0 or false.
 * The getters and setters store and return values unchanged, with no checks.
 */
package com.cynevik.cell.entity;

/**
 * @ProjectName: GlobalLoadingConfig
 * @Package: com.cynevik.cell.entity
 * @Description: 全局加载视图配置实体类
 */
public class GlobalLoadingConfig {

    /**
     * The int values are kept exactly as given. Nothing here resolves or validates them, so a 0
     * left unset reaches whoever reads the config.
     */
    private int backgroundColor;
    private int loadingImg;
    private int loadingText;
    private int loadFailedImg;
    private int loadFailedText;
    private int noNetworkImg;
    private int noNetworkText;
    private int emptyDataImg;
    private int emptyDataText;
    /**
     * hideText is false until setHideText(true) is called. Its getter is isHideText, following the
     * boolean naming pattern.
     */
    private boolean hideText;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getEmptyDataImg() {
        return emptyDataImg;
    }

    public int getEmptyDataText() {
        return emptyDataText;
    }

    public int getLoadFailedImg() {
        return loadFailedImg;
    }

    public int getLoadFailedText() {
        return loadFailedText;
    }

    public int getLoadingImg() {
        return loadingImg;
    }

    public int getLoadingText() {
        return loadingText;
    }

    public int getNoNetworkImg() {
        return noNetworkImg;
    }

    public int getNoNetworkText() {
        return noNetworkText;
    }

    public boolean isHideText() {
        return hideText;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setEmptyDataImg(int emptyDataImg) {
        this.emptyDataImg = emptyDataImg;
    }

    public void setEmptyDataText(int emptyDataText) {
        this.emptyDataText = emptyDataText;
    }

    public void setHideText(boolean hideText) {
        this.hideText = hideText;
    }

    public void setLoadFailedImg(int loadFailedImg) {
        this.loadFailedImg = loadFailedImg;
    }

    public void setLoadFailedText(int loadFailedText) {
        this.loadFailedText = loadFailedText;
    }

    public void setLoadingImg(int loadingImg) {
        this.loadingImg = loadingImg;
    }

    public void setLoadingText(int loadingText) {
        this.loadingText = loadingText;
    }

    public void setNoNetworkImg(int noNetworkImg) {
        this.noNetworkImg = noNetworkImg;
    }

    public void setNoNetworkText(int noNetworkText) {
        this.noNetworkText = noNetworkText;
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order. A new instance prints
        // GlobalLoadingConfig{backgroundColor=0, loadingImg=0, ..., hideText=false}. Any field
        // added to the class must also be added here to appear in the output.
        return "GlobalLoadingConfig{" +
                "backgroundColor=" + backgroundColor +
                ", loadingImg=" + loadingImg +
                ", loadingText=" + loadingText +
                ", loadFailedImg=" + loadFailedImg +
                ", loadFailedText=" + loadFailedText +
                ", noNetworkImg=" + noNetworkImg +
                ", noNetworkText=" + noNetworkText +
                ", emptyDataImg=" + emptyDataImg +
                ", emptyDataText=" + emptyDataText +
                ", hideText=" + hideText +
                '}';
    }
}
