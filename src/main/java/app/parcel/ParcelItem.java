/*
 * Concrete parcelable item: CREATOR is the static field Android looks up to rebuild it, and it
 * passes the parcel to ParcelBase for the reads.
 */
package app.parcel;

import android.os.Parcel;

/**
 * One entry of a {@link ParcelableItemList}: its three texts.
 */
public class ParcelItem extends ParcelBase {

    public ParcelItem() {
    }

    public ParcelItem(Parcel in) {
        super(in);
    }

    public static final Creator<ParcelItem> CREATOR = new Creator<ParcelItem>() {
        @Override
        public ParcelItem createFromParcel(Parcel source) {
            return new ParcelItem(source);
        }

        @Override
        public ParcelItem[] newArray(int size) {
            // An array of nulls of the given size, as Parcelable.Creator requires.
            return new ParcelItem[size];
        }
    };
}
