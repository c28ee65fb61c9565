/*
 * On the first view attach, loads the selected bonus program once and passes it to the view. If
 * loading fails, it shows the error's message instead.
 */
package ru.obterel.android.presenter

import io.reactivex.observers.DisposableSingleObserver
import app.domain.model.BonusProgram
import moxy.InjectViewState
import app.usecase5.GetBonusProgramUseCase
import app.view.ProgramSelectView

@InjectViewState
class BonusProgramPresenter(
    private val getBonusProgramUseCase: GetBonusProgramUseCase
) : BasePresenter<ProgramSelectView>() {


    private fun loadBonusProgram() {
        getBonusProgramUseCase.execute(object : DisposableSingleObserver<BonusProgram>() {
            override fun onSuccess(selectedProgram: BonusProgram) {
                viewState.showSelectedProgram(selectedProgram)
            }

            // The throwable's message may be null, and it is passed on unchanged.
            override fun onError(e: Throwable) {
                viewState.showMessage(e.message)
            }
        }, null)
    }


    /**
     * The load runs only on the first attach, so a view that attaches again does not start a new
     * request.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBonusProgram()
    }
}
