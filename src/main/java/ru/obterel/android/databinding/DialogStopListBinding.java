package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.FrameLayoutWithMaxHeightAndWidth;
import ru.obterel.android.view.component.design_system.GoulashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout dialog_stop_list. Each of the 6 views it looks up is required; bind throws on
 * the first one not found below the root.
 */
public final class DialogStopListBinding implements ViewBinding {
  @NonNull
  private final FrameLayoutWithMaxHeightAndWidth rootView;

  @NonNull
  public final GoulashButton btnBackToCatalog;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final GoulashButton btnOk;

  @NonNull
  public final MaterialCardView btnsLayout;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final TextView title;

  private DialogStopListBinding(@NonNull FrameLayoutWithMaxHeightAndWidth rootView,
      @NonNull GoulashButton btnBackToCatalog, @NonNull AppCompatImageButton btnClose,
      @NonNull GoulashButton btnOk, @NonNull MaterialCardView btnsLayout,
      @NonNull RecyclerView productsRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBackToCatalog = btnBackToCatalog;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnsLayout = btnsLayout;
    this.productsRecycler = productsRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayoutWithMaxHeightAndWidth getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back_to_catalog;
      GoulashButton btnBackToCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToCatalog == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      GoulashButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btns_layout;
      MaterialCardView btnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnsLayout == null) {
        break missingId;
      }

      id = R.id.products_recycler;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogStopListBinding((FrameLayoutWithMaxHeightAndWidth) rootView,
          btnBackToCatalog, btnClose, btnOk, btnsLayout, productsRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
