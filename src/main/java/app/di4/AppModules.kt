/*
 * Declares the Koin module that wires one shared purchase service, two purchase view models and a
 * benefits provider, taking the public API key from Koin properties.
 */
package app.di4

import app.purchase.PurchaseService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import purchases.ApiRepository
import purchases.BenefitsProvider
import purchases.PurchasesProvider
import purchases.viewmodel.PurchasesViewModel
import purchases.viewmodel.PurchasesWithSyncViewModel

val appModule = module {

    // Needs the "public_api_key" property, as purchasesProperties builds it, loaded before first
    // resolution.
    single<PurchaseService> { PurchasesProvider(androidContext(), getProperty("public_api_key"), get()) }

    factory { PurchasesViewModel(get(), get()) }

    factory { PurchasesWithSyncViewModel(get(), get(), get()) }

    factory<BenefitsProvider> { ApiRepository(androidContext()) }
}

/**
 * Builds the properties the module above reads, holding the given public API key.
 */
fun purchasesProperties(publicApiKey: String): Map<String, String> = mapOf("public_api_key" to publicApiKey)
