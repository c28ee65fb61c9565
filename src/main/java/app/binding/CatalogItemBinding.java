/*
 * Wraps the list_item_catalog_new layout, exposing its nine required child views as typed final
 * fields next to the LinearLayout root. inflate creates the tree detached, optionally adds it to a
 * parent, and passes it to bind. bind resolves the children one at a time in a fixed order and
 * builds the binding only when all of them are present. If any lookup fails, bind stops at once
 * and throws a NullPointerException naming that view's resource entry, so callers never receive a
 * partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.SquareImageView;
import ru.obterel.android.view.component.catalog.CatalogButton;
import ru.obterel.android.view.component.catalog.CatalogTagsHorizontalView;

public final class CatalogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CatalogButton btnCount;

  @NonNull
  public final MaterialCardView cntrPhoto;

  @NonNull
  public final CatalogTagsHorizontalView cntrTags;

  @NonNull
  public final SquareImageView ivPhoto;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvCountAndWeight;

  @NonNull
  public final AppCompatTextView tvDiscountSelf;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final AppCompatTextView tvRating;

  /**
   * Private so instances come only from bind, which supplies only views it actually found under
   * rootView.
   */
  private CatalogItemBinding(@NonNull LinearLayout rootView, @NonNull CatalogButton btnCount,
      @NonNull MaterialCardView cntrPhoto, @NonNull CatalogTagsHorizontalView cntrTags,
      @NonNull SquareImageView ivPhoto, @NonNull AppCompatTextView tvCount,
      @NonNull TextView tvCountAndWeight, @NonNull AppCompatTextView tvDiscountSelf,
      @NonNull TextView tvItemTitle, @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.btnCount = btnCount;
    this.cntrPhoto = cntrPhoto;
    this.cntrTags = cntrTags;
    this.ivPhoto = ivPhoto;
    this.tvCount = tvCount;
    this.tvCountAndWeight = tvCountAndWeight;
    this.tvDiscountSelf = tvDiscountSelf;
    this.tvItemTitle = tvItemTitle;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while returning
    // the inflated root itself, which bind needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.list_item_catalog_new, parent, false);
    // The view is added to parent before bind checks its children, so if a child is missing the
    // root stays attached when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order; for example, if both tv_count and tv_rating are absent,
    // the break at tv_count fires first and the message names tv_count.
    missingId: {
      id = R.id.btn_count;
      CatalogButton btnCount = ViewBindings.findChildViewById(rootView, id);
      if (btnCount == null) {
        break missingId;
      }

      id = R.id.cntr_photo;
      MaterialCardView cntrPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cntrPhoto == null) {
        break missingId;
      }

      id = R.id.cntr_tags;
      CatalogTagsHorizontalView cntrTags = ViewBindings.findChildViewById(rootView, id);
      if (cntrTags == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      SquareImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_and_weight;
      TextView tvCountAndWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAndWeight == null) {
        break missingId;
      }

      id = R.id.tv_discount_self;
      AppCompatTextView tvDiscountSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountSelf == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root view to be a
      // LinearLayout.
      return new CatalogItemBinding((LinearLayout) rootView, btnCount, cntrPhoto, cntrTags, ivPhoto,
          tvCount, tvCountAndWeight, tvDiscountSelf, tvItemTitle, tvRating);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
