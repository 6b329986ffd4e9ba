/*
 * Holds one entry of a classification list, either a title row or an item with a name, image, tag
 * and a jump type and parameter, and lets Android pass it between components through a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * is what the framework calls to rebuild instances from a parcel.
 */
package com.cynevik.cell.business.classification;

import android.os.Parcel;
import android.os.Parcelable;

public class RightBean implements Parcelable {
    private boolean title;
    private String titleName;
    private String name;
    private String img;
    private String tag;
    private int jumpType;

    private String jumpParam;

    public RightBean(String name) {
        this.name = name;
    }


    public boolean isTitle() {
        return title;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getImg() {
        return img;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpParam() {
        // Returns an empty string rather than null, so callers need no null check. The field
        // itself may still be null and is written to the parcel that way.
        return jumpParam == null ? "" : jumpParam;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: name, titleName, tag, title flag, img, jumpType,
        // jumpParam. The Parcel constructor reads in exactly this order, so moving one field in
        // only one place shifts every later value.
        dest.writeString(this.name);
        dest.writeString(this.titleName);
        dest.writeString(this.tag);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.title ? (byte) 1 : (byte) 0);
        dest.writeString(this.img);
        dest.writeInt(this.jumpType);
        dest.writeString(this.jumpParam);
    }

    public RightBean(Parcel in) {
        this.name = in.readString();
        this.titleName = in.readString();
        this.tag = in.readString();
        // Any non-zero byte reads back as true.
        this.title = in.readByte() != 0;
        this.img = in.readString();
        this.jumpType = in.readInt();
        this.jumpParam = in.readString();
    }

    public static final Creator<RightBean> CREATOR = new Creator<RightBean>() {
        @Override
        public RightBean createFromParcel(Parcel source) {
            return new RightBean(source);
        }

        @Override
        public RightBean[] newArray(int size) {
            return new RightBean[size];
        }
    };
}
