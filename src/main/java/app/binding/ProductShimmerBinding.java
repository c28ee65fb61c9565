/*
 * Holds final references to twenty-six child views of a layout whose root is a ShimmerFrameLayout.
 * The private constructor means bind is the only way to build an instance. bind looks up each
 * child by id in a fixed order, stops at the first one that is absent and reports it by resource
 * name, and otherwise wraps the root and all children in one object. Every child is typed as a
 * plain View, so no child cast can fail; only the root cast can.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.dvfx.upsushi.R;

/**
 * Instances do not change after construction: every field is final and is set once by the private
 * constructor.
 */
public final class ProductShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout root;

  /**
   * Children come in pairs with suffixes 1 and 2 (bonuses, button, date, divider, number, price,
   * slash, tag), plus ten photo views. Each is kept as a plain View, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View bonuses1;

  @NonNull
  public final View bonuses2;

  @NonNull
  public final View button1;

  @NonNull
  public final View button2;

  @NonNull
  public final View date1;

  @NonNull
  public final View date2;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View number1;

  @NonNull
  public final View number2;

  /**
   * photo11 to photo25 map to ids photo_1_1 to photo_2_5 with the underscores dropped. The first
   * digit picks one of two sets of five, and the second digit picks the position within that set.
   */
  @NonNull
  public final View photo11;

  @NonNull
  public final View photo12;

  @NonNull
  public final View photo13;

  @NonNull
  public final View photo14;

  @NonNull
  public final View photo15;

  @NonNull
  public final View photo21;

  @NonNull
  public final View photo22;

  @NonNull
  public final View photo23;

  @NonNull
  public final View photo24;

  @NonNull
  public final View photo25;

  @NonNull
  public final View price1;

  @NonNull
  public final View price2;

  @NonNull
  public final View slash1;

  @NonNull
  public final View slash2;

  @NonNull
  public final View tag1;

  @NonNull
  public final View tag2;

  /**
   * Takes the root and then the twenty-six children in the same order bind finds them. Every child
   * parameter has the same View type, so if these parameters and the call in bind get out of step,
   * views land in the wrong fields without any compile error.
   */
  private ProductShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View bonuses1,
      @NonNull View bonuses2, @NonNull View button1, @NonNull View button2, @NonNull View date1,
      @NonNull View date2, @NonNull View divider1, @NonNull View divider2, @NonNull View number1,
      @NonNull View number2, @NonNull View photo11, @NonNull View photo12, @NonNull View photo13,
      @NonNull View photo14, @NonNull View photo15, @NonNull View photo21, @NonNull View photo22,
      @NonNull View photo23, @NonNull View photo24, @NonNull View photo25, @NonNull View price1,
      @NonNull View price2, @NonNull View slash1, @NonNull View slash2, @NonNull View tag1,
      @NonNull View tag2) {
    this.root = rootView;
    this.bonuses1 = bonuses1;
    this.bonuses2 = bonuses2;
    this.button1 = button1;
    this.button2 = button2;
    this.date1 = date1;
    this.date2 = date2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.number1 = number1;
    this.number2 = number2;
    this.photo11 = photo11;
    this.photo12 = photo12;
    this.photo13 = photo13;
    this.photo14 = photo14;
    this.photo15 = photo15;
    this.photo21 = photo21;
    this.photo22 = photo22;
    this.photo23 = photo23;
    this.photo24 = photo24;
    this.photo25 = photo25;
    this.price1 = price1;
    this.price2 = price2;
    this.slash1 = slash1;
    this.slash2 = slash2;
    this.tag1 = tag1;
    this.tag2 = tag2;
  }

  /**
   * Narrows the ViewBinding return type to ShimmerFrameLayout, so callers can use shimmer-specific
   * methods on the root without a cast.
   */
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the ShimmerFrameLayout that contains all twenty-six ids. findChildViewById
   * searches beneath rootView, so passing a view that does not contain bonuses1 fails at the first
   * lookup.
   */
  @NonNull
  public static ProductShimmerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it still holds the view that was not
    // found. With bonuses2 and tag1 both absent, the error names bonuses2, because lookups stop at
    // the first failure.
    int id;
    missingId: {
      id = R.id.bonuses1;
      View bonuses1 = ViewBindings.findChildViewById(rootView, R.id.bonuses1);
      if (bonuses1 == null) {
        break missingId;
      }

      id = R.id.bonuses2;
      View bonuses2 = ViewBindings.findChildViewById(rootView, R.id.bonuses2);
      if (bonuses2 == null) {
        break missingId;
      }

      id = R.id.button1;
      View button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      View button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.date1;
      View date1 = ViewBindings.findChildViewById(rootView, R.id.date1);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date2;
      View date2 = ViewBindings.findChildViewById(rootView, R.id.date2);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider1);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.number1;
      View number1 = ViewBindings.findChildViewById(rootView, R.id.number1);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      View number2 = ViewBindings.findChildViewById(rootView, R.id.number2);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.photo_1_1;
      View photo11 = ViewBindings.findChildViewById(rootView, R.id.photo_1_1);
      if (photo11 == null) {
        break missingId;
      }

      id = R.id.photo_1_2;
      View photo12 = ViewBindings.findChildViewById(rootView, R.id.photo_1_2);
      if (photo12 == null) {
        break missingId;
      }

      id = R.id.photo_1_3;
      View photo13 = ViewBindings.findChildViewById(rootView, R.id.photo_1_3);
      if (photo13 == null) {
        break missingId;
      }

      id = R.id.photo_1_4;
      View photo14 = ViewBindings.findChildViewById(rootView, R.id.photo_1_4);
      if (photo14 == null) {
        break missingId;
      }

      id = R.id.photo_1_5;
      View photo15 = ViewBindings.findChildViewById(rootView, R.id.photo_1_5);
      if (photo15 == null) {
        break missingId;
      }

      id = R.id.photo_2_1;
      View photo21 = ViewBindings.findChildViewById(rootView, R.id.photo_2_1);
      if (photo21 == null) {
        break missingId;
      }

      id = R.id.photo_2_2;
      View photo22 = ViewBindings.findChildViewById(rootView, R.id.photo_2_2);
      if (photo22 == null) {
        break missingId;
      }

      id = R.id.photo_2_3;
      View photo23 = ViewBindings.findChildViewById(rootView, R.id.photo_2_3);
      if (photo23 == null) {
        break missingId;
      }

      id = R.id.photo_2_4;
      View photo24 = ViewBindings.findChildViewById(rootView, R.id.photo_2_4);
      if (photo24 == null) {
        break missingId;
      }

      id = R.id.photo_2_5;
      View photo25 = ViewBindings.findChildViewById(rootView, R.id.photo_2_5);
      if (photo25 == null) {
        break missingId;
      }

      id = R.id.price1;
      View price1 = ViewBindings.findChildViewById(rootView, R.id.price1);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      View price2 = ViewBindings.findChildViewById(rootView, R.id.price2);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.slash1;
      View slash1 = ViewBindings.findChildViewById(rootView, R.id.slash1);
      if (slash1 == null) {
        break missingId;
      }

      id = R.id.slash2;
      View slash2 = ViewBindings.findChildViewById(rootView, R.id.slash2);
      if (slash2 == null) {
        break missingId;
      }

      id = R.id.tag1;
      View tag1 = ViewBindings.findChildViewById(rootView, R.id.tag1);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      View tag2 = ViewBindings.findChildViewById(rootView, R.id.tag2);
      if (tag2 == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. The root cast is the last check, and it
      // throws ClassCastException rather than the missing-view error when rootView is another kind
      // of view.
      return new ProductShimmerBinding((ShimmerFrameLayout) rootView, bonuses1, bonuses2, button1,
          button2, date1, date2, divider1, divider2, number1, number2, photo11, photo12, photo13,
          photo14, photo15, photo21, photo22, photo23, photo24, photo25, price1, price2, slash1,
          slash2, tag1, tag2);
    }
    // The labeled block is left only by break, so this runs only for a missing child. The message
    // is the fixed prefix followed by the resource name of the last id recorded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
