/*
 * Base of parcelable types carrying three strings; the parcel constructor reads them back in the
 * order writeToParcel wrote them.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Three texts that go into a parcel in the order text1, text2, text3, and come back from it in
 * that order.
 */
public abstract class ParcelBase implements Parcelable {
    public String text1;
    public String text2;
    public String text3;

    public ParcelBase() {
    }

    /**
     * Reads must follow the order of the writes in writeToParcel: swapping two would swap the
     * texts without any error.
     */
    public ParcelBase(Parcel in) {
        this.text1 = in.readString();
        this.text2 = in.readString();
        this.text3 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text1);
        dest.writeString(this.text2);
        dest.writeString(this.text3);
    }

    @Override
    public int describeContents() {
        // No file descriptors in the content, so no flags are reported.
        return 0;
    }
}
