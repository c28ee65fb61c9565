/*
 * Gives the main tabs screen typed access to its inflated views: a drawer, a fragment container, a
 * cart area with an included toast, and the bonus, login, profile, settings and menu entries. bind
 * checks thirty-eight ids in a fixed order and casts each found view to its field type. It also
 * wraps the cart toast in its own nested binding and casts the root to RelativeLayout for the
 * container field. The private constructor stores every reference once, and nothing changes them
 * later. The first missing id stops the walk and is reported by resource name in a
 * NullPointerException.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.CartToastBinding;
import ru.dvfx.upsushi.R;

public final class FragmentMainTabsBinding implements ViewBinding {
  /**
   * The same object as container; bind casts the root once for container and again for this slot,
   * so getRoot() and container are interchangeable.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bonusCard;

  @NonNull
  public final TextView bonusTitle;

  @NonNull
  public final FrameLayout cartLayout;

  /**
   * The only nested binding in this class, built by CartToastBinding.bind from the view found
   * under cart_toast rather than stored as a View.
   */
  @NonNull
  public final CartToastBinding cartToast;

  @NonNull
  public final TextView company;

  /**
   * Typed as a ConstraintLayout Barrier, as is headerBarrier; the generic lookup casts to that
   * type, so the layout element under companyGuideline must be a Barrier or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Barrier companyGuideline;

  /**
   * Not found by id: bind fills it by casting the root view, because findChildViewById only
   * searches below the view it is given.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as FragmentContainerView, the AndroidX view meant to host fragments; it is required here
   * like every other id.
   */
  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final LinearLayout countBonus;

  @NonNull
  public final AppCompatTextView deliveryInfoItem;

  @NonNull
  public final AppCompatTextView departmentsItem;

  /**
   * Found among the root's descendants, so the drawer is not the root; getRoot() returns the
   * RelativeLayout that contains it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatTextView franchiseoItem;

  @NonNull
  public final FrameLayout franchiseoLayout;

  @NonNull
  public final Barrier headerBarrier;

  /**
   * headerDivider and profileSettingsDivider are typed as plain View, so any view class under
   * those ids passes the cast.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatTextView historyItem;

  @NonNull
  public final TextView login;

  @NonNull
  public final AppCompatTextView loginDescription;

  @NonNull
  public final AppCompatTextView loginInfo1;

  @NonNull
  public final AppCompatTextView loginInfo2;

  @NonNull
  public final AppCompatTextView loginInfo3;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final AppCompatTextView mainTitle;

  @NonNull
  public final AppCompatTextView myAddressesItem;

  @NonNull
  public final AppCompatTextView myMessagesItem;

  @NonNull
  public final FrameLayout myMessagesItemLayout;

  @NonNull
  public final AppCompatTextView myPaymentCardsItem;

  @NonNull
  public final AppCompatTextView phoneDescription;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to all the
   * views it references, so setting visibility on one of those views directly can be overridden by
   * the group.
   */
  @NonNull
  public final Group profileGroup;

  @NonNull
  public final View profileSettingsDivider;

  @NonNull
  public final AppCompatTextView referralSystem;

  @NonNull
  public final FrameLayout referralSystemLayout;

  /**
   * A FrameLayout, while bonusCard is a ConstraintLayout; both are required, so the layout must
   * contain each regardless of which one is visible.
   */
  @NonNull
  public final FrameLayout registerBonusCard;

  @NonNull
  public final ConstraintLayout settingsGroup;

  @NonNull
  public final TextView tvCountBonus;

  @NonNull
  public final TextView tvCountBonusTitle;

  @NonNull
  public final TextView tvRegisterBonusCard;

  @NonNull
  public final TextView version;

  /**
   * Private, so bind is the only way to get an instance; every argument except container and
   * rootView has passed a null check there, and the NonNull annotations are not enforced at run
   * time.
   */
  private FragmentMainTabsBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout bonusCard,
      @NonNull TextView bonusTitle, @NonNull FrameLayout cartLayout,
      @NonNull CartToastBinding cartToast, @NonNull TextView company,
      @NonNull Barrier companyGuideline, @NonNull RelativeLayout container,
      @NonNull FragmentContainerView content, @NonNull LinearLayout countBonus,
      @NonNull AppCompatTextView deliveryInfoItem, @NonNull AppCompatTextView departmentsItem,
      @NonNull DrawerLayout drawerLayout, @NonNull AppCompatTextView franchiseoItem,
      @NonNull FrameLayout franchiseoLayout, @NonNull Barrier headerBarrier,
      @NonNull View headerDivider, @NonNull AppCompatTextView historyItem, @NonNull TextView login,
      @NonNull AppCompatTextView loginDescription, @NonNull AppCompatTextView loginInfo1,
      @NonNull AppCompatTextView loginInfo2, @NonNull AppCompatTextView loginInfo3,
      @NonNull ConstraintLayout loginLayout, @NonNull AppCompatTextView mainTitle,
      @NonNull AppCompatTextView myAddressesItem, @NonNull AppCompatTextView myMessagesItem,
      @NonNull FrameLayout myMessagesItemLayout, @NonNull AppCompatTextView myPaymentCardsItem,
      @NonNull AppCompatTextView phoneDescription, @NonNull Group profileGroup,
      @NonNull View profileSettingsDivider, @NonNull AppCompatTextView referralSystem,
      @NonNull FrameLayout referralSystemLayout, @NonNull FrameLayout registerBonusCard,
      @NonNull ConstraintLayout settingsGroup, @NonNull TextView tvCountBonus,
      @NonNull TextView tvCountBonusTitle, @NonNull TextView tvRegisterBonusCard,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.bonusCard = bonusCard;
    this.bonusTitle = bonusTitle;
    this.cartLayout = cartLayout;
    this.cartToast = cartToast;
    this.company = company;
    this.companyGuideline = companyGuideline;
    this.container = container;
    this.content = content;
    this.countBonus = countBonus;
    this.deliveryInfoItem = deliveryInfoItem;
    this.departmentsItem = departmentsItem;
    this.drawerLayout = drawerLayout;
    this.franchiseoItem = franchiseoItem;
    this.franchiseoLayout = franchiseoLayout;
    this.headerBarrier = headerBarrier;
    this.headerDivider = headerDivider;
    this.historyItem = historyItem;
    this.login = login;
    this.loginDescription = loginDescription;
    this.loginInfo1 = loginInfo1;
    this.loginInfo2 = loginInfo2;
    this.loginInfo3 = loginInfo3;
    this.loginLayout = loginLayout;
    this.mainTitle = mainTitle;
    this.myAddressesItem = myAddressesItem;
    this.myMessagesItem = myMessagesItem;
    this.myMessagesItemLayout = myMessagesItemLayout;
    this.myPaymentCardsItem = myPaymentCardsItem;
    this.phoneDescription = phoneDescription;
    this.profileGroup = profileGroup;
    this.profileSettingsDivider = profileSettingsDivider;
    this.referralSystem = referralSystem;
    this.referralSystemLayout = referralSystemLayout;
    this.registerBonusCard = registerBonusCard;
    this.settingsGroup = settingsGroup;
    this.tvCountBonus = tvCountBonus;
    this.tvCountBonusTitle = tvCountBonusTitle;
    this.tvRegisterBonusCard = tvRegisterBonusCard;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the view inflated from this screen's layout with a RelativeLayout at its root. Each
   * findChildViewById result is cast to its declared field type on assignment, so a view of the
   * wrong class throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static FragmentMainTabsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null check breaks out of this labeled block, skipping the final return and falling
    // through to the throw with id still naming the failed lookup.
    missingId: {
      id = R.id.bonus_card;
      ConstraintLayout bonusCard = ViewBindings.findChildViewById(rootView, id);
      if (bonusCard == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.cart_layout;
      FrameLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.cart_toast;
      // Fetched as a plain View and handed to CartToastBinding.bind. Whatever that call checks
      // inside the toast is checked there, and anything it throws leaves this method directly,
      // bypassing the missingId message.
      View cartToast = ViewBindings.findChildViewById(rootView, id);
      if (cartToast == null) {
        break missingId;
      }
      CartToastBinding binding_cartToast = CartToastBinding.bind(cartToast);

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.companyGuideline;
      Barrier companyGuideline = ViewBindings.findChildViewById(rootView, id);
      if (companyGuideline == null) {
        break missingId;
      }

      // Cast after six lookups have succeeded, so a root that is not a RelativeLayout fails here
      // with ClassCastException and never reaches the missing-id message.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count_bonus;
      LinearLayout countBonus = ViewBindings.findChildViewById(rootView, id);
      if (countBonus == null) {
        break missingId;
      }

      id = R.id.deliveryInfoItem;
      AppCompatTextView deliveryInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoItem == null) {
        break missingId;
      }

      id = R.id.departmentsItem;
      AppCompatTextView departmentsItem = ViewBindings.findChildViewById(rootView, id);
      if (departmentsItem == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.franchiseoItem;
      AppCompatTextView franchiseoItem = ViewBindings.findChildViewById(rootView, id);
      if (franchiseoItem == null) {
        break missingId;
      }

      id = R.id.franchiseoLayout;
      FrameLayout franchiseoLayout = ViewBindings.findChildViewById(rootView, id);
      if (franchiseoLayout == null) {
        break missingId;
      }

      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.historyItem;
      AppCompatTextView historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginDescription;
      AppCompatTextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      id = R.id.loginInfo1;
      AppCompatTextView loginInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (loginInfo1 == null) {
        break missingId;
      }

      id = R.id.loginInfo2;
      AppCompatTextView loginInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (loginInfo2 == null) {
        break missingId;
      }

      id = R.id.loginInfo3;
      AppCompatTextView loginInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (loginInfo3 == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      AppCompatTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.myAddressesItem;
      AppCompatTextView myAddressesItem = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesItem == null) {
        break missingId;
      }

      id = R.id.myMessagesItem;
      AppCompatTextView myMessagesItem = ViewBindings.findChildViewById(rootView, id);
      if (myMessagesItem == null) {
        break missingId;
      }

      id = R.id.myMessagesItemLayout;
      FrameLayout myMessagesItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMessagesItemLayout == null) {
        break missingId;
      }

      id = R.id.myPaymentCardsItem;
      AppCompatTextView myPaymentCardsItem = ViewBindings.findChildViewById(rootView, id);
      if (myPaymentCardsItem == null) {
        break missingId;
      }

      id = R.id.phoneDescription;
      AppCompatTextView phoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (phoneDescription == null) {
        break missingId;
      }

      // A Group is a view in the hierarchy like any other, so it is looked up and null-checked the
      // same way even though it has no children.
      id = R.id.profileGroup;
      Group profileGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileGroup == null) {
        break missingId;
      }

      id = R.id.profileSettingsDivider;
      View profileSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsDivider == null) {
        break missingId;
      }

      id = R.id.referralSystem;
      AppCompatTextView referralSystem = ViewBindings.findChildViewById(rootView, id);
      if (referralSystem == null) {
        break missingId;
      }

      id = R.id.referralSystemLayout;
      FrameLayout referralSystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralSystemLayout == null) {
        break missingId;
      }

      // Ids here mix snake_case (register_bonus_card, settings_group) and camelCase
      // (referralSystemLayout, tvCountBonus); each R.id constant must match the layout spelling
      // exactly, and the field names are camelCase either way.
      id = R.id.register_bonus_card;
      FrameLayout registerBonusCard = ViewBindings.findChildViewById(rootView, id);
      if (registerBonusCard == null) {
        break missingId;
      }

      id = R.id.settings_group;
      ConstraintLayout settingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroup == null) {
        break missingId;
      }

      id = R.id.tvCountBonus;
      TextView tvCountBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvCountBonus == null) {
        break missingId;
      }

      id = R.id.tvCountBonusTitle;
      TextView tvCountBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountBonusTitle == null) {
        break missingId;
      }

      id = R.id.tv_register_bonus_card;
      TextView tvRegisterBonusCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterBonusCard == null) {
        break missingId;
      }

      // Last of the thirty-eight lookups; a missing version id is reported only after all others
      // have been found, since the walk stops at the first gap.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView is cast a second time here instead of reusing container, yielding the same
      // object. Arguments bind by position only, and many share a type (AppCompatTextView,
      // TextView, FrameLayout, ConstraintLayout), so a swapped pair would compile and wire the
      // wrong view.
      return new FragmentMainTabsBinding((RelativeLayout) rootView, bonusCard, bonusTitle, cartLayout,
          binding_cartToast, company, companyGuideline, container, content, countBonus,
          deliveryInfoItem, departmentsItem, drawerLayout, franchiseoItem, franchiseoLayout,
          headerBarrier, headerDivider, historyItem, login, loginDescription, loginInfo1,
          loginInfo2, loginInfo3, loginLayout, mainTitle, myAddressesItem, myMessagesItem,
          myMessagesItemLayout, myPaymentCardsItem, phoneDescription, profileGroup,
          profileSettingsDivider, referralSystem, referralSystemLayout, registerBonusCard,
          settingsGroup, tvCountBonus, tvCountBonusTitle, tvRegisterBonusCard, version);
    }
    // Reached only through a break, so id holds the first missing view's id; if bonus_card were
    // absent, nothing after it would be checked and the message would end with id/bonus_card.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a caller handling a broken layout must catch that type;
    // the thrown message is the only place the missing id appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
