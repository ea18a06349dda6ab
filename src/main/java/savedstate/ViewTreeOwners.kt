/*
 * Attaches a SavedStateOwner to a view as a tag under the savedStateOwner key.
 */
package savedstate

import android.view.View

fun View.setSavedStateOwner(owner: SavedStateOwner) {
    setTag(
        SavedStateKeys.savedStateOwner,
        owner
    )
}
