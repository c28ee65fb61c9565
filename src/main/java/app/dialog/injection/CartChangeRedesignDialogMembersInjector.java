/*
 * Prepares a CartChangeRedesignDialog by setting two of its public fields: a ColorResolver and a
 * CartChangePresenter. injectMembers reads each provider once, the colour resolver first and the
 * presenter second, then passes the values to the static setters.
 */
package app.dialog.injection;

import app.support.ColorResolver;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.CartChangePresenter;
import ru.obterel.android.view.dialog.CartChangeRedesignDialog;

public final class CartChangeRedesignDialogMembersInjector implements MembersInjector<CartChangeRedesignDialog> {
    /**
     * Supplies the ColorResolver that injectColorPalette stores in the dialog's dialogComponent
     * field.
     */
    private final Provider<ColorResolver> colorPaletteProvider;
    private final Provider<CartChangePresenter> presenterProvider;

    public CartChangeRedesignDialogMembersInjector(Provider<ColorResolver> colorPaletteProvider, Provider<CartChangePresenter> presenterProvider) {
        this.colorPaletteProvider = colorPaletteProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CartChangeRedesignDialog> create(Provider<ColorResolver> colorPaletteProvider, Provider<CartChangePresenter> presenterProvider) {
        return new CartChangeRedesignDialogMembersInjector(colorPaletteProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CartChangeRedesignDialog instance) {
        injectColorPalette(instance, colorPaletteProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectColorPalette(CartChangeRedesignDialog cartChangeRedesignDialog, ColorResolver colorResolver) {
        // The ColorResolver lands in the field named dialogComponent, so code in the dialog that
        // reads the resolver goes through that field.
        cartChangeRedesignDialog.dialogComponent = colorResolver;
    }

    public static void injectPresenter(CartChangeRedesignDialog cartChangeRedesignDialog, CartChangePresenter cartChangePresenter) {
        cartChangeRedesignDialog.presenter = cartChangePresenter;
    }
}
