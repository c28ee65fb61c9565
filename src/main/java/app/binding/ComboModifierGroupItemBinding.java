/*
 * Gives typed access to the seven child views of the combo_modifier_group_item layout, whose root
 * is a LinearLayoutCompat. inflate builds that layout and routes its root through bind; bind also
 * accepts a root made elsewhere. Lookups run in the same order as the fields, and the instance is
 * built only when every lookup succeeds, so a created binding never holds a null view. The caller
 * owns the view tree; the binding only keeps references into it.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;

public final class ComboModifierGroupItemBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialCardView comboItemCard;

    @NonNull
    public final AppCompatTextView compositionText;

    @NonNull
    public final AppCompatImageView itemPhoto;

    /**
     * A second MaterialCardView, distinct from comboItemCard; only their resource IDs tell the two
     * apart.
     */
    @NonNull
    public final MaterialCardView itemPhotoCard;

    @NonNull
    public final AppCompatTextView selectEmptyItemText;

    /**
     * A ConstraintLayout nested below the root, not the root itself.
     */
    @NonNull
    public final ConstraintLayout selectedComboItemContainer;

    @NonNull
    public final AppCompatTextView textItemTitle;

    /**
     * Private; bind is its only caller and passes views it has already null-checked.
     */
    private ComboModifierGroupItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialCardView comboItemCard, @NonNull AppCompatTextView compositionText,
            @NonNull AppCompatImageView itemPhoto, @NonNull MaterialCardView itemPhotoCard,
            @NonNull AppCompatTextView selectEmptyItemText,
            @NonNull ConstraintLayout selectedComboItemContainer,
            @NonNull AppCompatTextView textItemTitle) {
        this.rootView = rootView;
        this.comboItemCard = comboItemCard;
        this.compositionText = compositionText;
        this.itemPhoto = itemPhoto;
        this.itemPhotoCard = itemPhotoCard;
        this.selectEmptyItemText = selectEmptyItemText;
        this.selectedComboItemContainer = selectedComboItemContainer;
        this.textItemTitle = textItemTitle;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ComboModifierGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand afterwards, so bind always
        // receives the layout's own root rather than the parent. With attachToRoot true the
        // inflater would return parent instead. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.combo_modifier_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing child is reported first, as NullPointerException. A root that is not a
     * LinearLayoutCompat fails with ClassCastException only after all seven children are found.
     */
    @NonNull
    public static ComboModifierGroupItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            id = R.id.comboItemCard;
            MaterialCardView comboItemCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (comboItemCard == null) {
                break missingId;
            }

            id = R.id.compositionText;
            AppCompatTextView compositionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (compositionText == null) {
                break missingId;
            }

            // If this lookup fails after comboItemCard and compositionText were found, id already
            // equals R.id.itemPhoto, so the message ends in ":id/itemPhoto".
            id = R.id.itemPhoto;
            AppCompatImageView itemPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemPhoto == null) {
                break missingId;
            }

            id = R.id.itemPhotoCard;
            MaterialCardView itemPhotoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (itemPhotoCard == null) {
                break missingId;
            }

            id = R.id.selectEmptyItemText;
            AppCompatTextView selectEmptyItemText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectEmptyItemText == null) {
                break missingId;
            }

            id = R.id.selectedComboItemContainer;
            ConstraintLayout selectedComboItemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (selectedComboItemContainer == null) {
                break missingId;
            }

            id = R.id.textItemTitle;
            AppCompatTextView textItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textItemTitle == null) {
                break missingId;
            }

            return new ComboModifierGroupItemBinding((LinearLayoutCompat) rootView, comboItemCard,
                    compositionText, itemPhoto, itemPhotoCard, selectEmptyItemText,
                    selectedComboItemContainer, textItemTitle);
        }
        // Reached only through a break, so id is always assigned here; the name is resolved
        // through the root's own resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
