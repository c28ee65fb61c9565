/*
 * Four consecutive int constants, each one greater than the last. As compile-time constants, they
 * are inlined wherever they are referenced.
 */
package app.res;

public final class ResourceIds {
  public static final int firstResId = 2131034246;
  public static final int secondResId = 2131034247;
  public static final int thirdResId = 2131034248;
  public static final int fourthResId = 2131034249;
}
