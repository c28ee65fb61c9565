package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.dvfx.upsushi.R;

/**
 * Binds a layout of 26 plain Views under a ShimmerFrameLayout root. The views form two parallel
 * sets whose names end in 1 and 2.
 */
public final class ProductShimmerBinding implements z0.a_2 {
  @NonNull
  private final ShimmerFrameLayout root;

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
   * All 26 arguments share the type View, so the compiler catches no reordering. The order must
   * follow the field list exactly, for example price1, then price2, then slash1.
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

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the id that failed.
      id = R.ViewIds.bonuses1;
      View bonuses1 = z0.b_2.a(rootView, R.ViewIds.bonuses1);
      if (bonuses1 == null) {
        break missingId;
      }

      id = R.ViewIds.bonuses2;
      View bonuses2 = z0.b_2.a(rootView, R.ViewIds.bonuses2);
      if (bonuses2 == null) {
        break missingId;
      }

      id = R.ViewIds.button1;
      View button1 = z0.b_2.a(rootView, R.ViewIds.button1);
      if (button1 == null) {
        break missingId;
      }

      id = R.ViewIds.button2;
      View button2 = z0.b_2.a(rootView, R.ViewIds.button2);
      if (button2 == null) {
        break missingId;
      }

      id = R.ViewIds.date1;
      View date1 = z0.b_2.a(rootView, R.ViewIds.date1);
      if (date1 == null) {
        break missingId;
      }

      id = R.ViewIds.date2;
      View date2 = z0.b_2.a(rootView, R.ViewIds.date2);
      if (date2 == null) {
        break missingId;
      }

      id = R.ViewIds.divider1;
      View divider1 = z0.b_2.a(rootView, R.ViewIds.divider1);
      if (divider1 == null) {
        break missingId;
      }

      id = R.ViewIds.divider2;
      View divider2 = z0.b_2.a(rootView, R.ViewIds.divider2);
      if (divider2 == null) {
        break missingId;
      }

      id = R.ViewIds.number1;
      View number1 = z0.b_2.a(rootView, R.ViewIds.number1);
      if (number1 == null) {
        break missingId;
      }

      id = R.ViewIds.number2;
      View number2 = z0.b_2.a(rootView, R.ViewIds.number2);
      if (number2 == null) {
        break missingId;
      }

      // Resource ids with underscores map to fields without them: photo_1_1 becomes photo11 and
      // photo_2_5 becomes photo25. The first digit matches the set suffix, and the second runs
      // from 1 to 5.
      id = R.ViewIds.photo_1_1;
      View photo11 = z0.b_2.a(rootView, R.ViewIds.photo_1_1);
      if (photo11 == null) {
        break missingId;
      }

      id = R.ViewIds.photo_1_2;
      View photo12 = z0.b_2.a(rootView, R.ViewIds.photo_1_2);
      if (photo12 == null) {
        break missingId;
      }

      id = R.ViewIds.photo_1_3;
      View photo13 = z0.b_2.a(rootView, R.ViewIds.photo_1_3);
      if (photo13 == null) {
        break missingId;
      }

      id = R.ViewIds.photo_1_4;
      View photo14 = z0.b_2.a(rootView, R.ViewIds.photo_1_4);
      if (photo14 == null) {
        break missingId;
      }

      id = R.ViewIds.photo_1_5;
      View photo15 = z0.b_2.a(rootView, R.ViewIds.photo_1_5);
      if (photo15 == null) {
        break missingId;
      }

      id = R.ViewIds.photo_2_1;
      View photo21 = z0.b_2.a(rootView, R.ViewIds.photo_2_1);
      if (photo21 == null) {
        break missingId;
      }

      id = R.ViewIds.photo_2_2;
      View photo22 = z0.b_2.a(rootView, R.ViewIds.photo_2_2);
      if (photo22 == null) {
        break missingId;
      }

      id = R.ViewIds.photo_2_3;
      View photo23 = z0.b_2.a(rootView, R.ViewIds.photo_2_3);
      if (photo23 == null) {
        break missingId;
      }

      id = R.ViewIds.photo_2_4;
      View photo24 = z0.b_2.a(rootView, R.ViewIds.photo_2_4);
      if (photo24 == null) {
        break missingId;
      }

      id = R.ViewIds.photo_2_5;
      View photo25 = z0.b_2.a(rootView, R.ViewIds.photo_2_5);
      if (photo25 == null) {
        break missingId;
      }

      id = R.ViewIds.price1;
      View price1 = z0.b_2.a(rootView, R.ViewIds.price1);
      if (price1 == null) {
        break missingId;
      }

      id = R.ViewIds.price2;
      View price2 = z0.b_2.a(rootView, R.ViewIds.price2);
      if (price2 == null) {
        break missingId;
      }

      id = R.ViewIds.slash1;
      View slash1 = z0.b_2.a(rootView, R.ViewIds.slash1);
      if (slash1 == null) {
        break missingId;
      }

      id = R.ViewIds.slash2;
      View slash2 = z0.b_2.a(rootView, R.ViewIds.slash2);
      if (slash2 == null) {
        break missingId;
      }

      id = R.ViewIds.tag1;
      View tag1 = z0.b_2.a(rootView, R.ViewIds.tag1);
      if (tag1 == null) {
        break missingId;
      }

      id = R.ViewIds.tag2;
      View tag2 = z0.b_2.a(rootView, R.ViewIds.tag2);
      if (tag2 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null.
      return new ProductShimmerBinding((ShimmerFrameLayout) rootView, bonuses1, bonuses2, button1,
          button2, date1, date2, divider1, divider2, number1, number2, photo11, photo12, photo13,
          photo14, photo15, photo21, photo22, photo23, photo24, photo25, price1, price2, slash1,
          slash2, tag1, tag2);
    }
    // Only the first absent id is reported. If tag1 and tag2 are both missing, the message names
    // tag1 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
