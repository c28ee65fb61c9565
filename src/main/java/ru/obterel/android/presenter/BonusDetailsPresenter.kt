/*
 * Loads and shows a user's bonus details. On the first view attach it starts two requests with no
 * order between them: one for the user paired with a bonus program, one for the bonus settings.
 * Each result goes to the view state, and each failure is shown as a message. A caller can also
 * invoke loadUser to fetch the user's name. That fetch happens once, because the userLoadPending
 * flag turns false only when a load succeeds.
 */
package ru.obterel.android.presenter

import io.reactivex.observers.DisposableSingleObserver
import settings.BonusSettings
import app.domain.model.BonusProgram
import app.domain.model.User
import moxy.InjectViewState
import app.usecase5.UserUseCase
import app.usecase5.UserWithBonusProgramUseCase
import app.usecase4.BonusSettingsUseCase
import app.view.ProgramView

@InjectViewState
class BonusDetailsPresenter(

    private val getUserInfoWithBonusProgram: UserWithBonusProgramUseCase,
    private val getBonusSettingsUseCase: BonusSettingsUseCase,
    private val getUserUseCase: UserUseCase
) : BasePresenter<ProgramView>() {

    /**
     * Stays true until a user load succeeds. After a success, loadUser does nothing; after a
     * failure, a later call tries again.
     */
    private var userLoadPending = true

    private fun loadUserInfoWithBonusProgram() {
        getUserInfoWithBonusProgram.execute(object : DisposableSingleObserver<Pair<User, BonusProgram>>() {
            override fun onSuccess(userWithProgram: Pair<User, BonusProgram>) {
                // Bonus info is shown only when the user has a booking summary. The program itself
                // is shown in every successful case.
                userWithProgram.first.bookingSummary?.let {
                    viewState.showBonusInfo(it, userWithProgram.second)
                }
                viewState.showProgram(userWithProgram.second)
            }

            override fun onError(e: Throwable) {
                viewState.showMessage(e.message)
            }
        }, null)
    }

    private fun loadBonusSettings() {
        getBonusSettingsUseCase.execute(object : DisposableSingleObserver<Pair<BonusSettings, Int>>() {
            override fun onSuccess(bonusSettingsInfo: Pair<BonusSettings, Int>) {
                // When no percent is available, 100 is passed to the view. The Int in the pair is
                // not read here.
                viewState.showPaymentPercent(bonusSettingsInfo.first?.percent ?: 100)
            }

            override fun onError(e: Throwable) {
                viewState.showMessage(e.message)
            }
        }, null)
    }

    /**
     * Both conditions must hold. For example, loadUser(true) after a successful load makes no
     * request, and loadUser(false) never does.
     */
    fun loadUser(loadUser: Boolean) {
        if (loadUser && userLoadPending) {
            getUserUseCase.execute(object : DisposableSingleObserver<User>() {
                override fun onSuccess(user: User) {
                    // A user without a name gives an empty program name.
                    viewState.showProgramName(user.name ?: "")
                    userLoadPending = false
                }

                override fun onError(e: Throwable) {
                    viewState.showMessage(e.message)
                }
            }, null)
        }
    }

    /**
     * These loads run only when the first view attaches, not on every later attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUserInfoWithBonusProgram()
        loadBonusSettings()
    }
}
