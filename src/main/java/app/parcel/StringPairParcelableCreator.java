package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelableCreator implements Parcelable.Creator {
    @Override
    // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Fields are read until dataPosition reaches end. A field that is never seen stays null.
        int end = q4.b_2.B(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = q4.b_2.t(parcel);
            int fieldId = q4.b_2.l(header);
            if (fieldId == 1) {
                first = q4.b_2.f(parcel, header);
            } else if (fieldId != 2) {
                q4.b_2.A(parcel, header);
            } else {
                second = q4.b_2.f(parcel, header);
            }
        }
        q4.b_2.k(parcel, end);
        return new StringPairParcelable(first, second);
    }

    @Override
    // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Every element of the array starts as null.
        return new StringPairParcelable[size];
    }
}
