/*
 * Rebuilds a NameCountParcelable from a SafeParcel-format parcel by reading field headers until it
 * reaches the end offset recorded in the object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NameCountParcelableCreator implements Parcelable.Creator {
    @Override
    // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int count = 0;
        // Fields may arrive in any order. Id 1 sets the name, id 2 sets the count, and any other
        // id is skipped. If a field is absent, name stays null and count stays 0; for example, a
        // parcel with only fields 2 and 3 gives a null name, field 2's count, and skips field 3.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                count = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NameCountParcelable(name, count);
    }

    @Override
    // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new NameCountParcelable[size];
    }
}
