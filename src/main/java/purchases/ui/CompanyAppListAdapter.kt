/*
 * Adapter that shows each CompanyApp in a list as one row with a display title and an icon.
 * getCount, getItem and getView all index the same list reference passed to the constructor.
 * getView reuses the recycled row when one is given, otherwise inflates list_item_benefit, and
 * then fills both views for the entry at that position.
 */
package purchases.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.torravel.purchases.R
import com.torravel.purchases.databinding.ListItemBenefitBinding
import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp

class CompanyAppListAdapter(
    private val context: Context,
    iApps: List<CompanyApp>
) : BaseAdapter() {

    val list = iApps

    fun getCompanies() = list

    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    /**
     * The id is the row position rather than anything tied to the company, so the same company
     * gets a different id if the list order changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Binding a recycled view assumes it was inflated from list_item_benefit, which holds
        // because this adapter creates every row it returns.
        val binding = convertView?.let {
            ListItemBenefitBinding.bind(it)
        } ?: ListItemBenefitBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.list_item_benefit, null)
        )

        val company = list[position]

        // This when has no else branch, so adding a CompanyApp value stops compilation here until
        // that value gets a title.
        binding.titleText.text = when (company) {
            CompanyApp.BarcelonaTransit -> "Barcelona"
            CompanyApp.SpainElectricityFares -> "Tarifas Luz Precio"
            CompanyApp.KissWeather -> "KISS Weather"
            CompanyApp.MadridPollution -> "Madrid Contaminación"
            CompanyApp.MadridTransit -> "Madrid MBC"
            CompanyApp.SanDiegoTransit -> "San Diego Bus Trolley Coaster"
            CompanyApp.SpainTides -> "Mareas Puertos y Playas"
            CompanyApp.ZaragozaTransit -> "Zaragoza BTC"
            CompanyApp.TallinnTransit -> "Tallinn Troll Buss Tramm"
            CompanyApp.SpainGasStations -> "Gasolineras"
        }
        // Like the title mapping, this must cover every CompanyApp value; each one maps to its own
        // drawable.
        binding.iconImage.setImageResource(
            when (company) {
                CompanyApp.BarcelonaTransit -> com.torravel.purchases.R.drawable.ic_company_bcn
                CompanyApp.KissWeather -> com.torravel.purchases.R.drawable.ic_company_kiss
                CompanyApp.MadridPollution -> com.torravel.purchases.R.drawable.ic_company_mad_pollution
                CompanyApp.MadridTransit -> com.torravel.purchases.R.drawable.ic_company_mad
                CompanyApp.SanDiegoTransit -> com.torravel.purchases.R.drawable.ic_company_sd
                CompanyApp.SpainElectricityFares -> com.torravel.purchases.R.drawable.ic_company_spain_electricity
                CompanyApp.SpainTides -> com.torravel.purchases.R.drawable.ic_company_tides
                CompanyApp.ZaragozaTransit -> com.torravel.purchases.R.drawable.ic_company_zgz
                CompanyApp.TallinnTransit -> com.torravel.purchases.R.drawable.ic_company_tallinn
                CompanyApp.SpainGasStations -> com.torravel.purchases.R.drawable.gas_station2
            }
        )

        return binding.root
    }
}
