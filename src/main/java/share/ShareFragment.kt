/*
 * Shares a store link built from the running app's package id, or the user's favourites read once
 * as lines of text. Both paths end in shareText, which wraps a plain text send intent in a chooser
 * titled with the app name.
 */
package share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.transit.data.FavoritesRepository
import app.transit.data.RouteMapSource
import auth.Authenticator
import com.torravel.sharingapp.databinding.FragmentSharingAppBinding
import com.torravel.tallinnbusstrolltramm.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import result.valueOrNull

/**
 * Share sends the app's store link through the system share sheet; export sends the user's stop
 * favourites as text the same way.
 */
class ShareFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSharingAppBinding.inflate(inflater, container, false)
        binding.shareFab.setOnClickListener {
            shareText("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
        }
        binding.exportFab.setOnClickListener { exportFavorites() }
        return binding.root
    }

    private fun exportFavorites() {
        // Dependencies come from Koin on each press; the flow is built here and collected only
        // inside the coroutine.
        val favorites = get<FavoritesRepository>().observeFavorites(get<Authenticator>().getUid(), get<RouteMapSource>().getConfigs())
        // Runs in the view lifecycle scope, so the read is cancelled if the view is destroyed
        // before the first emission.
        viewLifecycleOwner.lifecycleScope.launch {
            // first() takes one emission and stops collecting; a Failure gives null and then an
            // empty list, so the chooser still opens with empty text.
            val list = favorites.first().valueOrNull().orEmpty()
            // One line per favourite, its custom name if set, else its composed id; favourites
            // named A and B give A, a newline, then B.
            shareText(list.joinToString("\n") { it.customName ?: it.composedId.getId() })
        }
    }

    private fun shareText(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.app_name)))
    }

    companion object {
        fun newInstance() = ShareFragment()
    }
}
