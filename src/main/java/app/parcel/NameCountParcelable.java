/*
 * Holds a name and a count and writes them in the Google Play services SafeParcel format, and
 * NameCountParcelableCreator reads them back. Both sides must use field id 1 for the name and 2
 * for the count.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NameCountParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NameCountParcelable> CREATOR = new NameCountParcelableCreator();
    private final int count;
    private final String name;

    public NameCountParcelable(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null name is left out of the parcel, and the creator
        // then rebuilds it as null.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }
}
