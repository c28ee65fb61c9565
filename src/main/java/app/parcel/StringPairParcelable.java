package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends q4.a_2 {
    /**
     * The field ids written here must match the ids that StringPairParcelableCreator reads.
     */
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairParcelableCreator();
    private final String first;
    private final String second;

    public StringPairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by q4.c_2.a is passed back to q4.c_2.b once both fields are written.
        int headerStart = q4.c_2.a(parcel);
        // Ids 1 and 2 are the keys the creator switches on. Changing them breaks reading.
        q4.c_2.t(parcel, 1, this.first, false);
        q4.c_2.t(parcel, 2, this.second, false);
        q4.c_2.b(parcel, headerStart);
    }
}
