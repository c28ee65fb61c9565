package app.parcel;

/**
 * The result type of an ObservableSupplier's task. Nothing reads a member of it yet.
 */
public final class ObservedValue {
}
