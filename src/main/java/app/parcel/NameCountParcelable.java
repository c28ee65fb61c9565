package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class NameCountParcelable extends q4.a_2 {
    /**
     * The field ids written here must match the ids that NameCountParcelableCreator reads.
     */
    public static final Parcelable.Creator<NameCountParcelable> CREATOR = new NameCountParcelableCreator();
    private final int count;
    private final String name;

    /**
     * The argument order (name, count) differs from the field declaration order. Keep callers in
     * that order.
     */
    public NameCountParcelable(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = q4.c_2.a(parcel);
        // Id 1 holds the name as a string and id 2 holds the count as an int. Both ids must match
        // the creator.
        q4.c_2.t(parcel, 1, this.name, false);
        q4.c_2.m(parcel, 2, this.count);
        q4.c_2.b(parcel, headerStart);
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }
}
