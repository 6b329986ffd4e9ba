/*
 * Serializable holders for a two-level category tree. A SortBean holds a list of first-level
 * categories, each with a name and a list of second-level entries. Each second-level entry carries
 * an image, a jump parameter, a jump type and a name. SortBean also carries its own name and tag,
 * plus an isTitle flag for whether an entry has a title.
 */
package com.cynevik.cell.business.classification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortBean implements Serializable {

    private String title;
    private String titleName;
    private ArrayList<CategoryOneArrayBean> categoryOneArray;

    /**
     * true 带标题
     * false 不带标题
     */
    private boolean isTitle;

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * Despite the name, this writes the boolean isTitle flag, not the String title field.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public ArrayList<CategoryOneArrayBean> getCategoryOneArray() {
        return categoryOneArray;
    }

    public void setCategoryOneArray(ArrayList<CategoryOneArrayBean> categoryOneArray) {
        this.categoryOneArray = categoryOneArray;
    }

    /**
     * Static nested class, so instances can be created without an enclosing SortBean.
     */
    public static class CategoryOneArrayBean implements Serializable {

        private String name;
        private List<CategoryTwoArrayBean> categoryTwoArray;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CategoryTwoArrayBean> getCategoryTwoArray() {
            return categoryTwoArray;
        }

        public void setCategoryTwoArray(List<CategoryTwoArrayBean> categoryTwoArray) {
            this.categoryTwoArray = categoryTwoArray;
        }

        public static class CategoryTwoArrayBean implements Serializable{

            private String img;
            private String jumpParam;
            private int jumpType;
            private String name;

            public String getImg() {
                // Returns an empty string instead of null, so callers can use the image value
                // without a null check; getJumpParam does the same, but getName does not.
                return img==null?"":img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getJumpParam() {
                return jumpParam==null?"":jumpParam;
            }

            public void setJumpParam(String jumpParam) {
                this.jumpParam = jumpParam;
            }

            public int getJumpType() {
                // Yields 0 when the value was never set, since it is a primitive int.
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Leaves every field at its default: null references and isTitle false.
     */
    public SortBean(){
    }

    private String name;
    private String tag;

    /**
     * Sets only name; categoryOneArray and tag stay null.
     */
    public SortBean(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
