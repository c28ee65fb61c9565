package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout dialog_rating_order_prodcut_components. Each of the 4 views it looks up is
 * required; bind throws on the first one not found below the root.
 */
public final class DialogRatingOrderProdcutComponentsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GoulashButton buttonApply;

  @NonNull
  public final MaterialCardView containerButtonApply;

  @NonNull
  public final RecyclerView rvOrderProductComponents;

  @NonNull
  public final GoulashToolbar toolbar;

  private DialogRatingOrderProdcutComponentsBinding(@NonNull NestedScrollView rootView,
      @NonNull GoulashButton buttonApply, @NonNull MaterialCardView containerButtonApply,
      @NonNull RecyclerView rvOrderProductComponents, @NonNull GoulashToolbar toolbar) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.containerButtonApply = containerButtonApply;
    this.rvOrderProductComponents = rvOrderProductComponents;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingOrderProdcutComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingOrderProdcutComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rating_order_prodcut_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingOrderProdcutComponentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_apply;
      GoulashButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.container_button_apply;
      MaterialCardView containerButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (containerButtonApply == null) {
        break missingId;
      }

      id = R.id.rv_order_product_components;
      RecyclerView rvOrderProductComponents = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderProductComponents == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogRatingOrderProdcutComponentsBinding((NestedScrollView) rootView, buttonApply,
          containerButtonApply, rvOrderProductComponents, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
