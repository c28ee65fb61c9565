/*
 * Declares injection for the agreement, login-from-cart and SMS fragments, plus SmsFragment2
 * through a separate method. Each call fills in the instance passed to it.
 */
package app.di2

import app.login.SmsFragment2
import ru.obterel.android.view.fragment.AgreementFragment
import ru.obterel.android.view.fragment.LoginFromCartFragment
import ru.obterel.android.view.fragment.SmsFragment

interface LoginInjector {
    fun injectAgreement(frg: AgreementFragment)
    fun injectLoginFromCart(frg: LoginFromCartFragment)
    fun injectSms(frg: SmsFragment)
    fun injectLoginActivity(loginActivity: SmsFragment2)
}
