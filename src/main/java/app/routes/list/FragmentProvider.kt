/*
 * Wraps one Fragment as a no-argument function that always returns that same fragment.
 */
package app.routes.list

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
