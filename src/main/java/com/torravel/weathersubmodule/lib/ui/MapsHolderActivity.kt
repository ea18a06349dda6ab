package com.torravel.weathersubmodule.lib.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.torravel.weathersubmodule.databinding.ActivityMapsHolderBinding
import app.weather.forecast.WeatherMapsFragment
import com.torravel.weathersubmodule.R
import fentenor.FenteNorActivity

class MapsHolderActivity : FenteNorActivity() {

    private lateinit var binding: ActivityMapsHolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMapsHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initial fragment transaction:
        // If savedInstanceState is null, it means the Activity is being created for the first time.
        // If savedInstanceState is NOT null, it means the Activity is being recreated (e.g., due to rotation)
        // and the FragmentManager is automatically restoring any existing fragments.
        // Therefore, we only perform the transaction if savedInstanceState is null.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // Lets the FragmentManager reorder and merge the operations of this transaction.
                setReorderingAllowed(true)
                // Both "LAT" and "LNG" extras must be present, because the !! throws on a missing
                // one. Launch through startMapsHolder, which always sets both.
                add(
                    R.id.maps_container,
                    WeatherMapsFragment::class.java,
                    WeatherMapsFragment.createArgs(
                        lat = intent.getStringExtra("LAT")!!,
                        lng = intent.getStringExtra("LNG")!!
                    ),
                    null
                )
            }
        }
    }

    companion object {
        /**
         * These extra keys must match the ones onCreate reads.
         */
        fun startMapsHolder(context: Context, lat: String, lng: String) {
            val intent = Intent(context, MapsHolderActivity::class.java)
            intent.putExtra("LAT", lat)
            intent.putExtra("LNG", lng)
            context.startActivity(intent)
        }
    }
}
