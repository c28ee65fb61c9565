/*
 * Binds a layout whose root is a ShimmerFrameLayout to a holder of its child views. There is a
 * card, two image blocks with three title views each, four titles, a toolbar title and subtitle,
 * and a nested ShimmerFrameLayout. bind checks each id in order and builds the holder only if all
 * are found. Two shimmer fields are kept: layoutShimmer, which is the root itself, and
 * shimmerLayout, a separate child found by id.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.dvfx.upsushi.R;

public final class ShimmerSkeletonBinding implements ViewBinding {
  /**
   * Returned by getRoot; layoutShimmer refers to this same object.
   */
  private final ShimmerFrameLayout rootView;

  public final View card;

  public final View image1;

  public final View image1Title1;

  public final View image1Title2;

  public final View image1Title3;

  public final View image2;

  public final View image2Title1;

  public final View image2Title2;

  public final View image2Title3;

  /**
   * Never looked up by id: bind assigns the cast root, so this field and getRoot() return one
   * object.
   */
  public final ShimmerFrameLayout layoutShimmer;

  public final View title1;

  public final View title2;

  public final View title3;

  public final View title4;

  public final View toolbarSubtitle;

  public final View toolbarTitle;

  /**
   * Separate ShimmerFrameLayout found under the root by shimmer_layout. It can never be the root,
   * because findChildViewById skips the root.
   */
  public final ShimmerFrameLayout shimmerLayout;

  private ShimmerSkeletonBinding(ShimmerFrameLayout rootView, View card, View image1,
      View image1Title1, View image1Title2, View image1Title3, View image2, View image2Title1,
      View image2Title2, View image2Title3, ShimmerFrameLayout layoutShimmer, View title1,
      View title2, View title3, View title4, View toolbarSubtitle, View toolbarTitle,
      ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.card = card;
    this.image1 = image1;
    this.image1Title1 = image1Title1;
    this.image1Title2 = image1Title2;
    this.image1Title3 = image1Title3;
    this.image2 = image2;
    this.image2Title1 = image2Title1;
    this.image2Title2 = image2Title2;
    this.image2Title3 = image2Title3;
    this.layoutShimmer = layoutShimmer;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.shimmerLayout = shimmerLayout;
  }

  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a ShimmerFrameLayout root and sixteen child views. Every field but shimmerLayout is
   * typed View, so for those only presence is checked, not widget type.
   */
  public static ShimmerSkeletonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image1;
      View image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image1_title1;
      View image1Title1 = ViewBindings.findChildViewById(rootView, id);
      if (image1Title1 == null) {
        break missingId;
      }

      id = R.id.image1_title2;
      View image1Title2 = ViewBindings.findChildViewById(rootView, id);
      if (image1Title2 == null) {
        break missingId;
      }

      id = R.id.image1_title3;
      View image1Title3 = ViewBindings.findChildViewById(rootView, id);
      if (image1Title3 == null) {
        break missingId;
      }

      id = R.id.image2;
      View image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image2_title1;
      View image2Title1 = ViewBindings.findChildViewById(rootView, id);
      if (image2Title1 == null) {
        break missingId;
      }

      id = R.id.image2_title2;
      View image2Title2 = ViewBindings.findChildViewById(rootView, id);
      if (image2Title2 == null) {
        break missingId;
      }

      id = R.id.image2_title3;
      View image2Title3 = ViewBindings.findChildViewById(rootView, id);
      if (image2Title3 == null) {
        break missingId;
      }

      // The root is taken directly, not searched for, because findChildViewById looks only below
      // the root. This cast sits between lookups. A ViewGroup root that is not a
      // ShimmerFrameLayout throws ClassCastException only after card through image2_title3 are
      // found; if one of those is missing, the missing-view error comes first.
      ShimmerFrameLayout layoutShimmer = (ShimmerFrameLayout) rootView;

      id = R.id.title1;
      View title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      View title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      View title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      View title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      View toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // The result is cast to ShimmerFrameLayout at assignment, so a view with this id of any
      // other class throws ClassCastException, not the missing-view error.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // This root cast cannot fail, since the same cast already passed when layoutShimmer was
      // assigned.
      return new ShimmerSkeletonBinding((ShimmerFrameLayout) rootView, card, image1, image1Title1,
          image1Title2, image1Title3, image2, image2Title1, image2Title2, image2Title3,
          layoutShimmer, title1, title2, title3, title4, toolbarSubtitle, toolbarTitle,
          shimmerLayout);
    }
    // For example, with title3 absent the message ends in id/title3, and title4 onward are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
