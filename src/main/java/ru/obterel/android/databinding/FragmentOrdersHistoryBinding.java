package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CatalogPromptBinding;
import app.binding.ConnectionErrorBinding;
import app.binding.LoadingFrameBinding;
import app.binding.ProductShimmerBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_orders_history. Each of the 9 views it looks up is required; bind
 * throws on the first one not found below the root. componentConnectionError, layoutEmptyOrders,
 * layoutShimmer and loadingView are included layouts, bound by their own binding classes.
 */
public final class FragmentOrdersHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConnectionErrorBinding componentConnectionError;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final CatalogPromptBinding layoutEmptyOrders;

  @NonNull
  public final ProductShimmerBinding layoutShimmer;

  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final RecyclerView ordersHistoryRecyclerView;

  @NonNull
  public final ProgressBar paginationProgress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GoulashToolbar toolbarTitle;

  private FragmentOrdersHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConnectionErrorBinding componentConnectionError,
      @NonNull FragmentContainerView content, @NonNull CatalogPromptBinding layoutEmptyOrders,
      @NonNull ProductShimmerBinding layoutShimmer, @NonNull LoadingFrameBinding loadingView,
      @NonNull RecyclerView ordersHistoryRecyclerView, @NonNull ProgressBar paginationProgress,
      @NonNull NestedScrollView scrollView, @NonNull GoulashToolbar toolbarTitle) {
    this.rootView = rootView;
    this.componentConnectionError = componentConnectionError;
    this.content = content;
    this.layoutEmptyOrders = layoutEmptyOrders;
    this.layoutShimmer = layoutShimmer;
    this.loadingView = loadingView;
    this.ordersHistoryRecyclerView = ordersHistoryRecyclerView;
    this.paginationProgress = paginationProgress;
    this.scrollView = scrollView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.component_connection_error;
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      ConnectionErrorBinding componentConnectionError_ =
          ConnectionErrorBinding.bind(componentConnectionError);

      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_empty_orders;
      View layoutEmptyOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyOrders == null) {
        break missingId;
      }
      CatalogPromptBinding layoutEmptyOrders_ = CatalogPromptBinding.bind(layoutEmptyOrders);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      ProductShimmerBinding layoutShimmer_ = ProductShimmerBinding.bind(layoutShimmer);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      id = R.id.orders_history_recycler_view;
      RecyclerView ordersHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.pagination_progress;
      ProgressBar paginationProgress = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      GoulashToolbar toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentOrdersHistoryBinding((ConstraintLayout) rootView,
          componentConnectionError_, content, layoutEmptyOrders_, layoutShimmer_, loadingView_,
          ordersHistoryRecyclerView, paginationProgress, scrollView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
