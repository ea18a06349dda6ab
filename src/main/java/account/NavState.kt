/*
 * Sealed hierarchy of navigation destinations, grouping sign-up, sign-in and reset under
 * AuthState.
 */
package account

sealed class NavState {
    object HomeState : NavState()
    sealed class AuthState : NavState() {
        object SignUpState : AuthState()
        object SignInState : AuthState()
        object ResetState : AuthState()
    }
    object ProfileState : NavState()
    object SettingsState : NavState()
}
