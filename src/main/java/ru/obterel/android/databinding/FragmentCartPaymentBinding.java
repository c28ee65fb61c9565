package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_cart_payment. Each of the 4 views it looks up is required; bind throws
 * on the first one not found below the root. loadingView is an included layout, bound by its own
 * binding class.
 */
public final class FragmentCartPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final TextView paymentTypesEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final GoulashToolbar toolbar;

  private FragmentCartPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingFrameBinding loadingView, @NonNull TextView paymentTypesEmpty,
      @NonNull RecyclerView recycler, @NonNull GoulashToolbar toolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.paymentTypesEmpty = paymentTypesEmpty;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      id = R.id.payment_types_empty;
      TextView paymentTypesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypesEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCartPaymentBinding((FrameLayout) rootView, loadingView_, paymentTypesEmpty,
          recycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
