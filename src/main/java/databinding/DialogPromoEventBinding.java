package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout dialog_promo_event. Each of the 7 views it looks up is required; bind throws on
 * the first one not found below the root.
 */
public final class DialogPromoEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final GoulashButton notUsePromoButton;

  @NonNull
  public final FrameLayout promoContainer;

  @NonNull
  public final TextView promoDescription;

  @NonNull
  public final NestedScrollView promoScroll;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final GoulashButton selectButton;

  private DialogPromoEventBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttons,
      @NonNull GoulashButton notUsePromoButton, @NonNull FrameLayout promoContainer,
      @NonNull TextView promoDescription, @NonNull NestedScrollView promoScroll,
      @NonNull TextView promoTitle, @NonNull GoulashButton selectButton) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.notUsePromoButton = notUsePromoButton;
    this.promoContainer = promoContainer;
    this.promoDescription = promoDescription;
    this.promoScroll = promoScroll;
    this.promoTitle = promoTitle;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_promo_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.not_use_promo_button;
      GoulashButton notUsePromoButton = ViewBindings.findChildViewById(rootView, id);
      if (notUsePromoButton == null) {
        break missingId;
      }

      id = R.id.promoContainer;
      FrameLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.promoDescription;
      TextView promoDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.promo_scroll;
      NestedScrollView promoScroll = ViewBindings.findChildViewById(rootView, id);
      if (promoScroll == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.select_button;
      GoulashButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      return new DialogPromoEventBinding((ConstraintLayout) rootView, buttons, notUsePromoButton,
          promoContainer, promoDescription, promoScroll, promoTitle, selectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
