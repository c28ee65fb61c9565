/*
 * Reads a StringPairParcelable back from a SafeParcel-format parcel, walking field headers up to
 * the end offset taken from the object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairParcelableCreator implements Parcelable.Creator {
    @Override
    // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        // Id 1 fills first, id 2 fills second, and other ids are skipped. For example, a parcel
        // holding fields 2 and 3 yields first as null, second set from field 2, and field 3
        // skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                second = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails with an exception when the read position does not match the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringPairParcelable(first, second);
    }

    @Override
    // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StringPairParcelable[size];
    }
}
