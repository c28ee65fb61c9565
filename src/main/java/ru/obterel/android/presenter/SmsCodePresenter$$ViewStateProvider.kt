/*
 * Supplies Moxy with a new PhoneAuthViewState each time this presenter's view state is requested.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.PhoneAuthViewState

class `SmsCodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PhoneAuthViewState()

}
