/*
 * Drives a profile-editing screen. On first attach it loads the user and the settings, keeps the
 * user mapped to a BonusUserForm, and lets the field setters change that form before saving. The
 * form exists only after the user load succeeds; until then the setters do nothing and saveProfile
 * returns without a request. Saving checks the birthday and the e-mail, then maps the form back to
 * an entity for the save use case. Logout and profile removal both end in the logout use case and
 * differ only in which view method follows a true result.
 */
package ru.obterel.android.presenter

import android.text.TextUtils
import callback.Callback
import settings.Settings3
import app.domain.model.User
import app.catalog3.BonusUserForm
import java.util.Date
import app.mapper.UserMapper
import moxy.InjectViewState
import ru.dvfx.upsushi.R
import app.support.AppUtils
import app.usecase5.ExitUseCase
import app.usecase5.RemoveUserProfileUseCase
import app.usecase5.SaveProfileUseCase
import app.usecase5.SettingsUseCase
import app.usecase5.UserUseCase
import app.view.ProfileEditView

/**
 * Редактирование профиля пользователя.
 */
@InjectViewState
class EditProfilePresenter(
    private val mapper: UserMapper,
    private val userUseCase: UserUseCase,
    private val updateProfileUseCase: SaveProfileUseCase,
    private val logoutUserUseCase: ExitUseCase,
    private val removeUserProfileUseCase: RemoveUserProfileUseCase,
    private val getSettingsUseCase: SettingsUseCase
) : BasePresenter<ProfileEditView>() {
    /**
     * Null until userUseCase succeeds; it then holds the edited values that updateProfile sends.
     */
    private var profile: BonusUserForm? = null
    /**
     * Reading this Unit property starts the settings request. Save is enabled only when bonus
     * settings exist and report enabled, and it is disabled on any error.
     */
    private val settings: Unit
        get() {
            getSettingsUseCase.execute(object : Callback<Settings3>() {
                override fun onSuccess(result: Settings3) {
                    val bonus = result.bonusSettings
                    viewState.setSaveEnabled(bonus?.enabled ?: false)
                }

                override fun onError(e: Throwable) {
                    viewState.setSaveEnabled(false)
                }
            }, null)
        }
    /**
     * Reading this property starts the user load. showSaveButton(true) is sent before the request
     * and showSaveButton(false) after either outcome, so the flag brackets the load.
     */
    private val user: Unit
        get() {
            viewState.showSaveButton(true)
            userUseCase.execute(object : Callback<User>() {
                override fun onSuccess(user: User) {
                    profile = mapper.toProfile(user)
                    viewState.showUserProfile(profile!!)

                    // The birthday is pushed separately, and only when the mapped form has one.
                    profile!!.birthday?.let { birthday ->
                        viewState.showBirthday(birthday)
                    }
                    viewState.showSaveButton(false)
                }

                override fun onError(e: Throwable) {
                    viewState.showSaveButton(false)
                    viewState.showError(e)
                }
            }, null)
        }

    /**
     * Reached only from saveProfile after profile has been checked for null. The e-mail must be
     * non-empty and pass isValidEmail; otherwise the incorrect-email message is shown and nothing
     * is sent.
     */
    private fun updateProfile() {
        if (!TextUtils.isEmpty(profile!!.email) && AppUtils.isValidEmail(profile!!.email)) {
            viewState.setLoadingVisible(true)
            updateProfileUseCase.execute(object : Callback<User>() {
                override fun onSuccess(user: User) {
                    viewState.setLoadingVisible(false)
                    viewState.showSaved()
                }

                override fun onError(e: Throwable) {
                    viewState.showDefaultError()
                    viewState.setLoadingVisible(false)
                }
            }, mapper.toEntity(profile!!))
            return
        }
        viewState.showMessageRes(
            R.string.error_incorrect_email
        )
    }

    /**
     * The date is shown even while profile is null, but in that case it is not stored anywhere.
     */
    fun setBirthday(date: Date) {
        profile?.birthday = date
        viewState.showBirthday(date)
    }

    /**
     * A true result shows profile loading; a false result shows the default error.
     */
    fun logout() {
        logoutUserUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(aBoolean: Boolean) {
                when {
                    aBoolean -> {
                        viewState.showProfileLoading()
                    }
                    else -> {
                        viewState.showDefaultError()
                    }
                }
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, null)
    }

    /**
     * Runs after removal. A true result hides the profile instead of showing profile loading,
     * which is what logout does.
     */
    fun exitAfterRemoval() {
        logoutUserUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(aBoolean: Boolean) {
                when {
                    aBoolean -> {
                        viewState.hideProfile()
                    }
                    else -> {
                        viewState.showDefaultError()
                    }
                }
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, null)
    }

    fun setFirstName(result: String?) {
        profile?.firstName = result
    }

    fun setGender(result: Int) {
        profile?.gender = result
    }

    fun setLastName(result: String?) {
        profile?.lastName = result
    }

    fun setSubscribeEmail(result: Boolean) {
        profile?.subscribeEmail = result
    }

    fun setSubscribeSms(result: Boolean) {
        profile?.subscribeSms = result
    }

    /**
     * Any success value, true or false, leads to the logout sequence in exitAfterRemoval.
     */
    fun removeProfile() {
        removeUserProfileUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(t: Boolean) {
                exitAfterRemoval()
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Both getters are read only for their side effects, so the two requests start back to
        // back without waiting for each other.
        user
        settings
    }

    fun saveProfile() {
        // The birthday rule is checked before the null check. With a null profile the comparison
        // is false, so the null return below handles that case.
        if (profile?.isBirthdayRequired == true && profile?.birthday == null) {
            viewState.showMessageRes(
                R.string.error_incorrect_birthday
            )
            return
        }
        if (profile == null) {
            return
        }
        updateProfile()
    }

    fun showDatePicker() {
        viewState.showBirthdayPicker()
    }
}
