package ru.obterel.android.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.FrameLayoutWithMaxHeightAndWidth;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * A view binding for a layout with a product list and its buttons. This class holds a reference
 * to each of the views in the layout and can access the views from code.
 */
public final class DialogStopListBinding implements ViewBinding {
  /**
   * This binding has no inflate. It is built only by bind, on a view whose root is a
   * FrameLayoutWithMaxHeightAndWidth; any other root makes the cast in bind throw.
   */
  @NonNull
  private final FrameLayoutWithMaxHeightAndWidth rootView;

  public @NonNull final GoulashButton btnBackToCatalog;

  public @NonNull final AppCompatImageButton btnClose;

  public @NonNull final GoulashButton btnOk;

  public @NonNull final MaterialCardView btnsLayout;

  public @NonNull final RecyclerView productsRecycler;

  public @NonNull final TextView title;

  private DialogStopListBinding(@NonNull final FrameLayoutWithMaxHeightAndWidth rootView,
      @NonNull final GoulashButton btnBackToCatalog, @NonNull final AppCompatImageButton btnClose,
      @NonNull final GoulashButton btnOk,
      @NonNull final MaterialCardView btnsLayout,
      @NonNull final RecyclerView productsRecycler, @NonNull final TextView title) {
    this.rootView = rootView;
    this.btnBackToCatalog = btnBackToCatalog;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnsLayout = btnsLayout;
    this.productsRecycler = productsRecycler;
    this.title = title;
  }

  @NonNull
  public FrameLayoutWithMaxHeightAndWidth getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopListBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The lookups run in this order, so when several views are absent, the exception names the
    // first of these six.
    missingId: {
      id = R.id.btn_back_to_catalog;
      final GoulashButton btnBackToCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToCatalog == null) {
        break missingId;
      }

      id = R.id.btn_close;
      final AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      final GoulashButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btns_layout;
      final MaterialCardView btnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnsLayout == null) {
        break missingId;
      }

      id = R.id.products_recycler;
      final RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root type is checked only here, by the
      // cast.
      return new DialogStopListBinding((FrameLayoutWithMaxHeightAndWidth) rootView,
          btnBackToCatalog, btnClose, btnOk, btnsLayout, productsRecycler, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
