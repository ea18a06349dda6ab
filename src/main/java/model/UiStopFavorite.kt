/*
 * Pairs a stop's UI data with its saved favorite record.
 */
package model

import com.torravel.univ.domain.entities.UnivFavorite
import com.torravel.univ.domain.entities.UnivUiStop

data class UiStopFavorite(val uiStop: UnivUiStop, val favorite: UnivFavorite)
