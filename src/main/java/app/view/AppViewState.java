/*
 * Buffers and fans out calls meant for AddressView, so the presenter can call it whether or not a
 * screen is attached. Each method wraps its arguments in a ViewCommand and passes it to
 * viewCommands.beforeApply, so the command's strategy can queue, replace or ignore it. Then, if at
 * least one view is attached, the method calls the same method on every view and lets afterApply
 * finish the strategy. Queued commands are later replayed through their apply methods to a view
 * that attaches. What survives depends on the strategy named in each command's constructor:
 * address and locale are kept latest-only, hideProgress, showLoading and the BonusAction error are
 * kept for one execution, and the rest are skipped.
 */
package app.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.checkout.BonusAction;
import app.domain.model.Address;
import app.support.Country;

public class AppViewState extends MvpViewState<AddressView> implements AddressView{
    @Override
    public void showAddress(Address address) {
        UpdateAddressesInfoCommand command = new UpdateAddressesInfoCommand(address);
        // beforeApply must run before the views are touched. With AddToEndSingleStrategy it drops
        // any earlier queued command of the same class and appends this one, so only the latest
        // address is replayed to a view that attaches later.
        this.viewCommands.beforeApply(command);
        // With no view attached, both the loop and afterApply are skipped, leaving whatever
        // beforeApply queued for replay when a view attaches.
        if (!this.hasNotView()) {
            for (AddressView view : this.views) {
                view.showAddress(address);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideProgress() {
        // ClearStateCommand uses OneExecutionStateStrategy. beforeApply appends it, and afterApply
        // removes it once the attached views have run hideProgress. It is therefore replayed at
        // most once, and only if no view was attached at call time.
        ClearStateCommand command = new ClearStateCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (AddressView view : this.views) {
                view.hideProgress();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(Throwable error) {
        // SkipStrategy never stores the command, so an error reported while no view is attached is
        // lost rather than shown later.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (AddressView view : this.views) {
                view.showError(error);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setLocale(Country locale) {
        // The locale command replaces any earlier one at the end of the queue, so a view attaching
        // later gets only the last locale that was set.
        InitLocaleAppCommand command = new InitLocaleAppCommand(locale);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (AddressView view : this.views) {
                view.setLocale(locale);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        SuccessUpdateDeliveryInfoCommand command = new SuccessUpdateDeliveryInfoCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (AddressView view : this.views) {
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(BonusAction error) {
        // This overload takes a BonusAction rather than a Throwable and is queued with
        // OneExecutionStateStrategy. Unlike the Throwable overload, it waits for a view if none is
        // attached and then runs once.
        ShowInputErrorCommand command = new ShowInputErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (AddressView view : this.views) {
                view.showError(error);
            }

            this.viewCommands.afterApply(command);
        }
    }



    /**
     * Each command class passes its own tag and strategy in the super call. Its apply replays the
     * one AddressView method it stands for, using the arguments captured in its fields at call
     * time.
     */
    public class ShowInputErrorCommand extends ViewCommand<AddressView> {
        public final BonusAction error;

        ShowInputErrorCommand(BonusAction error) {
            super("showInputError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressView view) {
            view.showError(this.error);
        }
    }
    public class UpdateAddressesInfoCommand extends ViewCommand<AddressView> {
        public final Address address;

        UpdateAddressesInfoCommand(Address address) {
            super("updateAddressesInfo", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(AddressView view) {
            view.showAddress(this.address);
        }
    }

    public class SuccessUpdateDeliveryInfoCommand extends ViewCommand<AddressView> {
        SuccessUpdateDeliveryInfoCommand() {
            super("successUpdateDeliveryInfo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressView view) {
            view.showLoading();
        }
    }
    public class ClearStateCommand extends ViewCommand<AddressView> {
        ClearStateCommand() {
            super("clearState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressView view) {
            view.hideProgress();
        }
    }

    public class InitLocaleAppCommand extends ViewCommand<AddressView> {
        public final Country locale;

        InitLocaleAppCommand(Country locale) {
            super("initLocaleApp", AddToEndSingleStrategy.class);
            this.locale = locale;
        }

        @Override
        public void apply(AddressView view) {
            view.setLocale(this.locale);
        }
    }
    public class ShowThrowErrorCommand extends ViewCommand<AddressView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressView view) {
            view.showError(this.error);
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        // This method returns early instead of nesting the loop. The effect is the same as above,
        // and afterApply is likewise skipped when no view is attached.
        if (hasNotView()) return;
        for (AddressView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<AddressView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is stored as the same array reference. Because the command uses SkipStrategy,
        // it is never queued, so only the views attached at call time receive it.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<AddressView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<AddressView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AddressView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<AddressView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
