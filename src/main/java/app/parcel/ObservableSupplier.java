package app.parcel;

import com.google.android.gms.tasks.Task;

/**
 * A single-method contract. observe returns a Task typed with ObservedValue.
 */
public interface ObservableSupplier {
  Task<ObservedValue> observe();
}
