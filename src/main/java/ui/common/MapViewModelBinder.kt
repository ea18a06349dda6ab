/*
 * Connects a location-aware map view model to a GoogleMap and to the fragment's dialogs. bind
 * registers a permission launcher with the activity's result registry, whose answer returns to
 * viewModel.onPermissionResult together with the rationale flag. It then observes the view model's
 * LiveData on the view lifecycle. The location toggle and map centre move the camera, and location
 * events open dialogs, ask for the permission or offer a link to app settings.
 */
package ui.common

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.afollestad.materialdialogs.MaterialDialog
import com.alrofen.transit.shared.R
import com.alrofen.transit.shared.mvp.domain.entities.exhaustive
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import event.EventObserver
import evrotix.EvroTixContract
import evrotix.EvroTixContract.LocationEvent.RequestLocationPermission
import evrotix.EvroTixContract.LocationEvent.ShowLocationDisabled
import evrotix.EvroTixContract.LocationEvent.ShowLocationRationale
import evrotix.EvroTixContract.LocationEvent.ShowSettingsRedirect

/**
 * Links a EvroTixContract's LiveData to a GoogleMap and its dialogs. Observers follow the
 * fragment's view lifecycle, so call bind only once the view exists, since viewLifecycleOwner
 * throws before that.
 */
class MapViewModelBinder {

    private lateinit var fragment: Fragment
    private lateinit var viewModel: EvroTixContract


    fun bind(fragment: Fragment, map: GoogleMap, viewModel: EvroTixContract) {

        this.fragment = fragment
        this.viewModel = viewModel
        // The key includes the fragment's hash code, so two fragments bound in one activity get
        // different keys. The callback receives whether the permission was granted and whether the
        // rationale should now be shown.
        val permissionLauncher = fragment.requireActivity().activityResultRegistry.register("location_permission_${fragment.hashCode()}", RequestPermission()) {
            viewModel.onPermissionResult(it, fragment.shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION))
        }
        // The activity's registry outlives the fragment's view. The launcher is therefore
        // unregistered when the view is destroyed, and a later bind for a new view registers it
        // again.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) permissionLauncher.unregister()
        })

        viewModel.myLocationEnabled.observe(fragment.viewLifecycleOwner) {
            map.isMyLocationEnabled = it
        }

        viewModel.mapCenter.observe(fragment.viewLifecycleOwner, ) {

            val currentZoom = map.cameraPosition.zoom
            val newLanLng = LatLng(it.lat, it.lng)

            // At zoom 14 or closer the camera only pans and keeps the user's zoom. For example,
            // zoom 16 stays 16, while zoom 10 is raised to 14 at the new centre.
            if (currentZoom >= 14f) {
                map.moveCamera(CameraUpdateFactory.newLatLng(newLanLng))
            }
            else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(newLanLng, 14f))
            }


        }

        viewModel.userLocation.observe(fragment.viewLifecycleOwner, ) {

        }

        viewModel.locationEvent.observe(fragment.viewLifecycleOwner,
            EventObserver { event ->
                when(event) {
                    ShowLocationDisabled -> {
                        MaterialDialog(fragment.requireContext()).show {
                            message(res = R.string.permission_denied_dialog_text)
                            cancelable(true)
                            positiveButton(res = R.string.accept)
                        }
                    }
                    ShowLocationRationale -> {
                        MaterialDialog(fragment.requireContext()).show {
                            message(res = R.string.permission_rationale)
                            cancelable(true)
                            positiveButton(res = R.string.accept)
                        }
                    }
                    RequestLocationPermission -> {
                        // The answer goes back to the view model through permissionLauncher.
                        permissionLauncher.launch(ACCESS_FINE_LOCATION)
                    }
                    // The intent points at this app's details page in system settings. It is built
                    // up front but started only if the positive button is pressed.
                    ShowSettingsRedirect -> {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                        intent.data = uri
                        MaterialDialog(fragment.requireContext()).show {
                            message(res = R.string.permission_denied_dialog_open_settings_text)
                            positiveButton(res = R.string.permission_denied_dialog_open_settings_positive) {
                                context.startActivity(intent)
                            }
                            negativeButton(res = R.string.abc_action_mode_done)
                            cancelable(true)
                        }
                    }
                }.exhaustive
            }
        )

    }

    companion object
}
