/*
 * Parcelable list entry for a Discover post with eleven string fields. The Parcel constructor and
 * writeToParcel must handle those fields in the same order, and CREATOR rebuilds instances through
 * that constructor. getItemType counts the non-empty paths in image to choose the adapter row
 * type.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A Discover post (image or video) in a list. Parcelable, because the lists are handed to the
 * fragments in their arguments.
 */
public class FindImageListBean implements Parcelable, MultiItemEntity {
    private String auditStatus;
    private String avater;
    private String browsenum;
    private String commentnum;
    private String couponId;
    private String id;
    private String image;
    private String likenum;
    private String publisher;
    private String rejectReason;
    private String title;

    /**
     * Lets instances be created without a parcel; all fields then start null.
     */
    public FindImageListBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field added or moved in
     * one place must be matched in the other, or values land in the wrong fields.
     */
    protected FindImageListBean(Parcel in) {
        auditStatus = in.readString();
        avater = in.readString();
        browsenum = in.readString();
        commentnum = in.readString();
        couponId = in.readString();
        id = in.readString();
        image = in.readString();
        likenum = in.readString();
        publisher = in.readString();
        rejectReason = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auditStatus);
        dest.writeString(avater);
        dest.writeString(browsenum);
        dest.writeString(commentnum);
        dest.writeString(couponId);
        dest.writeString(id);
        dest.writeString(image);
        dest.writeString(likenum);
        dest.writeString(publisher);
        dest.writeString(rejectReason);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild objects from a Parcel; newArray
     * creates typed arrays of the bean.
     */
    public static final Creator<FindImageListBean> CREATOR = new Creator<FindImageListBean>() {
        @Override
        public FindImageListBean createFromParcel(Parcel in) {
            return new FindImageListBean(in);
        }

        @Override
        public FindImageListBean[] newArray(int size) {
            return new FindImageListBean[size];
        }
    };

    /**
     * Row type of the image list, from the comma-separated image paths: 1 for several pictures,
     * 2 for one, -1 for none.
     */
    @Override
    public int getItemType() {
        int n = 0;
        if (image != null) {
            // split drops trailing empty strings but keeps leading and inner ones, which the
            // isEmpty check skips: "a.jpg,,b.jpg" counts 2 and returns 1, ",a.jpg" counts 1 and
            // returns 2, and "" or null gives 0 and returns -1.
            for (String path : image.split(",")) {
                if (!path.isEmpty()) {
                    n++;
                }
            }
        }
        return n == 0 ? -1 : n == 1 ? 2 : 1;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAvater() {
        return avater;
    }

    public String getBrowsenum() {
        return browsenum;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLikenum() {
        return likenum;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getTitle() {
        return title;
    }
}
