/*
 * Answers both BenefitsProvider queries by calling one filter, so both return the same apps.
 */
package purchases

import android.content.Context
import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp

/**
 * Every company app but this one, both ways.
 */
class ApiRepository(private val context: Context) : BenefitsProvider {

    /**
     * With apps A, B and this one from getAll(), the result is A and B.
     */
    private fun otherApps() = CompanyApp.getAll().filter { it.packageName != context.packageName }

    override fun getAppBenefits() = otherApps()

    override fun getBenefitsProviderApps() = otherApps()
}
