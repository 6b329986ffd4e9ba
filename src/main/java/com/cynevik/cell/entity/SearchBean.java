/*
 * Holds a search page payload: an optional hot-words entry and a list of recommendation groups,
 * each group carrying its own list of SearchAppIndexVosBean entries. The two nested types declare
 * the same fields and accessors but are separate classes, so a value of one cannot be passed where
 * the other is expected. Null handling is uneven: the top-level list and each nested appIndexVos
 * list and title are null-safe, while hotForWords and the remaining nested String and Object
 * getters return null when unset.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class SearchBean {
    private HotForWordsBean hotForWords;
    /**
     * The setter stores the list reference it is given, so later changes to that list are seen
     * through this bean.
     */
    private List<SearchRecommendBean> searchRecommend;

    /**
     * Returns null when no hot-words entry was set, so callers must check before use.
     */
    public HotForWordsBean getHotForWords() {
        return hotForWords;
    }

    /**
     * When the field is null, each call returns a new empty list; adding to it does not change the
     * bean, so use setSearchRecommend instead.
     */
    public List<SearchRecommendBean> getSearchRecommend() {
        return searchRecommend == null ? new ArrayList<>() : searchRecommend;
    }

    public void setHotForWords(HotForWordsBean hotForWords) {
        this.hotForWords = hotForWords;
    }

    public void setSearchRecommend(List<SearchRecommendBean> searchRecommend) {
        this.searchRecommend = searchRecommend;
    }

    /**
     * Hot-words entry with the same fields as SearchRecommendBean but a separate type.
     */
    public static class HotForWordsBean {
        private String describes;
        private String fontColor;
        private String id;
        private String imageUrl;
        private Object jumpParam;
        private int moduleType;
        /**
         * rank is an Object here, unlike the int rank in SearchAppIndexVosBean, so a caller that
         * needs a number must check and cast it.
         */
        private Object rank;
        private String skipPage;
        private String subTitle;
        private String title;
        private int type;
        private String videoUrl;
        private List<SearchAppIndexVosBean> appIndexVos;

        /**
         * Same rule as getSearchRecommend: a null field gives a new empty list on each call, not a
         * stored one.
         */
        public List<SearchAppIndexVosBean> getAppIndexVos() {
            return appIndexVos == null ? new ArrayList<>() : appIndexVos;
        }

        /**
         * Unlike SearchAppIndexVosBean, this getter and the other String getters here, except
         * getTitle, pass null through.
         */
        public String getDescribes() {
            return describes;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Object getJumpParam() {
            return jumpParam;
        }

        public int getModuleType() {
            return moduleType;
        }

        public Object getRank() {
            return rank;
        }

        public String getSkipPage() {
            return skipPage;
        }

        public String getSubTitle() {
            return subTitle;
        }

        /**
         * The only String getter in this class that maps null to "".
         */
        public String getTitle() {
            return title == null ? "" : title;
        }

        public int getType() {
            return type;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setAppIndexVos(List<SearchAppIndexVosBean> appIndexVos) {
            this.appIndexVos = appIndexVos;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setJumpParam(Object jumpParam) {
            this.jumpParam = jumpParam;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public void setRank(Object rank) {
            this.rank = rank;
        }

        public void setSkipPage(String skipPage) {
            this.skipPage = skipPage;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }

    /**
     * One recommendation group: SearchRecommendAdapter uses getTitle for the group label and
     * getAppIndexVos for the nested list.
     */
    public static class SearchRecommendBean {
        private String describes;
        private String fontColor;
        private String id;
        private String imageUrl;
        private Object jumpParam;
        private int moduleType;
        private Object rank;
        private String skipPage;
        private String subTitle;
        private String title;
        private int type;
        private String videoUrl;
        private List<SearchAppIndexVosBean> appIndexVos;

        /**
         * With a null field, the list given to setList on bind and the list read in the click
         * handler are different empty objects; no click can happen then, because no rows exist.
         */
        public List<SearchAppIndexVosBean> getAppIndexVos() {
            return appIndexVos == null ? new ArrayList<>() : appIndexVos;
        }

        /**
         * Returns null when unset, like every other String getter in this class apart from
         * getTitle.
         */
        public String getDescribes() {
            return describes;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Object getJumpParam() {
            return jumpParam;
        }

        public int getModuleType() {
            return moduleType;
        }

        /**
         * Object-typed rank; a caller expecting a number must check its type and cast it.
         */
        public Object getRank() {
            return rank;
        }

        public String getSkipPage() {
            return skipPage;
        }

        public String getSubTitle() {
            return subTitle;
        }

        /**
         * A null title becomes "", so the group label shows blank rather than receiving null.
         */
        public String getTitle() {
            return title == null ? "" : title;
        }

        public int getType() {
            return type;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        /**
         * null is accepted here; getAppIndexVos then reports an empty list.
         */
        public void setAppIndexVos(List<SearchAppIndexVosBean> appIndexVos) {
            this.appIndexVos = appIndexVos;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setJumpParam(Object jumpParam) {
            this.jumpParam = jumpParam;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public void setRank(Object rank) {
            this.rank = rank;
        }

        public void setSkipPage(String skipPage) {
            this.skipPage = skipPage;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
