package app.dialog.injection;

import app.support.ColorResolver;

import o9.a_2;

import ru.obterel.android.presenter.CartChangePresenter;
import ru.obterel.android.view.dialog.CartChangeRedesignDialog;

/**
 * The ColorResolver is stored in dialogComponent, and the presenter is stored in presenter.
 */
public final class CartChangeRedesignDialogMembersInjector implements a_2<CartChangeRedesignDialog> {
    /**
     * Assigns the palette to the dialogComponent field rather than to a field named palette.
     */
    public static void injectColorPalette(CartChangeRedesignDialog cartChangeRedesignDialog, ColorResolver colorResolver) {
        cartChangeRedesignDialog.dialogComponent = colorResolver;
    }

    public static void injectPresenter(CartChangeRedesignDialog cartChangeRedesignDialog, CartChangePresenter cartChangePresenter) {
        cartChangeRedesignDialog.presenter = cartChangePresenter;
    }
}
