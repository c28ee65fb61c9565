package nativeloader;

/**
 * Loads native libraries through a {@link Delegate} that is installed once via {@link #setDelegate}.
 */
public class NativeLoader {

  private static Delegate delegate;

  private NativeLoader() {}

  /**
   * Installs the delegate; it can only be set once.
   */
  public static synchronized void setDelegate(Delegate newDelegate) {
    // A null newDelegate passes this check and leaves the loader uninitialized, so a later call
    // can still install a delegate.
    if (delegate != null) {
      throw new IllegalStateException("Cannot re-initialize NativeLoader.");
    }
    delegate = newDelegate;
  }

  public static synchronized boolean isInitialized() {
    return delegate != null;
  }

  public static boolean loadLibrary(String shortName) {
    return loadLibraryWithFlags(shortName, 0);
  }

  public static boolean loadLibraryWithFlags(String shortName, int loadFlags) {
    Delegate d;
    // Only the read of delegate is locked. The library load itself runs outside the lock, so a
    // slow load never blocks other callers.
    synchronized (NativeLoader.class) {
      if (delegate == null) {
        throw new IllegalStateException(
            "NativeLoader has not been initialized.  To use standard native library loading,"
                + " call NativeLoader.init(new SystemDelegate()).");
      }
      d = delegate;
    }
    return d.loadLibrary(shortName, loadFlags);
  }
}
