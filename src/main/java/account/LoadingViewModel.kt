/*
 * Runs the startup sequence once, when the view model is created, and publishes the next
 * navigation target through uiState. initApp starts an optional minimum-wait timer in parallel. It
 * then checks compatibility, gets a user (the current one or an anonymous sign-in), shows the GDPR
 * notice if needed, and picks a destination based on whether an open ad is loaded. Any failure
 * stops the chain and publishes an AuthState, so each step runs only after the earlier ones
 * succeed.
 */
package account

import ads.AdsProvider
import ads.AdConfigurationProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrofen.transit.shared.mvp.domain.entities.User
import auth.Authenticator
import services.CompatibilityRepository
import gdpr.GdprProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import result.Failure
import result.Result
import result.Success

class LoadingViewModel(
    private val compatibility: CompatibilityRepository,
    private val authenticator: Authenticator,
    private val gdprProvider: GdprProvider,
    private val adsProvider: AdsProvider,
    private val adsConfigurationProvider: AdConfigurationProvider,
) : ViewModel() {

    private val mutableState: MutableStateFlow<NavState> =
        MutableStateFlow(NavState.HomeState)

    val uiState: StateFlow<NavState> = mutableState.asStateFlow()

    init {
        initApp()
    }

    /**
     * Returns ProfileState at once when open ads are not wanted. Otherwise it waits out the
     * minimum loading time before asking whether the ad loaded, so the ad gets the full window to
     * load. It then chooses SettingsState if the ad loaded and ProfileState if not.
     */
    private suspend fun checkOpenAd(adsWaitTime: Deferred<Unit>): NavState {
        if (!adsConfigurationProvider.shouldShowOpenAd()) {
            return NavState.ProfileState
        }

        adsWaitTime.await()

        val isAdLoaded = adsProvider.isOpenAdLoaded()

        return if (isAdLoaded) {
            NavState.SettingsState
        } else {
            NavState.ProfileState
        }
    }

    /**
     * Passes a Compatible result through unchanged. It maps Incompatible.Resolvable to SignUpState
     * and Incompatible.Unresolvable to SignInState.
     */
    private suspend fun getCompatibilityResult(): Result<CompatibilityRepository.CompatibilityState.Compatible, NavState.AuthState> {
        val result = compatibility.checkCompatibilityState()

        return when (result) {
            is Success -> {
                result
            }
            is Failure -> {
                val authState = when (result.error) {
                    CompatibilityRepository.CompatibilityState.Incompatible.Resolvable -> NavState.AuthState.SignUpState
                    CompatibilityRepository.CompatibilityState.Incompatible.Unresolvable -> NavState.AuthState.SignInState
                }

                Failure(authState)
            }
        }
    }

    /**
     * An already signed-in user is used directly. Otherwise it tries an anonymous sign-in, and a
     * failed sign-in is logged and mapped to ResetState.
     */
    private suspend fun getUserResult(): Result<User, NavState.AuthState> {
        if (authenticator.isSignedIn()) {
            val user = authenticator.getCurrentUser() as User
            return Success(user)
        }

        val result = authenticator.getAnonymousSignInResult()

        return when (result) {
            is Success -> {
                result
            }
            is Failure -> {
                Logger.error(result.error)
                Failure(NavState.AuthState.ResetState)
            }
        }
    }

    /**
     * Runs the GDPR check, and the notice when required, on the IO dispatcher, then returns the
     * same user. The caller ignores the returned user.
     */
    private suspend fun checkGdpr(user: User) = withContext(Dispatchers.IO) {
        if (gdprProvider.shouldShowGdprNotice(user.uid)) {
            gdprProvider.showGdprNotice()
        }
        user
    }

    private fun initApp() {
        viewModelScope.launch {
            // This is the same as the initial value. uiState stays on HomeState until one of the
            // branches below sets a final state.
            mutableState.value = NavState.HomeState

            // The timer starts before the compatibility and user checks so the delay overlaps
            // them. For example, with MIN_LOADING_TIME at 3000 ms and checks taking 1 s,
            // checkOpenAd waits only about 2 s more. It finishes at once if open ads are off or
            // ads are disabled.
            val adsWaitTime = async {
                if (!adsConfigurationProvider.shouldShowOpenAd() || !adsProvider.isAdsEnabled()) {
                    return@async
                }

                Logger.debug("OpenAppAds", "Adding extra loading time for Open App ${System.currentTimeMillis()}")
                delay(MIN_LOADING_TIME)

                Logger.debug("OpenAppAds", "Extra loading time for Open App completed ${System.currentTimeMillis()}")
            }

            when (val resultCompatibility = getCompatibilityResult()) {
                is Success -> {

                    Logger.info("App is compatible")

                    val resultUser = getUserResult()

                    when (resultUser) {
                        is Success -> {

                            Logger.info("User is signedIn")

                            val user = resultUser.value
                            checkGdpr(user)

                            Logger.info("Gdpr completed")

                            // Runs only after compatibility, sign-in and GDPR have all succeeded.
                            val openAdNavState = checkOpenAd(adsWaitTime)

                            Logger.info("CheckOpenAd completed")

                            mutableState.value = openAdNavState

                            Logger.info("Loading Success")
                        }
                        is Failure -> {
                            mutableState.value = resultUser.error

                            Logger.info("Loading Failure")
                        }
                    }
                }
                is Failure -> {
                    // The error is already SignUpState or SignInState, so sign-in and GDPR are
                    // skipped.
                    mutableState.value = resultCompatibility.error

                    Logger.info("Loading Failure")
                }
            }
        }
    }

    companion object {
        /**
         * Time in milliseconds that the loading screen is held when an open ad may be shown.
         */
        private const val MIN_LOADING_TIME = 3000L
    }
}
