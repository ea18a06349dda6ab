/*
 * Lists a fixed set of apps, each a singleton pairing a package name with a short id, and finds
 * one by either key by searching the list that getAll builds.
 */
package com.alrofen.transit.shared.mvp.domain.entities.apps

sealed class CompanyApp(val packageName: String, val id: String) {

    object MadridTransit: CompanyApp("com.greenlionsoft.free.madrid", "madt")
    object SanDiegoTransit: CompanyApp("com.torravel.sandiegotrolleybus", "sdot")
    object ZaragozaTransit: CompanyApp("com.alrofen.zaragoza.bustranviacercanias", "zgzt")
    object BarcelonaTransit: CompanyApp("com.alrofen.barcelona.metrobusrodaliesbicing", "bcnt")
    object KissWeather: CompanyApp("com.torravel.weather", "kissw")
    object SpainTides: CompanyApp("com.greenlionsoft.mareas.espana", "estides")
    object MadridPollution: CompanyApp("com.greenlionsoft.pollution.madrid", "madpol")
    object SpainElectricityFares: CompanyApp("com.alrofen.preciodelaluzhoy", "esef")
    object TallinnTransit: CompanyApp("com.torravel.tallinnbusstrolltramm", "tnnt")
    object SpainGasStations: CompanyApp("com.torravel.gasolineras", "esgas")

    companion object {
        fun getAll(): List<CompanyApp> {
            return listOf(MadridTransit, SanDiegoTransit, ZaragozaTransit, BarcelonaTransit, KissWeather, SpainTides, MadridPollution, SpainElectricityFares, TallinnTransit, SpainGasStations)
        }

        /**
         * Ids must match exactly. `first` throws NoSuchElementException when no app has the id, so
         * callers must pass a known id.
         */
        fun getCompanyAppById(appId: String): CompanyApp {
            return getAll().first { app ->
                app.id.equals(appId)
            }
        }

        /**
         * This matches by substring: the app's package must contain the argument. A partial name
         * such as "madrid" matches both MadridTransit and MadridPollution, and getAll order
         * returns MadridTransit. A name that matches nothing throws.
         */
        fun getCompanyAppByPackage(packageName: String): CompanyApp {
            return getAll().first { app ->
                app.packageName.contains(packageName)
            }
        }
    }
}
