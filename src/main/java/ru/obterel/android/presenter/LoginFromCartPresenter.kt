/*
 * Drives a login form opened from the cart. It loads the available contact channels as selectable
 * login types and tracks the chosen type, the phone and the terms checkbox. Submission is enabled
 * only when all three allow it. Loading starts on the first view attach; a failure shows the error
 * and turns the progress indicator on. submitLogin saves a non-empty login as a temporary name,
 * then asks the view to confirm the phone with the chosen login type.
 */
package ru.obterel.android.presenter

import account.ContactChannel
import app.checkout.LoginTypeModel
import app.usecase5.AvailableLoginTypesUseCase
import app.view.TypesView
import callback.Callback
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache

@InjectViewState
class LoginFromCartPresenter(
        private val appCache: AppCache,
        private val getLoginTypesUseCase: AvailableLoginTypesUseCase
) : BasePresenter<TypesView>() {

    private var authTypes: List<LoginTypeModel> = emptyList()
    private var authType: LoginTypeModel? = null

    private var login:String? = null
    private var phone:String? = null
    /**
     * Terms start as accepted, so until setTermsAccepted(false) only the phone and the type decide
     * whether submission is enabled.
     */
    private var termsAccepted = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadAuthTypes()
    }

    fun loadAuthTypes() {
        viewState.setLoadingVisible(true)
        getLoginTypesUseCase.execute(object : Callback<List<ContactChannel>>() {
            override fun onSuccess(data: List<ContactChannel>) {
                // Each channel becomes an unselected model whose id is the channel's ordinal.
                authTypes = data.map { it.toAuthType() }
                viewState.setLoadingVisible(false)
                viewState.setProgressVisible(false)
                showAuthTypes()
            }

            override fun onError(t: Throwable) {
                viewState.showError(t)
                viewState.setLoadingVisible(false)
                viewState.setProgressVisible(true)
            }
        }, null)
    }

    fun submitLogin() {
        login?.let {
            if (it.isNotEmpty()) {
                appCache.setTempName(it)
            }
        }
        // Returns without calling the view if the phone or the type is missing, but the temporary
        // name has already been saved by then.
        viewState.confirmPhone(phone?:return, authType?.loginType?:return)
    }

    fun setPhone(newPhone: String?) {
        this.phone = newPhone
        updateSubmitState()
    }

    fun setTermsAccepted(value: Boolean) {
        termsAccepted = value
        updateSubmitState()
    }


    fun onAuthTypeSelected(authType: LoginTypeModel) {
        // The previous type is deselected first, so the view receives showUnselected for it before
        // the new one is recorded.
        deselectPrevious(authType)
        selectAuthType(authType)
    }

    private fun showAuthTypes() {
        viewState.showTypes(authTypes)
    }

    private fun updateSubmitState() {
        // A null phone counts as empty, and at least 10 characters are required; for example, 9
        // characters keep submission disabled.
        val isPhoneFull = (phone?:"").length >= 10
        val canSubmit = isPhoneFull && termsAccepted && authType != null
        viewState.setSelectAll(canSubmit)
    }

    private fun selectAuthType(authType: LoginTypeModel) {
        // Types are matched by loginType. If no loaded type matches, nothing changes. The list
        // entry is marked selected, while the argument itself is stored as authType.
        authTypes.find { it.loginType == authType.loginType }?.let {
            it.isSelected = true
            this@LoginFromCartPresenter.authType = authType
            updateSubmitState()
        }
    }

    private fun deselectPrevious(authType: LoginTypeModel) {
        this@LoginFromCartPresenter.authType?.let {
            // Choosing the already selected type again, by equality, leaves it selected and sends
            // nothing to the view.
            if (it != authType) {
                it.isSelected = false
                viewState.showUnselected(it)
            }
        }
    }

    private fun ContactChannel.toAuthType(): LoginTypeModel {
        return LoginTypeModel(this.ordinal, this, false)
    }

}
