package nativeloader;

/**
 * Loads one native library for {@link NativeLoader}.
 */
public interface Delegate {

  /**
   * Loads the library named shortName with the given flags; true when it was loaded.
   */
  boolean loadLibrary(String shortName, int loadFlags);
}
