package koin

import org.koin.core.Koin
import org.koin.mp.KoinPlatformTools

/**
 * Implementers resolve from the default-context Koin unless they override koin.
 */
interface KoinAware {
    // Defaults to the Koin instance held by the default context.
    val koin: Koin
        get() = KoinPlatformTools.defaultContext().get()
}
