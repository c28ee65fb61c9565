package app.parcel;

import t5.i_2;

/**
 * A single-method contract. observe returns an i_2 typed with ObservedValue.
 */
public interface ObservableSupplier {
  i_2<ObservedValue> observe();
}
