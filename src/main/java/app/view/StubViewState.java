package app.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import app.view.base.LoadingView;
import app.view.base.MessageView;

/**
 * Declares no commands, so it records and replays nothing for attached views.
 */
public class StubViewState extends MvpViewState<Object> implements MvpView, LoadingView, MessageView {
}
