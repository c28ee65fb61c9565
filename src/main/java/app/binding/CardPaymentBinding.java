/*
 * Binds the card payment screen's views. bind looks up nine required children of a FrameLayout
 * root by resource ID, in a fixed order, and stops at the first lookup that returns null. The ID
 * tried last is then turned into its resource name for the exception message. On success, the
 * private constructor stores the views as final fields that callers read directly. No inflate
 * method is declared, so the caller must already hold the inflated root view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;

public final class CardPaymentBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; getRoot is the only way to reach it, so callers get the
   * root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoulashInputLayout cardCvvLayout;

  @NonNull
  public final GoulashInputLayout cardDateMonthYearLayout;

  @NonNull
  public final GoulashInputLayout cardNumberLayout;

  @NonNull
  public final GoulashCheckBox cardSaveCheckBox;

  @NonNull
  public final GoulashInputLayout cardholderNameLayout;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A ConstraintLayout helper that has no content of its own; it is still required, and bind
   * throws if it is absent.
   */
  @NonNull
  public final Barrier inputBarrier;

  @NonNull
  public final GoulashButton paymentButton;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private CardPaymentBinding(@NonNull FrameLayout rootView, @NonNull GoulashInputLayout cardCvvLayout,
      @NonNull GoulashInputLayout cardDateMonthYearLayout, @NonNull GoulashInputLayout cardNumberLayout,
      @NonNull GoulashCheckBox cardSaveCheckBox, @NonNull GoulashInputLayout cardholderNameLayout,
      @NonNull AppCompatImageView icon, @NonNull Barrier inputBarrier,
      @NonNull GoulashButton paymentButton, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.cardCvvLayout = cardCvvLayout;
    this.cardDateMonthYearLayout = cardDateMonthYearLayout;
    this.cardNumberLayout = cardNumberLayout;
    this.cardSaveCheckBox = cardSaveCheckBox;
    this.cardholderNameLayout = cardholderNameLayout;
    this.icon = icon;
    this.inputBarrier = inputBarrier;
    this.paymentButton = paymentButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID whose
    // lookup just failed; each step assigns it before calling findChildViewById.
    int id;
    missingId: {
      id = R.id.cardCvvTil;
      GoulashInputLayout cardCvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvLayout == null) {
        break missingId;
      }

      id = R.id.cardDateMonthYearTil;
      GoulashInputLayout cardDateMonthYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDateMonthYearLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberTil;
      GoulashInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.card_save_check_box;
      GoulashCheckBox cardSaveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cardSaveCheckBox == null) {
        break missingId;
      }

      id = R.id.cardholderNameTil;
      GoulashInputLayout cardholderNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardholderNameLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputBarrier;
      Barrier inputBarrier = ViewBindings.findChildViewById(rootView, id);
      if (inputBarrier == null) {
        break missingId;
      }

      id = R.id.payment_button;
      GoulashButton paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null. The cast assumes the root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new CardPaymentBinding((FrameLayout) rootView, cardCvvLayout, cardDateMonthYearLayout,
          cardNumberLayout, cardSaveCheckBox, cardholderNameLayout, icon, inputBarrier,
          paymentButton, toolbarTitle);
    }
    // Example: if cardNumberTil is absent, the block breaks with id set to R.id.cardNumberTil, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
