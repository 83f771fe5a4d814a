/*
 * Parcelable holder of the text1 to text3 fields and a list of ParcelItem. writeToParcel writes
 * the three strings and then the typed list, while the constructor reads the list right after
 * super(in), so super(in) must consume exactly those three strings for the list to line up.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelableItemList extends ParcelBase implements Parcelable {
    public List<ParcelItem> items = new ArrayList();

    public ParcelableItemList(Parcel in) {
        super(in);
        this.items = in.createTypedArrayList(ParcelItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text1);
        dest.writeString(this.text2);
        dest.writeString(this.text3);
        dest.writeTypedList(this.items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelableItemList> CREATOR = new Creator() {
        @Override
        public ParcelableItemList createFromParcel(Parcel source) {
            return new ParcelableItemList(source);
        }

        @Override
        public ParcelableItemList[] newArray(int size) {
            return new ParcelableItemList[size];
        }
    };
}
