package app.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import app.view.base.LoadingView;
import app.view.base.MessageView;

/**
 * Declares no commands of its own, so it records and replays nothing for attached views; a
 * subclass supplies the view methods.
 */
public abstract class StubViewState extends MvpViewState<MvpView> implements MvpView, LoadingView, MessageView {
}
