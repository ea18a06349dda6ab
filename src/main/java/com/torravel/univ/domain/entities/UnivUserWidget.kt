package com.torravel.univ.domain.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Specific univ widget that has been added to the home screen by the user
 */
@Serializable
data class UnivUserWidget(
    /**
     * Defined as what AppWidgetManager defines.
     */
    @SerialName("awi")
    val appWidgetId: Int,

    @SerialName("c")
    val configuration: UnivAgencyAndType,

    @SerialName("csi")
    val composedStopId: UnivAgencyAndId,

    @SerialName("hi")
    val humanId: String,

    @SerialName("cn")
    val customName: String
)
