/*
 * Holds typed references to the checkout screen's views so callers look each one up only once.
 * bind searches the given root for each id in a fixed order and stops at the first id that has no
 * matching view, throwing with that id's resource name. Otherwise it passes every view to the
 * private constructor, which stores them in final fields. Three included layouts are stored as
 * nested bindings rather than raw views. parentContainer and contentLayout are the root itself,
 * obtained by a cast rather than a lookup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.InterceptConstraintLayout;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashTextInputLayout;
import ru.obterel.android.view.component.design_system.GoulashToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type follows from bind, which casts the passed
   * View to InterceptConstraintLayout.
   */
  @NonNull
  private final InterceptConstraintLayout rootView;

  @NonNull
  public final TextView addressSelection;

  @NonNull
  public final TextView addressSelectionSubtitle;

  @NonNull
  public final ConstraintLayout bonusBubble;

  @NonNull
  public final RelativeLayout bonusContainer;

  @NonNull
  public final TabLayout bonusTab;

  @NonNull
  public final AppCompatTextView bonusTitle;

  @NonNull
  public final TextView bonusesGained;

  @NonNull
  public final TextView bonusesGainedTitle;

  @NonNull
  public final ImageView bubbleIcon;

  @NonNull
  public final MaterialCardView cardBubble;

  @NonNull
  public final TextView cardTextBubble;

  @NonNull
  public final TextView cartPayByCompensation;

  @NonNull
  public final TextView deliverySize;

  @NonNull
  public final TextView deliverySizeTitle;

  @NonNull
  public final TextView discountSize;

  @NonNull
  public final TextView discountSizeTitle;

  /**
   * Declared as plain View, so bind accepts a view of any type under the divider id; the same
   * holds for dividerCompensation.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCompensation;

  @NonNull
  public final TextInputEditText emailET;

  @NonNull
  public final GoulashTextInputLayout emailTil;

  @NonNull
  public final ImageView infoBonus;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * A nested binding rather than a View: bind passes the view found under the layoutShimmer id to
   * ShimmerLayoutBinding.bind and stores the result.
   */
  @NonNull
  public final ShimmerLayoutBinding layoutShimmer;

  @NonNull
  public final LinearLayout layoutTaxiInfo;

  /**
   * Built from the loading_view id, while layoutLoading is built from layout_loading; two views
   * cannot share one id, so the two bindings wrap different views.
   */
  @NonNull
  public final LoadingFrameBinding loadingView;

  /**
   * The same object as rootView: bind casts the root instead of searching for it, because
   * findChildViewById searches only the root's descendants.
   */
  @NonNull
  public final InterceptConstraintLayout parentContainer;

  @NonNull
  public final TextView paymentSelection;

  @NonNull
  public final TextView paymentSelectionSubtitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found under the submit id; submitButton comes from submit_button, so the two fields refer to
   * different buttons.
   */
  @NonNull
  public final GoulashButton submit;

  @NonNull
  public final ConstraintLayout submitLayout;

  @NonNull
  public final TextView timeSelection;

  @NonNull
  public final TextView timeSelectionSubtitle;

  @NonNull
  public final GoulashToolbar toolbar;

  @NonNull
  public final TextView totalAmountNew;

  @NonNull
  public final TextView totalAmountTitle;

  @NonNull
  public final TextView addressSelectionTitle;

  @NonNull
  public final TextView bonusBubbleText;

  /**
   * Found under bonus_tab_layout, while bonusTab comes from bonus_tab, so these are two separate
   * TabLayouts.
   */
  @NonNull
  public final TabLayout bonusTabLayout;

  /**
   * The root view again, under the name the checkout screen uses for its touch-intercepting
   * content layout; no lookup is needed.
   */
  @NonNull
  public final InterceptConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout deliveryPriceLayout;

  @NonNull
  public final LoadingFrameBinding layoutLoading;

  @NonNull
  public final TextView paymentSelectionTitle;

  @NonNull
  public final GoulashButton submitButton;

  @NonNull
  public final TextView timeSelectionTitle;

  @NonNull
  public final TextView totalPrice;

  /**
   * Arguments are positional and must follow the order of the call in bind; many parameters share
   * the type TextView, so swapping two of them compiles but silently binds the wrong views to
   * those fields.
   */
  private CheckoutBinding(@NonNull InterceptConstraintLayout rootView,
      @NonNull TextView addressSelection, @NonNull TextView addressSelectionSubtitle,
      @NonNull ConstraintLayout bonusBubble, @NonNull RelativeLayout bonusContainer,
      @NonNull TabLayout bonusTab, @NonNull AppCompatTextView bonusTitle,
      @NonNull TextView bonusesGained, @NonNull TextView bonusesGainedTitle,
      @NonNull ImageView bubbleIcon, @NonNull MaterialCardView cardBubble,
      @NonNull TextView cardTextBubble, @NonNull TextView cartPayByCompensation,
      @NonNull TextView deliverySize, @NonNull TextView deliverySizeTitle,
      @NonNull TextView discountSize, @NonNull TextView discountSizeTitle, @NonNull View divider,
      @NonNull View dividerCompensation, @NonNull TextInputEditText emailET,
      @NonNull GoulashTextInputLayout emailTil, @NonNull ImageView infoBonus,
      @NonNull ConstraintLayout infoContainer, @NonNull ShimmerLayoutBinding layoutShimmer,
      @NonNull LinearLayout layoutTaxiInfo, @NonNull LoadingFrameBinding loadingView,
      @NonNull InterceptConstraintLayout parentContainer, @NonNull TextView paymentSelection,
      @NonNull TextView paymentSelectionSubtitle, @NonNull NestedScrollView scrollView,
      @NonNull GoulashButton submit, @NonNull ConstraintLayout submitLayout,
      @NonNull TextView timeSelection, @NonNull TextView timeSelectionSubtitle,
      @NonNull GoulashToolbar toolbar, @NonNull TextView totalAmountNew,
      @NonNull TextView totalAmountTitle,
      @NonNull TextView addressSelectionTitle,
      @NonNull TextView bonusBubbleText,
      @NonNull TabLayout bonusTabLayout,
      @NonNull InterceptConstraintLayout contentLayout,
      @NonNull LinearLayout deliveryPriceLayout,
      @NonNull LoadingFrameBinding layoutLoading,
      @NonNull TextView paymentSelectionTitle,
      @NonNull GoulashButton submitButton,
      @NonNull TextView timeSelectionTitle,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.addressSelection = addressSelection;
    this.addressSelectionSubtitle = addressSelectionSubtitle;
    this.bonusBubble = bonusBubble;
    this.bonusContainer = bonusContainer;
    this.bonusTab = bonusTab;
    this.bonusTitle = bonusTitle;
    this.bonusesGained = bonusesGained;
    this.bonusesGainedTitle = bonusesGainedTitle;
    this.bubbleIcon = bubbleIcon;
    this.cardBubble = cardBubble;
    this.cardTextBubble = cardTextBubble;
    this.cartPayByCompensation = cartPayByCompensation;
    this.deliverySize = deliverySize;
    this.deliverySizeTitle = deliverySizeTitle;
    this.discountSize = discountSize;
    this.discountSizeTitle = discountSizeTitle;
    this.divider = divider;
    this.dividerCompensation = dividerCompensation;
    this.emailET = emailET;
    this.emailTil = emailTil;
    this.infoBonus = infoBonus;
    this.infoContainer = infoContainer;
    this.layoutShimmer = layoutShimmer;
    this.layoutTaxiInfo = layoutTaxiInfo;
    this.loadingView = loadingView;
    this.parentContainer = parentContainer;
    this.paymentSelection = paymentSelection;
    this.paymentSelectionSubtitle = paymentSelectionSubtitle;
    this.scrollView = scrollView;
    this.submit = submit;
    this.submitLayout = submitLayout;
    this.timeSelection = timeSelection;
    this.timeSelectionSubtitle = timeSelectionSubtitle;
    this.toolbar = toolbar;
    this.totalAmountNew = totalAmountNew;
    this.totalAmountTitle = totalAmountTitle;
    this.addressSelectionTitle = addressSelectionTitle;
    this.bonusBubbleText = bonusBubbleText;
    this.bonusTabLayout = bonusTabLayout;
    this.contentLayout = contentLayout;
    this.deliveryPriceLayout = deliveryPriceLayout;
    this.layoutLoading = layoutLoading;
    this.paymentSelectionTitle = paymentSelectionTitle;
    this.submitButton = submitButton;
    this.timeSelectionTitle = timeSelectionTitle;
    this.totalPrice = totalPrice;
  }

  /**
   * Returns the root with its concrete InterceptConstraintLayout type, so callers need no cast.
   */
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be an InterceptConstraintLayout whose descendants carry every listed id;
   * throws NullPointerException naming the first missing id, and ClassCastException if the root or
   * a found view has an unexpected type.
   */
  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the error path after the block turns into a name.
    int id;
    // Each failed lookup breaks out of this block to the error path; the block ends in a return,
    // so the error path runs only after a break.
    missingId: {
      id = R.id.address_selection;
      // findChildViewById returns null when no descendant has the id, which triggers the break; a
      // view with the id but of another type makes this cast throw ClassCastException instead.
      TextView addressSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressSelection == null) {
        break missingId;
      }

      id = R.id.address_selection_subtitle;
      TextView addressSelectionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressSelectionSubtitle == null) {
        break missingId;
      }

      id = R.id.bonus_bubble;
      ConstraintLayout bonusBubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bonusBubble == null) {
        break missingId;
      }

      id = R.id.bonus_container;
      RelativeLayout bonusContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonus_tab;
      TabLayout bonusTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (bonusTab == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      AppCompatTextView bonusTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.bonuses_gained;
      TextView bonusesGained = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusesGained == null) {
        break missingId;
      }

      id = R.id.bonuses_gained_title;
      TextView bonusesGainedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusesGainedTitle == null) {
        break missingId;
      }

      id = R.id.bubble_icon;
      ImageView bubbleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bubbleIcon == null) {
        break missingId;
      }

      id = R.id.card_bubble;
      MaterialCardView cardBubble = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBubble == null) {
        break missingId;
      }

      id = R.id.card_text_bubble;
      TextView cardTextBubble = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardTextBubble == null) {
        break missingId;
      }

      id = R.id.cart_pay_by_compensation;
      TextView cartPayByCompensation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartPayByCompensation == null) {
        break missingId;
      }

      id = R.id.delivery_size;
      TextView deliverySize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliverySize == null) {
        break missingId;
      }

      id = R.id.delivery_size_title;
      TextView deliverySizeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliverySizeTitle == null) {
        break missingId;
      }

      id = R.id.discount_size;
      TextView discountSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountSize == null) {
        break missingId;
      }

      id = R.id.discount_size_title;
      TextView discountSizeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountSizeTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_compensation;
      View dividerCompensation = ViewBindings.findChildViewById(rootView, id);
      if (dividerCompensation == null) {
        break missingId;
      }

      id = R.id.emailET;
      TextInputEditText emailET = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.emailTil;
      GoulashTextInputLayout emailTil = (GoulashTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailTil == null) {
        break missingId;
      }

      id = R.id.info_bonus;
      ImageView infoBonus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoBonus == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Runs only after the null check, so ShimmerLayoutBinding.bind always receives a found view;
      // the constructor stores this binding rather than the raw view.
      ShimmerLayoutBinding binding_layoutShimmer = ShimmerLayoutBinding.bind(layoutShimmer);

      id = R.id.layout_taxi_info;
      LinearLayout layoutTaxiInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxiInfo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern as the shimmer: the found view is wrapped in a LoadingFrameBinding, and the
      // wrapper is what the constructor receives.
      LoadingFrameBinding binding_loadingView = LoadingFrameBinding.bind(loadingView);

      // If the root is not an InterceptConstraintLayout, this cast throws ClassCastException, but
      // only after every earlier lookup has succeeded; a missing earlier view is reported first.
      InterceptConstraintLayout parentContainer = (InterceptConstraintLayout) rootView;

      id = R.id.payment_selection;
      TextView paymentSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentSelection == null) {
        break missingId;
      }

      id = R.id.payment_selection_subtitle;
      TextView paymentSelectionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectionSubtitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      GoulashButton submit = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      ConstraintLayout submitLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.time_selection;
      TextView timeSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeSelection == null) {
        break missingId;
      }

      id = R.id.time_selection_subtitle;
      TextView timeSelectionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_amount_new;
      TextView totalAmountNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountNew == null) {
        break missingId;
      }

      id = R.id.total_amount_title;
      TextView totalAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTitle == null) {
        break missingId;
      }

      id = R.id.address_selection_title;
      // No cast is written because findChildViewById is generic and infers TextView from the
      // assignment; a view of another type still fails with ClassCastException here.
      TextView addressSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectionTitle == null) {
        break missingId;
      }

      id = R.id.bonus_bubble_text;
      TextView bonusBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bonusBubbleText == null) {
        break missingId;
      }

      id = R.id.bonus_tab_layout;
      TabLayout bonusTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusTabLayout == null) {
        break missingId;
      }

      // contentLayout is the root itself, like parentContainer.
      InterceptConstraintLayout contentLayout = (InterceptConstraintLayout) rootView;

      id = R.id.delivery_price_layout;
      LinearLayout deliveryPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceLayout == null) {
        break missingId;
      }

      // A second, separate loading frame; if this id is missing the error names layout_loading,
      // even when loading_view was found earlier.
      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The trailing underscore keeps this binding apart from the layoutLoading local, which
      // already holds the raw View.
      LoadingFrameBinding layoutLoading_ = LoadingFrameBinding.bind(layoutLoading);

      id = R.id.payment_selection_title;
      TextView paymentSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectionTitle == null) {
        break missingId;
      }

      id = R.id.submit_button;
      GoulashButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.time_selection_title;
      TextView timeSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionTitle == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; parentContainer and contentLayout
      // receive that same object, so all three references are one view.
      return new CheckoutBinding((InterceptConstraintLayout) rootView, addressSelection,
          addressSelectionSubtitle, bonusBubble, bonusContainer, bonusTab, bonusTitle,
          bonusesGained, bonusesGainedTitle, bubbleIcon, cardBubble, cardTextBubble,
          cartPayByCompensation, deliverySize, deliverySizeTitle, discountSize, discountSizeTitle,
          divider, dividerCompensation, emailET, emailTil, infoBonus, infoContainer,
          binding_layoutShimmer, layoutTaxiInfo, binding_loadingView, parentContainer,
          paymentSelection, paymentSelectionSubtitle, scrollView, submit, submitLayout,
          timeSelection, timeSelectionSubtitle, toolbar, totalAmountNew, totalAmountTitle,
          addressSelectionTitle, bonusBubbleText, bonusTabLayout, contentLayout,
          deliveryPriceLayout, layoutLoading_, paymentSelectionTitle, submitButton,
          timeSelectionTitle, totalPrice);
    }
    // getResourceName gives the full name in package:type/entry form; for example, a missing
    // address_selection produces a message ending in id/address_selection. Only the first missing
    // id is reported, because the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a checked exception, so a caller
    // that wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
