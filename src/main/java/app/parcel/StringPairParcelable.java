/*
 * Carries two strings and writes them in the SafeParcel format as field 1 for first and field 2
 * for second. These match the ids that StringPairParcelableCreator reads.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPairParcelable extends AbstractSafeParcelable {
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
        // The value returned by beginObjectHeader is passed back to finishObjectHeader once both fields
        // are written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false means a null string is omitted rather than written, so after a round trip
        // it comes back as null from the creator's default.
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
