/*
 * Gives typed access to a search-department list card whose root is a MaterialCardView holding a
 * nested image card, address and hours text, an image, a button, a barrier and a separator.
 * inflate builds the card detached, adds it to parent only when asked, and binds the card's own
 * root. bind resolves nine children by id in a fixed order, each required, and throws a
 * NullPointerException naming the first id it cannot find. Since the root and imageCard are both
 * MaterialCardView, getRoot and imageCard are distinct views of the same type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class ListItemSearchDepartmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Barrier is a ConstraintLayout helper, yet it is still looked up and must be present for bind
   * to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GoulashButton button;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final AppCompatTextView listItemDepartmentAddress;

  @NonNull
  public final ConstraintLayout listItemDepartmentImage;

  @NonNull
  public final LinearLayoutCompat listItemDepartmentRootLayout;

  @NonNull
  public final TextView listItemDepartmentTimes;

  @NonNull
  public final ImageView listItemImage;

  /**
   * Held as a plain View, so bind needs no cast for it and any view type carrying this id is
   * accepted.
   */
  @NonNull
  public final View separator;

  /**
   * Several parameters accept each other's types, for example anything fits separator's View and
   * the AppCompatTextView fits the TextView slot, so a misordered call still compiles.
   */
  private ListItemSearchDepartmentBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier, @NonNull GoulashButton button,
      @NonNull MaterialCardView imageCard,
      @NonNull AppCompatTextView listItemDepartmentAddress,
      @NonNull ConstraintLayout listItemDepartmentImage,
      @NonNull LinearLayoutCompat listItemDepartmentRootLayout,
      @NonNull TextView listItemDepartmentTimes, @NonNull ImageView listItemImage,
      @NonNull View separator) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.button = button;
    this.imageCard = imageCard;
    this.listItemDepartmentAddress = listItemDepartmentAddress;
    this.listItemDepartmentImage = listItemDepartmentImage;
    this.listItemDepartmentRootLayout = listItemDepartmentRootLayout;
    this.listItemDepartmentTimes = listItemDepartmentTimes;
    this.listItemImage = listItemImage;
    this.separator = separator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_search_department, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchDepartmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in alphabetical id order, so when several views are missing the reported one
    // is the alphabetically first, for example button before separator.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button;
      GoulashButton button = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageCard;
      MaterialCardView imageCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.list_item_department_address;
      AppCompatTextView listItemDepartmentAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (listItemDepartmentAddress == null) {
        break missingId;
      }

      id = R.id.list_item_department_image;
      ConstraintLayout listItemDepartmentImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (listItemDepartmentImage == null) {
        break missingId;
      }

      id = R.id.list_item_department_root_layout;
      LinearLayoutCompat listItemDepartmentRootLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (listItemDepartmentRootLayout == null) {
        break missingId;
      }

      id = R.id.list_item_department_times;
      TextView listItemDepartmentTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listItemDepartmentTimes == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      ImageView listItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The MaterialCardView cast of the root runs only after all nine lookups succeed, so a wrong
      // root type surfaces as ClassCastException rather than a missing-id message.
      return new ListItemSearchDepartmentBinding((MaterialCardView) rootView, barrier, button,
          imageCard, listItemDepartmentAddress, listItemDepartmentImage,
          listItemDepartmentRootLayout, listItemDepartmentTimes, listItemImage, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
