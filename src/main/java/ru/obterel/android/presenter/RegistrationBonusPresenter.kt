/*
 * Runs a bonus-program sign-up form. On first attach it requests the program title and the current
 * user independently, then pre-fills a BonusUserForm from that user; the view can change name,
 * email, birthday and gender. submit first checks for empty fields, then the email format, and
 * only then sends the form as a User to the account check use case. Phone is set only from the
 * loaded user, since no method here changes it.
 */
package ru.obterel.android.presenter

import io.reactivex.observers.DisposableSingleObserver
import app.catalog3.BonusUserForm
import app.checkout.BonusFieldError
import app.checkout.BonusFieldError.BirthdayField
import app.checkout.BonusFieldError.EmailField
import app.checkout.BonusFieldError.GenderField
import app.checkout.BonusFieldError.NameField
import app.checkout.BonusFieldError.PhoneField
import app.domain.model.BonusProgram
import app.domain.model.User
import app.usecase5.CheckAccountUseCase
import app.usecase5.GetBonusProgramUseCase
import app.usecase5.UserUseCase
import app.support.AppUtils
import app.view.ProfileFormView
import moxy.InjectViewState
import java.util.Date
import ru.dvfx.upsushi.R

@InjectViewState
class RegistrationBonusPresenter(
    private val getBonusProgramUseCase: GetBonusProgramUseCase,
    private val getUserUseCase: UserUseCase,
    private val addBonusCardUseCase: CheckAccountUseCase
) : BasePresenter<ProfileFormView>() {

    /**
     * The one form that the setters and loadUser write to, and that submit checks and sends.
     */
    private val user = BonusUserForm()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBonusProgram()
        // The two loads run independently, and only loadUser turns the loading indicator on and
        // off.
        loadUser()
    }

    private fun loadBonusProgram() {
        getBonusProgramUseCase.execute(object : DisposableSingleObserver<BonusProgram>() {
            override fun onSuccess(t: BonusProgram) {
                viewState.showFormTitle(t.name, t.titleRes)
            }

            override fun onError(e: Throwable) {
                viewState.showMessage(e.message)
            }
        }, null)
    }

    private fun loadUser() {
        viewState.setLoadingVisible(true)
        getUserUseCase.execute(object : DisposableSingleObserver<User>() {
            override fun onSuccess(t: User) {
                viewState.showFormUser(t)
                // Copying the loaded values lets a user who edits nothing pass the empty-field
                // check with their saved data.
                user.email = t.email
                user.phone = t.phone
                user.name = t.name
                user.birthday = t.birthday
                user.gender = t.gender
                viewState.setLoadingVisible(false)
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showMessage(e.message)
            }
        }, null)
    }

    fun setName(name: String) {
        user.name = name
    }

    fun setEmail(email: String) {
        user.email = email
    }

    fun setBirthday(time: Date) {
        // The view receives the date before the form stores it.
        viewState.showFormDate(time)
        user.birthday = time
    }

    fun setGender(i: Int) {
        user.gender = i
    }

    fun submit() {
        // Empty fields are reported together and stop the submit before the email format is
        // checked.
        val errors = findEmptyFields(user)
        if (errors.isNotEmpty()) {
            viewState.showFormErrors(errors)
            return
        }

        // A non-empty but malformed email shows the error, then calls showFormSaved, and nothing
        // is sent.
        if (!AppUtils.isValidEmail(user.email)) {
            viewState.showMessageRes(R.string.error_incorrect_email)
            viewState.showFormSaved()
            return
        }

        addBonusCardUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(t: Boolean) {
                // A false result calls nothing on the view.
                if (t) {
                    viewState.showFormLoading()
                }
            }

            override fun onError(e: Throwable) {
                viewState.showMessage(e.message)
            }
        }, User(user.name, user.phone, user.email, user.gender, user.birthday, user.name, null, ArrayList(), null))
    }

    // Fields of the form that are still not filled in
    private fun findEmptyFields(user: BonusUserForm): List<BonusFieldError> {
        // Errors come out in this fixed order: an empty phone plus a null gender gives
        // [PhoneField, GenderField].
        return listOf<BonusFieldError>(
            PhoneField(), NameField(), EmailField(), GenderField(), BirthdayField()
        ).mapNotNull {
            // The when has no else branch, so it must cover every subtype of BonusFieldError; a
            // new subtype won't compile until it is handled here.
            val isError: Boolean =
                when (it) {
                    is BirthdayField -> user.birthday == null
                    is EmailField -> user.email.isNullOrEmpty()
                    is PhoneField -> user.phone.isNullOrEmpty()
                    is NameField -> user.name.isNullOrEmpty()
                    is GenderField -> user.gender == null
                }
            if (isError) it else null
        }
    }

    fun showBirthday() {
        viewState.showBirthdayDate(user.birthday)
    }
}
