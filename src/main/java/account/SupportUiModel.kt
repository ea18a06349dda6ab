/*
 * Tells the support screen whether to offer a WhatsApp option.
 */
package account

data class SupportUiModel(val isWhatsappAvailable: Boolean) {
    override fun toString(): String = "UiSupportModel(isWhatsappAvailable=$isWhatsappAvailable)"
}
