/*
 * Records every CitiesView call as a Moxy command before forwarding it to each attached view, so
 * the city list and the current selection can be restored on a view that attaches later. Each
 * method builds a command, hands it to viewCommands.beforeApply, stops when no view is attached,
 * calls the same method on every view, and then calls afterApply. The city list, current city,
 * progress and loading use AddToEndSingleStrategy and are replayed on attach. Selection,
 * showCities, back and picker visibility use OneExecutionStateStrategy and run once. Errors and
 * messages use SkipStrategy and are not kept.
 */
package app.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.catalog3.City;

/**
 * MvpViewState supplies views, the attached views, and viewCommands, the queue that is replayed
 * when a view attaches.
 */
public class CitySelectViewState extends MvpViewState<CitiesView> implements CitiesView {

    @Override
    public void selectCity(int cityId) {
        // Queued under OneExecutionStateStrategy. A selection made while no view is attached is
        // delivered once to the next view, then removed, so a later reattach does not select
        // again.
        SendResultToSelectDeliveryCommand command = new SendResultToSelectDeliveryCommand(cityId);
        viewCommands.beforeApply(command);

        // The early return leaves the command queued without afterApply, which is what lets it
        // reach a view later.
        if (hasNotView()) return;

        for (CitiesView view : views) {
            view.selectCity(cityId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        // SkipStrategy: an error raised with no view attached is dropped and never replayed.
        ShowCitiesThrowErrorCommand command = new ShowCitiesThrowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CitiesView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCity(int cityId) {
        // Kept under AddToEndSingleStrategy, so only the last id survives. Calling setCity(5) and
        // then setCity(7) while no view is attached gives the next view only 7.
        SetAdapterCurrentCityIdCommand command = new SetAdapterCurrentCityIdCommand(cityId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CitiesView view : views) {
            view.setCity(cityId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The progress flag travels in the connectionError field of ShowConnectionErrorCommand.
        // The last value passed is replayed on attach.
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CitiesView view : views) {
            view.setProgressVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // ShowCitiesLoadingCommand is a different class from the progress command, so the two
        // flags are queued and replayed independently.
        ShowCitiesLoadingCommand command = new ShowCitiesLoadingCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CitiesView view : views) {
            view.setLoadingVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCities() {
        // showCities is recorded as CheckIfLocationEnabledCommand. It runs once per call, on the
        // view attached now or on the next one to attach.
        CheckIfLocationEnabledCommand command = new CheckIfLocationEnabledCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CitiesView view : views) {
            view.showCities();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCityList(List<City> cities) {
        // The latest city list replaces any earlier queued one. The list is stored by reference,
        // so later changes to it appear in a replay.
        SubmitCitiesCommand command = new SubmitCitiesCommand(cities);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CitiesView view : views) {
            view.showCityList(cities);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setBackVisible(boolean canBack) {
        // Back visibility runs once. After it has reached a view it leaves the queue, so a view
        // attaching later does not receive it.
        NavigateToSelectDeliveryCommand command = new NavigateToSelectDeliveryCommand(canBack);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CitiesView view : views) {
            view.setBackVisible(canBack);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setPickerVisible(boolean isVisible) {
        // Picker visibility is also delivered once, so a view attaching after it has run does not
        // get this call again.
        SetVisibilitySearchFieldCommand command = new SetVisibilitySearchFieldCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CitiesView view : views) {
            view.setPickerVisible(isVisible);
        }

        viewCommands.afterApply(command);
    }


    /**
     * The commands below are non-static inner classes, so each one also holds a reference to this
     * view state.
     */
    public class SubmitCitiesCommand extends ViewCommand<CitiesView> {
        public final List<City> cities;

        SubmitCitiesCommand(final List<City> cities) {
            super("submitCities", AddToEndSingleStrategy.class);
            this.cities = cities;
        }
        @Override
        public void apply(CitiesView mvpView) { mvpView.showCityList(this.cities); }
    }
    public class SetAdapterCurrentCityIdCommand extends ViewCommand<CitiesView> {
        public final int cityId;

        SetAdapterCurrentCityIdCommand(final int cityId) {
            super("setAdapterCurrentCityId", AddToEndSingleStrategy.class);
            this.cityId = cityId;
        }
        @Override
        public void apply(CitiesView mvpView) { mvpView.setCity(this.cityId); }
    }
    public class CheckIfLocationEnabledCommand extends ViewCommand<CitiesView> {
        CheckIfLocationEnabledCommand() {
            super("checkIfLocationEnabled", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(CitiesView mvpView) { mvpView.showCities(); }
    }
    public class NavigateToSelectDeliveryCommand extends ViewCommand<CitiesView> {
        public final boolean canBack;

        NavigateToSelectDeliveryCommand(final boolean canBack) {
            super("navigateToSelectDelivery", OneExecutionStateStrategy.class);
            this.canBack = canBack;
        }
        @Override
        public void apply(CitiesView mvpView) { mvpView.setBackVisible(this.canBack); }
    }
    public class SendResultToSelectDeliveryCommand extends ViewCommand<CitiesView> {
        public final int cityId;

        SendResultToSelectDeliveryCommand(final int cityId) {
            super("sendResultToSelectDelivery", OneExecutionStateStrategy.class);
            this.cityId = cityId;
        }
        @Override
        public void apply(CitiesView mvpView) { mvpView.selectCity(this.cityId); }
    }
    /**
     * The constructor parameter isVisible is stored as searchFieldVisible and passed to
     * setPickerVisible on apply.
     */
    public class SetVisibilitySearchFieldCommand extends ViewCommand<CitiesView> {
        public final boolean searchFieldVisible;

        SetVisibilitySearchFieldCommand(final boolean isVisible) {
            super("setVisibilitySearchField", OneExecutionStateStrategy.class);
            this.searchFieldVisible = isVisible;
        }
        @Override
        public void apply(CitiesView mvpView) { mvpView.setPickerVisible(this.searchFieldVisible); }
    }
    public class ShowCitiesLoadingCommand extends ViewCommand<CitiesView> {
        public final boolean visible;

        ShowCitiesLoadingCommand(final boolean visible) {
            // The tag is only a label here. AddToEndSingleStrategy replaces earlier queued
            // commands of this class, whatever their tag.
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
        @Override
        public void apply(CitiesView mvpView) { mvpView.setLoadingVisible(this.visible); }
    }
    public class ShowCitiesThrowErrorCommand extends ViewCommand<CitiesView> {
        public final Throwable error;

        ShowCitiesThrowErrorCommand(final Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }
        @Override
        public void apply(CitiesView mvpView) { mvpView.showError(this.error); }
    }
    public class ShowConnectionErrorCommand extends ViewCommand<CitiesView> {
        /**
         * Holds the flag given to setProgressVisible.
         */
        public final boolean connectionError;

        ShowConnectionErrorCommand(final boolean connectionError) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.connectionError = connectionError;
        }

        @Override
        public void apply(CitiesView mvpView) { mvpView.setProgressVisible(this.connectionError); }
    }

    @Override
    public void showDefaultError() {
        // No command is kept, so this reaches only the views attached at the time of the call.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CitiesView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<CitiesView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CitiesView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is one array, empty when the caller passes no extra arguments. It is
        // forwarded as the same array to every view.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CitiesView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<CitiesView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(CitiesView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        // Dropped if no view is attached, like the other SkipStrategy calls.
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CitiesView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<CitiesView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CitiesView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        // Each attached view gets the same int, and nothing is replayed later.
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CitiesView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<CitiesView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CitiesView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
