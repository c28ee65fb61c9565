/*
 * Wraps the inflated orders history screen, rooted at a ConstraintLayout, with typed references to
 * its list, pagination progress, scroll view, toolbar, content container and four included
 * layouts. bind resolves each id in order inside a labeled block, wrapping include views in their
 * own bindings, and returns a new instance only if all nine lookups succeed. Any missing view
 * breaks out of the block to a single throw that names the id tried last.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.CatalogPromptBinding;
import app.binding.ConnectionErrorBinding;
import app.binding.LoadingFrameBinding;
import app.binding.ProductShimmerBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class FragmentOrdersHistoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Four fields hold nested bindings of included layouts (componentConnectionError,
   * layoutEmptyOrders, layoutShimmer, loadingView); the other five hold views directly.
   */
  public final ConnectionErrorBinding componentConnectionError;

  public final FragmentContainerView content;

  /**
   * Bound with CatalogPromptBinding, so the empty-orders state is reached through that layout's
   * binding type.
   */
  public final CatalogPromptBinding layoutEmptyOrders;

  public final ProductShimmerBinding layoutShimmer;

  public final LoadingFrameBinding loadingView;

  public final RecyclerView ordersHistoryRecyclerView;

  public final ProgressBar paginationProgress;

  public final NestedScrollView scrollView;

  public final GoulashToolbar toolbarTitle;

  /**
   * Private and unchecked: bind makes sure every argument is non-null before calling it.
   */
  private FragmentOrdersHistoryBinding(ConstraintLayout rootView,
      ConnectionErrorBinding componentConnectionError, FragmentContainerView content,
      CatalogPromptBinding layoutEmptyOrders, ProductShimmerBinding layoutShimmer,
      LoadingFrameBinding loadingView, RecyclerView ordersHistoryRecyclerView,
      ProgressBar paginationProgress, NestedScrollView scrollView, GoulashToolbar toolbarTitle) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOrdersHistoryBinding bind(View rootView) {
    int id;
    // The labeled block stands in for nested ifs: each failed check does break missingId, jumping
    // past the return to the throw, while id keeps the value assigned just before the failed
    // lookup.
    missingId: {
      id = R.id.component_connection_error;
      View componentConnectionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionErrorView == null) {
        break missingId;
      }
      // Each include is wrapped right after its own null check and before the next lookup, so an
      // exception raised inside a nested bind leaves this method before any later view is checked.
      ConnectionErrorBinding componentConnectionError = ConnectionErrorBinding.bind(componentConnectionErrorView);

      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_empty_orders;
      View layoutEmptyOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyOrdersView == null) {
        break missingId;
      }
      CatalogPromptBinding layoutEmptyOrders = CatalogPromptBinding.bind(layoutEmptyOrdersView);

      id = R.id.layoutShimmer;
      View layoutShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerView == null) {
        break missingId;
      }
      ProductShimmerBinding layoutShimmer = ProductShimmerBinding.bind(layoutShimmerView);

      id = R.id.loading_view;
      View loadingViewView = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewView == null) {
        break missingId;
      }
      LoadingFrameBinding loadingView = LoadingFrameBinding.bind(loadingViewView);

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

      // The only normal exit; the cast to ConstraintLayout throws ClassCastException if the
      // inflated root is another type.
      return new FragmentOrdersHistoryBinding((ConstraintLayout) rootView, componentConnectionError,
          content, layoutEmptyOrders, layoutShimmer, loadingView, ordersHistoryRecyclerView,
          paginationProgress, scrollView, toolbarTitle);
    }
    // Example: a layout without pagination_progress passes the first six checks and breaks with id
    // equal to R.id.pagination_progress, so the message names that id; scrollView and toolbarTitle
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
