package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_home_new. Each of the 23 views it looks up is required; bind throws on
 * the first one not found below the root. componentConnectionError, layoutEmptyMessage,
 * ratingOrder and shimmer are included layouts, bound by their own binding classes.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBurger;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final GoulashCatalogCartButton btnToCart;

  @NonNull
  public final ConstraintLayout cntrAddress;

  @NonNull
  public final LinearLayout cntrCategoryNFiler;

  @NonNull
  public final SavingMotionLayout cntrMotionLayout;

  @NonNull
  public final ConstraintLayout cntrRoot;

  @NonNull
  public final TextInputLayout cntrSearch;

  @NonNull
  public final ConstraintLayout cntrToolbar;

  @NonNull
  public final IncludeConnectionErrorHomeBinding componentConnectionError;

  @NonNull
  public final View dragHelperSmallScreens;

  @NonNull
  public final View emptyBox;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final IncludeEmptyStateHomeBinding layoutEmptyMessage;

  @NonNull
  public final CoordinatorLayout ratingContainer;

  @NonNull
  public final OrderRatingBinding ratingOrder;

  @NonNull
  public final RecyclerView rvCatalog;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvCurrentOrders;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final HomeContentBinding shimmer;

  @NonNull
  public final AppCompatTextView tvAddressNumber;

  @NonNull
  public final AppCompatTextView tvAddressStreet;

  @NonNull
  public final TextView tvDeliveryInfo;

  private FragmentHomeNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBurger,
      @NonNull ImageButton btnFilter, @NonNull GoulashCatalogCartButton btnToCart,
      @NonNull ConstraintLayout cntrAddress, @NonNull LinearLayout cntrCategoryNFiler,
      @NonNull SavingMotionLayout cntrMotionLayout, @NonNull ConstraintLayout cntrRoot,
      @NonNull TextInputLayout cntrSearch, @NonNull ConstraintLayout cntrToolbar,
      @NonNull IncludeConnectionErrorHomeBinding componentConnectionError,
      @NonNull View dragHelperSmallScreens, @NonNull View emptyBox,
      @NonNull TextInputEditText etSearch, @NonNull IncludeEmptyStateHomeBinding layoutEmptyMessage,
      @NonNull CoordinatorLayout ratingContainer, @NonNull OrderRatingBinding ratingOrder,
      @NonNull RecyclerView rvCatalog, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvCurrentOrders, @NonNull RecyclerView rvStories,
      @NonNull HomeContentBinding shimmer, @NonNull AppCompatTextView tvAddressNumber,
      @NonNull AppCompatTextView tvAddressStreet, @NonNull TextView tvDeliveryInfo) {
    this.rootView = rootView;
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
    this.emptyBox = emptyBox;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_burger;
      ImageButton btnBurger = ViewBindings.findChildViewById(rootView, id);
      if (btnBurger == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_to_cart;
      GoulashCatalogCartButton btnToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnToCart == null) {
        break missingId;
      }

      id = R.id.cntr_address;
      ConstraintLayout cntrAddress = ViewBindings.findChildViewById(rootView, id);
      if (cntrAddress == null) {
        break missingId;
      }

      id = R.id.cntr_category_n_filer;
      LinearLayout cntrCategoryNFiler = ViewBindings.findChildViewById(rootView, id);
      if (cntrCategoryNFiler == null) {
        break missingId;
      }

      id = R.id.cntr_motion_layout;
      SavingMotionLayout cntrMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cntrMotionLayout == null) {
        break missingId;
      }

      // cntrRoot is the root view itself, so it needs no lookup.
      ConstraintLayout cntrRoot = (ConstraintLayout) rootView;

      id = R.id.cntr_search;
      TextInputLayout cntrSearch = ViewBindings.findChildViewById(rootView, id);
      if (cntrSearch == null) {
        break missingId;
      }

      id = R.id.cntr_toolbar;
      ConstraintLayout cntrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cntrToolbar == null) {
        break missingId;
      }

      id = R.id.component_connection_error;
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      IncludeConnectionErrorHomeBinding componentConnectionError_ =
          IncludeConnectionErrorHomeBinding.bind(componentConnectionError);

      id = R.id.drag_helper_small_screens;
      View dragHelperSmallScreens = ViewBindings.findChildViewById(rootView, id);
      if (dragHelperSmallScreens == null) {
        break missingId;
      }

      id = R.id._empty_box;
      View emptyBox = ViewBindings.findChildViewById(rootView, id);
      if (emptyBox == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_empty_message;
      View layoutEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMessage == null) {
        break missingId;
      }
      IncludeEmptyStateHomeBinding layoutEmptyMessage_ =
          IncludeEmptyStateHomeBinding.bind(layoutEmptyMessage);

      id = R.id.rating_container;
      CoordinatorLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rating_order;
      View ratingOrder = ViewBindings.findChildViewById(rootView, id);
      if (ratingOrder == null) {
        break missingId;
      }
      OrderRatingBinding ratingOrder_ = OrderRatingBinding.bind(ratingOrder);

      id = R.id.rv_catalog;
      RecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalog == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_current_orders;
      RecyclerView rvCurrentOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentOrders == null) {
        break missingId;
      }

      id = R.id.rv_stories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      HomeContentBinding shimmer_ = HomeContentBinding.bind(shimmer);

      id = R.id.tv_address_number;
      AppCompatTextView tvAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNumber == null) {
        break missingId;
      }

      id = R.id.tv_address_street;
      AppCompatTextView tvAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStreet == null) {
        break missingId;
      }

      id = R.id.tv_delivery_info;
      TextView tvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfo == null) {
        break missingId;
      }

      return new FragmentHomeNewBinding((ConstraintLayout) rootView, btnBurger, btnFilter,
          btnToCart, cntrAddress, cntrCategoryNFiler, cntrMotionLayout, cntrRoot, cntrSearch,
          cntrToolbar, componentConnectionError_, dragHelperSmallScreens, emptyBox, etSearch,
          layoutEmptyMessage_, ratingContainer, ratingOrder_, rvCatalog, rvCategory,
          rvCurrentOrders, rvStories, shimmer_, tvAddressNumber, tvAddressStreet, tvDeliveryInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
