package purchases

import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp

/**
 * The company's other apps: those premium unlocks, and those whose subscription brings premium here.
 */
interface BenefitsProvider {
    fun getAppBenefits(): List<CompanyApp>
    fun getBenefitsProviderApps(): List<CompanyApp>
}
