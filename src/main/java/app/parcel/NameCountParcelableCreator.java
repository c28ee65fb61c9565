package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class NameCountParcelableCreator implements Parcelable.Creator {
    @Override
    // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reading stops at end. A missing name stays null, and a missing count stays 0.
        int end = q4.b_2.B(parcel);
        String name = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = q4.b_2.t(parcel);
            int fieldId = q4.b_2.l(header);
            if (fieldId == 1) {
                name = q4.b_2.f(parcel, header);
            } else if (fieldId != 2) {
                q4.b_2.A(parcel, header);
            } else {
                count = q4.b_2.v(parcel, header);
            }
        }
        q4.b_2.k(parcel, end);
        return new NameCountParcelable(name, count);
    }

    @Override
    // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Every element of the array starts as null.
        return new NameCountParcelable[size];
    }
}
