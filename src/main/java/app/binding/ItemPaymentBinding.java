/*
 * Wraps the list_item_payment layout, which has a FrameLayout root. The photo, payment icon and
 * checkable title view are found once at bind time and kept in final fields. Both inflate methods
 * go through bind, the only caller of the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.google.android.material.imageview.ShapeableImageView;

import ru.dvfx.upsushi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout list_item_payment. Each of the 3 views it looks up is required; bind throws on
 * the first one not found below the root.
 */
public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final AppCompatCheckedTextView tvTitle;

  private ItemPaymentBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView ivPhoto,
      @NonNull ImageView paymentIcon, @NonNull AppCompatCheckedTextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.paymentIcon = paymentIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView does the attaching, so the returned
    // view is this layout's root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order photo, icon, title. The first null breaks out with id still set to
    // that view's ID, and getResourceName turns it into a package:type/entry name for the
    // exception message.
    missingId: {
      id = R.id.iv_photo;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatCheckedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPaymentBinding((FrameLayout) rootView, ivPhoto, paymentIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
