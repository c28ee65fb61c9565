/*
 * Models login state as either an authorized user or the single unauthorized object.
 */
package account

import app.domain.model.User

sealed class AuthState {
    data class Authorized(val user: User) : AuthState()
    object Unauthorized : AuthState()
}
