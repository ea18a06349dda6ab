/*
 * Names the possible outcomes of a link request and converts their string ids back to the matching
 * case. Each case carries an id equal to its object name.
 */
package app.purchase

sealed class LinkResult(val linkId: String) {
    object AlreadyLinked : LinkResult("AlreadyLinked")
    object AppWithoutBenefitsProvider : LinkResult("AppWithoutBenefitsProvider")
    object LinkSuccess : LinkResult("LinkSuccess")
    object SubscriptionNotFound : LinkResult("SubscriptionNotFound")

    companion object {
        /**
         * Inverse of linkId; any other string throws IllegalArgumentException.
         */
        fun fromId(id: String) = when (id) {
            AlreadyLinked.linkId -> AlreadyLinked
            AppWithoutBenefitsProvider.linkId -> AppWithoutBenefitsProvider
            LinkSuccess.linkId -> LinkSuccess
            SubscriptionNotFound.linkId -> SubscriptionNotFound
            else -> throw IllegalArgumentException("Not a valid id: $id")
        }
    }
}
