/*
 * Gives catalog screen code typed access to the views of one inflated layout: the toolbar, search
 * box, address block, four lists, a rating area, a cart button and four included sub-layouts. bind
 * walks the required ids in a fixed order and assigns each result straight to its field type. For
 * each include, it builds a nested binding from the view it found. Every reference is set once in
 * the private constructor and never changed afterwards. If any id is absent, bind stops at the
 * first one and throws a NullPointerException carrying that id's resource name.
 */
package ru.obterel.android.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.HomeContentBinding;
import app.binding.IncludeConnectionErrorHomeBinding;
import app.binding.IncludeEmptyStateHomeBinding;
import app.binding.OrderRatingBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.SavingMotionLayout;
import ru.obterel.android.view.component.design_system.GoulashCatalogCartButton;

/**
 * A view binding for the catalog screen layout. This class holds a reference to each of the views
 * in the layout and can access the views from code.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Holds the same object as cntrRoot, since bind passes its cast root into both constructor
   * slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id _empty_box; the field name drops the id's leading underscore, so search the
   * layout by the id, not the field.
   */
  public @NonNull final View emptyBox;

  public @NonNull final ImageButton btnBurger;

  public @NonNull final ImageButton btnFilter;

  public @NonNull final GoulashCatalogCartButton btnToCart;

  public @NonNull final ConstraintLayout cntrAddress;

  public @NonNull final LinearLayout cntrCategoryNFiler;

  public @NonNull final SavingMotionLayout cntrMotionLayout;

  /**
   * Not a child view: bind fills it by casting the root itself, because findChildViewById only
   * searches below the view it is given.
   */
  public @NonNull final ConstraintLayout cntrRoot;

  public @NonNull final TextInputLayout cntrSearch;

  public @NonNull final ConstraintLayout cntrToolbar;

  /**
   * One of four fields, with layoutEmptyMessage, ratingOrder and shimmer, that hold a nested
   * binding object rather than a View; bind builds each from the view found under its id.
   */
  public @NonNull final IncludeConnectionErrorHomeBinding componentConnectionError;

  public @NonNull final View dragHelperSmallScreens;

  public @NonNull final TextInputEditText etSearch;

  public @NonNull final IncludeEmptyStateHomeBinding layoutEmptyMessage;

  public @NonNull final CoordinatorLayout ratingContainer;

  public @NonNull final OrderRatingBinding ratingOrder;

  public @NonNull final RecyclerView rvCatalog;

  public @NonNull final RecyclerView rvCategory;

  public @NonNull final RecyclerView rvCurrentOrders;

  public @NonNull final RecyclerView rvStories;

  public @NonNull final HomeContentBinding shimmer;

  public @NonNull final AppCompatTextView tvAddressNumber;

  public @NonNull final AppCompatTextView tvAddressStreet;

  public @NonNull final TextView tvDeliveryInfo;

  /**
   * Private, so instances come only from bind, which has null-checked every looked-up view before
   * calling it; the NonNull annotations themselves do nothing at run time.
   */
  private FragmentHomeNewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View emptyBox, @NonNull final ImageButton btnBurger,
      @NonNull final ImageButton btnFilter,
      @NonNull final GoulashCatalogCartButton btnToCart,
      @NonNull final ConstraintLayout cntrAddress,
      @NonNull final LinearLayout cntrCategoryNFiler,
      @NonNull final SavingMotionLayout cntrMotionLayout,
      @NonNull final ConstraintLayout cntrRoot, @NonNull final TextInputLayout cntrSearch,
      @NonNull final ConstraintLayout cntrToolbar,
      @NonNull final IncludeConnectionErrorHomeBinding componentConnectionError,
      @NonNull final View dragHelperSmallScreens,
      @NonNull final TextInputEditText etSearch,
      @NonNull final IncludeEmptyStateHomeBinding layoutEmptyMessage,
      @NonNull final CoordinatorLayout ratingContainer,
      @NonNull final OrderRatingBinding ratingOrder, @NonNull final RecyclerView rvCatalog,
      @NonNull final RecyclerView rvCategory, @NonNull final RecyclerView rvCurrentOrders,
      @NonNull final RecyclerView rvStories, @NonNull final HomeContentBinding shimmer,
      @NonNull final AppCompatTextView tvAddressNumber,
      @NonNull final AppCompatTextView tvAddressStreet,
      @NonNull final TextView tvDeliveryInfo) {
    this.rootView = rootView;
    this.emptyBox = emptyBox;
    this.btnBurger = btnBurger;
    this.btnFilter = btnFilter;
    this.btnToCart = btnToCart;
    this.cntrAddress = cntrAddress;
    this.cntrCategoryNFiler = cntrCategoryNFiler;
    this.cntrMotionLayout = cntrMotionLayout;
    this.cntrRoot = cntrRoot;
    this.cntrSearch = cntrSearch;
    this.cntrToolbar = cntrToolbar;
    this.componentConnectionError = componentConnectionError;
    this.dragHelperSmallScreens = dragHelperSmallScreens;
    this.etSearch = etSearch;
    this.layoutEmptyMessage = layoutEmptyMessage;
    this.ratingContainer = ratingContainer;
    this.ratingOrder = ratingOrder;
    this.rvCatalog = rvCatalog;
    this.rvCategory = rvCategory;
    this.rvCurrentOrders = rvCurrentOrders;
    this.rvStories = rvStories;
    this.shimmer = shimmer;
    this.tvAddressNumber = tvAddressNumber;
    this.tvAddressStreet = tvAddressStreet;
    this.tvDeliveryInfo = tvDeliveryInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the view inflated from the catalog layout with a ConstraintLayout at its root.
   * findChildViewById is generic, so each result is cast to the declared field type on assignment.
   * A view of the wrong class therefore throws ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every failed null check breaks out of this labeled block, which skips the return at its end
    // and falls through to the throw with id still set; success always leaves by that return.
    missingId: {
      id = R.id._empty_box;
      final View emptyBox = ViewBindings.findChildViewById(rootView, id);
      if (emptyBox == null) {
        break missingId;
      }

      id = R.id.btn_burger;
      final ImageButton btnBurger = ViewBindings.findChildViewById(rootView, id);
      if (btnBurger == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      final ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_to_cart;
      final GoulashCatalogCartButton btnToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnToCart == null) {
        break missingId;
      }

      id = R.id.cntr_address;
      final ConstraintLayout cntrAddress = ViewBindings.findChildViewById(rootView, id);
      if (cntrAddress == null) {
        break missingId;
      }

      id = R.id.cntr_category_n_filer;
      final LinearLayout cntrCategoryNFiler = ViewBindings.findChildViewById(rootView, id);
      if (cntrCategoryNFiler == null) {
        break missingId;
      }

      id = R.id.cntr_motion_layout;
      final SavingMotionLayout cntrMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cntrMotionLayout == null) {
        break missingId;
      }

      // This cast runs after the first seven lookups have succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here and never reaches the missing-id message.
      final ConstraintLayout cntrRoot = (ConstraintLayout) rootView;

      id = R.id.cntr_search;
      final TextInputLayout cntrSearch = ViewBindings.findChildViewById(rootView, id);
      if (cntrSearch == null) {
        break missingId;
      }

      id = R.id.cntr_toolbar;
      final ConstraintLayout cntrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cntrToolbar == null) {
        break missingId;
      }

      id = R.id.component_connection_error;
      // Fetched as a plain View and passed to IncludeConnectionErrorHomeBinding.bind; anything
      // that call throws leaves this method directly, bypassing the missingId path.
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      final IncludeConnectionErrorHomeBinding binding_componentConnectionError = IncludeConnectionErrorHomeBinding.bind(componentConnectionError);

      id = R.id.drag_helper_small_screens;
      final View dragHelperSmallScreens = ViewBindings.findChildViewById(rootView, id);
      if (dragHelperSmallScreens == null) {
        break missingId;
      }

      id = R.id.et_search;
      final TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_empty_message;
      final View layoutEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMessage == null) {
        break missingId;
      }
      // Same two-step pattern as the connection-error include: required here by id, then bound by
      // IncludeEmptyStateHomeBinding.
      final IncludeEmptyStateHomeBinding binding_layoutEmptyMessage = IncludeEmptyStateHomeBinding.bind(layoutEmptyMessage);

      id = R.id.rating_container;
      // ratingContainer and the rating_order include just below are separate lookups, so both ids
      // must exist even if one sits inside the other.
      final CoordinatorLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rating_order;
      final View ratingOrder = ViewBindings.findChildViewById(rootView, id);
      if (ratingOrder == null) {
        break missingId;
      }
      final OrderRatingBinding binding_ratingOrder = OrderRatingBinding.bind(ratingOrder);

      id = R.id.rv_catalog;
      final RecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalog == null) {
        break missingId;
      }

      id = R.id.rv_category;
      final RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_current_orders;
      final RecyclerView rvCurrentOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentOrders == null) {
        break missingId;
      }

      id = R.id.rv_stories;
      final RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Only the include's root is checked here for existence; whatever HomeContentBinding.bind
      // requires inside it is checked by that call.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      final HomeContentBinding binding_shimmer = HomeContentBinding.bind(shimmer);

      id = R.id.tv_address_number;
      final AppCompatTextView tvAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNumber == null) {
        break missingId;
      }

      id = R.id.tv_address_street;
      final AppCompatTextView tvAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStreet == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so errors surface one at a time: if both et_search and
      // tv_delivery_info are missing, only et_search is reported, and fixing it reveals this one
      // next.
      id = R.id.tv_delivery_info;
      final TextView tvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfo == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position only. With four RecyclerViews, four
      // ConstraintLayout slots and pairs of ImageButtons and AppCompatTextViews, a swapped pair
      // would still compile and wire the wrong view. cntrRoot fills both the rootView and cntrRoot
      // slots.
      return new FragmentHomeNewBinding(cntrRoot, emptyBox, btnBurger, btnFilter, btnToCart,
          cntrAddress, cntrCategoryNFiler, cntrMotionLayout, cntrRoot, cntrSearch, cntrToolbar,
          binding_componentConnectionError, dragHelperSmallScreens, etSearch,
          binding_layoutEmptyMessage, ratingContainer, binding_ratingOrder, rvCatalog, rvCategory,
          rvCurrentOrders, rvStories, binding_shimmer, tvAddressNumber, tvAddressStreet,
          tvDeliveryInfo);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName expands
    // it to the package:type/entry form, so a missing rv_stories gives a message ending in
    // id/rv_stories.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
