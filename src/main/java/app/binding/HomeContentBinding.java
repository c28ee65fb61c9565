/*
 * Binds the home screen content layout, whose root must be a FrameLayout, to a holder of its
 * eighteen required child views. bind walks the ids one by one. The two product card slots are not
 * kept as plain views: each found view is handed to PhotoTitleBinding.bind, so the holder carries
 * a nested binding for that card's own children. Only bind is offered, so the caller inflates the
 * layout and supplies its root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.dvfx.upsushi.R;

public final class HomeContentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View appBarIcon;

  public final LinearLayout categoriesLayout;

  public final View fBanner;

  public final View fCategory;

  /**
   * Nested binding whose root is the view found under f_product_card.
   */
  public final PhotoTitleBinding fProductCard;

  public final View fTitleCategory;

  public final View iconDeliveryInfo;

  public final ShimmerFrameLayout layoutShimmer;

  public final LinearLayout productsCardLayout;

  public final View sBanner;

  public final View sCategory;

  /**
   * Same as fProductCard, for the view found under s_product_card.
   */
  public final PhotoTitleBinding sProductCard;

  public final View sTitleCategory;

  public final View searchLayout;

  public final View tBanner;

  public final View tCategory;

  public final View toolbar;

  public final View typeDeliveryInfo;

  private HomeContentBinding(FrameLayout rootView, View appBarIcon, LinearLayout categoriesLayout,
      View fBanner, View fCategory, PhotoTitleBinding fProductCard, View fTitleCategory,
      View iconDeliveryInfo, ShimmerFrameLayout layoutShimmer, LinearLayout productsCardLayout,
      View sBanner, View sCategory, PhotoTitleBinding sProductCard, View sTitleCategory,
      View searchLayout, View tBanner, View tCategory, View toolbar, View typeDeliveryInfo) {
    this.rootView = rootView;
    this.appBarIcon = appBarIcon;
    this.categoriesLayout = categoriesLayout;
    this.fBanner = fBanner;
    this.fCategory = fCategory;
    this.fProductCard = fProductCard;
    this.fTitleCategory = fTitleCategory;
    this.iconDeliveryInfo = iconDeliveryInfo;
    this.layoutShimmer = layoutShimmer;
    this.productsCardLayout = productsCardLayout;
    this.sBanner = sBanner;
    this.sCategory = sCategory;
    this.sProductCard = sProductCard;
    this.sTitleCategory = sTitleCategory;
    this.searchLayout = searchLayout;
    this.tBanner = tBanner;
    this.tCategory = tCategory;
    this.toolbar = toolbar;
    this.typeDeliveryInfo = typeDeliveryInfo;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The first id found missing ends the search and is the only one reported, so other missing ids
   * surface only on later runs. If the root is not a ViewGroup, the first lookup already fails
   * with app_bar_icon named. A ViewGroup root that is not a FrameLayout throws ClassCastException
   * at the final cast.
   */
  public static HomeContentBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the absent view.
    int id;
    missingId: {
      id = R.id.app_bar_icon;
      View appBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (appBarIcon == null) {
        break missingId;
      }

      id = R.id.categories_layout;
      LinearLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.f_banner;
      View fBanner = ViewBindings.findChildViewById(rootView, id);
      if (fBanner == null) {
        break missingId;
      }

      id = R.id.f_category;
      View fCategory = ViewBindings.findChildViewById(rootView, id);
      if (fCategory == null) {
        break missingId;
      }

      id = R.id.f_product_card;
      View fProductCardView = ViewBindings.findChildViewById(rootView, id);
      if (fProductCardView == null) {
        break missingId;
      }
      // The card is bound right after its view is found and before the next lookup, so an
      // exception from PhotoTitleBinding.bind leaves this method directly instead of going through
      // the missingId report.
      PhotoTitleBinding fProductCard = PhotoTitleBinding.bind(fProductCardView);

      id = R.id.f_title_category;
      View fTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (fTitleCategory == null) {
        break missingId;
      }

      id = R.id.icon_delivery_info;
      View iconDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // The generic result is cast to ShimmerFrameLayout at assignment, so a view with this id of
      // another class throws ClassCastException here rather than the missing-view error.
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.products_card_layout;
      LinearLayout productsCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsCardLayout == null) {
        break missingId;
      }

      id = R.id.s_banner;
      View sBanner = ViewBindings.findChildViewById(rootView, id);
      if (sBanner == null) {
        break missingId;
      }

      id = R.id.s_category;
      View sCategory = ViewBindings.findChildViewById(rootView, id);
      if (sCategory == null) {
        break missingId;
      }

      id = R.id.s_product_card;
      View sProductCardView = ViewBindings.findChildViewById(rootView, id);
      if (sProductCardView == null) {
        break missingId;
      }
      PhotoTitleBinding sProductCard = PhotoTitleBinding.bind(sProductCardView);

      id = R.id.s_title_category;
      View sTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (sTitleCategory == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.t_banner;
      View tBanner = ViewBindings.findChildViewById(rootView, id);
      if (tBanner == null) {
        break missingId;
      }

      id = R.id.t_category;
      View tCategory = ViewBindings.findChildViewById(rootView, id);
      if (tCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_delivery_info;
      View typeDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (typeDeliveryInfo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The arguments must follow the
      // constructor's parameter order, and because most parameters are typed View, swapping two of
      // them would still compile.
      return new HomeContentBinding((FrameLayout) rootView, appBarIcon, categoriesLayout, fBanner,
          fCategory, fProductCard, fTitleCategory, iconDeliveryInfo, layoutShimmer,
          productsCardLayout, sBanner, sCategory, sProductCard, sTitleCategory, searchLayout,
          tBanner, tCategory, toolbar, typeDeliveryInfo);
    }
    // getResourceName gives the full resource name, for example package:id/toolbar, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
