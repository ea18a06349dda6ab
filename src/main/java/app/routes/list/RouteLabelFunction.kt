/*
 * Formats a route as its suggestion text, so humanId 12 with name Centro gives "12 - Centro".
 */
package app.routes.list

import com.torravel.univ.domain.entities.UnivRoute

class RouteLabelFunction : (UnivRoute) -> String {
    override fun invoke(route: UnivRoute): String {
        return "${route.humanId} - ${route.name}"
    }

    companion object {
        val LABEL_FN = RouteLabelFunction()
    }
}
