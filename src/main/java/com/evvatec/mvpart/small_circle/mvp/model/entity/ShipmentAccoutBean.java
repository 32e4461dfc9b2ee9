/*
 * Holds a page of shipment records. The outer class is neither Serializable nor Parcelable, but
 * each RecordsBean is Parcelable, so a single record can be put in an Intent. A record writes its
 * seven Strings in a fixed order and reads them back in the same order.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of a supplier's shipments. A record is handed to the sales details screen as a
 * Parcelable extra.
 */
public class ShipmentAccoutBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Parcelable {
        private String product_id;
        private String product_name;
        private String cover_img;
        private String tags;
        private String total;
        private String sale_count;
        private String give_count;

        public RecordsBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no
         * field names, so adding or reordering a field in one method but not the other shifts
         * every later value.
         */
        protected RecordsBean(Parcel in) {
            product_id = in.readString();
            product_name = in.readString();
            cover_img = in.readString();
            tags = in.readString();
            total = in.readString();
            sale_count = in.readString();
            give_count = in.readString();
        }

        /**
         * Android finds this through the public static field named CREATOR when it unmarshals a
         * record. createFromParcel delegates to the Parcel constructor, and newArray only
         * allocates the array.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns zero because the record holds only Strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(product_id);
            dest.writeString(product_name);
            dest.writeString(cover_img);
            dest.writeString(tags);
            dest.writeString(total);
            dest.writeString(sale_count);
            dest.writeString(give_count);
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getTags() {
            return tags;
        }

        public String getTotal() {
            return total;
        }

        public String getSale_count() {
            return sale_count;
        }

        public String getGive_count() {
            return give_count;
        }
    }
}
