/*
 * Orders stops by their humanId text. Each id is first sorted into one StopId shape: whole number,
 * number with a leading zero, number then text, text then number, text without digits, or anything
 * else. compare then picks a rule from the pair of shapes. Numbers compare numerically and strings
 * lexically, and fixed ranks settle pairs of different shapes. Ids are classified again on every
 * compare call.
 */
package app.univ.sorting

import com.torravel.univ.domain.entities.UnivUiStop
import java.util.Comparator

/**
 * Ordering stops according to their human ID.
 */
class UnivStopComparator : Comparator<UnivUiStop> {

	/**
	 * Shapes a humanId can take; each keeps only the parts compare orders by.
	 */
	sealed class StopId {

		data class SuffixedInt(
			val intValue: Int, val suffix: String,
		) : StopId()

		data class PrefixedInt(
			val prefix: String, val intValue: Int,
		) : StopId()

		data class PureInt(
			val intValue: Int,
		) : StopId()

		data class ZeroPrefixedInt(
			val stringLiteral: String, val intValue: Int,
		) : StopId()

		data class PureString(
			val stringLiteral: String,
		) : StopId()

		data class Undefined(
			val stringLiteral: String,
		) : StopId()

	}

	private val digits = "0123456789".toCharArray()

	/**
	 * True if any character is an ASCII digit; an empty id gives false.
	 */
	private fun containsDigit(humanId: String): Boolean {
		var containsDigit = false
		for (c in humanId.toCharArray()) {
			containsDigit = containsDigit || digits.contains(c)
		}
		return containsDigit
	}

	/**
	 * Joins every digit in order, so "A1B2" gives "12". That matches neither the start nor the end
	 * of the id, so it ends as Undefined.
	 */
	private fun extractDigits(humanId: String): String {
		val stringBuilder = StringBuilder()
		for (c in humanId.toCharArray()) {
			if (digits.contains(c)) stringBuilder.append(c)
		}
		return stringBuilder.toString()
	}

	private fun classifyStopId(humanId: String): StopId {
		val intVersionOfA: Int? = humanId.toIntOrNull()

		return when {
			// Parseable integers are checked first: "007" becomes ZeroPrefixedInt with 7, and "0"
			// becomes ZeroPrefixedInt with 0.
			intVersionOfA != null && humanId.startsWith("0") -> StopId.ZeroPrefixedInt(
				humanId, intVersionOfA
			)

			// "42" and also "-5" land here, since both parse as Int.
			intVersionOfA != null -> StopId.PureInt(intVersionOfA)
			!containsDigit(humanId) -> StopId.PureString(humanId)
			else -> {
				val digits = extractDigits(humanId)
				when {
					digits.isEmpty() -> StopId.Undefined(humanId)

					// A digit run beyond Int range is treated as Undefined.
					humanId.startsWith(digits) -> digits.toIntOrNull()?.let {
						// "12A" gives digits "12", hence SuffixedInt(12, "A").
						StopId.SuffixedInt(it, humanId.substringAfter(digits))
					} ?: StopId.Undefined(humanId)

					// "B7" gives PrefixedInt("B", 7).
					humanId.endsWith(digits) -> digits.toIntOrNull()?.let {
						StopId.PrefixedInt(humanId.substringBefore(digits), it)
					} ?: StopId.Undefined(humanId)

					else -> StopId.Undefined(humanId)
				}
			}
		}
	}

	/**
	 * The when runs top to bottom, so the rule for two Undefined ids applies before the one-sided
	 * Undefined rules.
	 */
	override fun compare(uiStop1: UnivUiStop, uiStop2: UnivUiStop): Int {
		val stopId1 = classifyStopId(uiStop1.stop.humanId)
		val stopId2 = classifyStopId(uiStop2.stop.humanId)

		return when {
			stopId1 is StopId.Undefined && stopId2 is StopId.Undefined -> {
				stopId1.stringLiteral.compareTo(stopId2.stringLiteral)
			}

			stopId1 is StopId.PureInt && stopId2 is StopId.PureInt -> {
				stopId1.intValue.compareTo(stopId2.intValue)
			}

			// PureInt sorts before PureString and PrefixedInt, so "5" comes before "A" and "B7".
			stopId1 is StopId.PureInt && stopId2 is StopId.PureString || stopId1 is StopId.PureInt && stopId2 is StopId.PrefixedInt -> -1
			stopId1 is StopId.PureInt && stopId2 is StopId.SuffixedInt -> {
				// On an equal number the plain id goes first: "12" precedes "12A". Otherwise
				// numbers decide: "9" precedes "12A".
				if (stopId1.intValue != stopId2.intValue) stopId1.intValue.compareTo(stopId2.intValue)
				else -1
			}

			// ZeroPrefixedInt sorts ahead of every other defined shape, so "05" precedes "3".
			stopId1 is StopId.PureInt && stopId2 is StopId.ZeroPrefixedInt -> 1

			stopId1 is StopId.PureString && stopId2 is StopId.PureInt -> 1
			stopId1 is StopId.PureString && stopId2 is StopId.PureString -> {
				stopId1.stringLiteral.compareTo(stopId2.stringLiteral)
			}

			stopId1 is StopId.PureString && stopId2 is StopId.PrefixedInt -> {
				// A bare string equal to the prefix goes first: "B" precedes "B7". Otherwise the
				// texts compare: "A" precedes "B7".
				if (stopId1.stringLiteral != stopId2.prefix) {
					stopId1.stringLiteral.compareTo(stopId2.prefix)
				} else -1
			}

			stopId1 is StopId.PureString && stopId2 is StopId.SuffixedInt || stopId1 is StopId.PureString && stopId2 is StopId.ZeroPrefixedInt -> 1

			stopId1 is StopId.PrefixedInt && stopId2 is StopId.PureInt -> 1
			stopId1 is StopId.PrefixedInt && stopId2 is StopId.PureString -> {
				if (stopId1.prefix != stopId2.stringLiteral) {
					stopId1.prefix.compareTo(stopId2.stringLiteral)
				} else 1
			}

			stopId1 is StopId.PrefixedInt && stopId2 is StopId.PrefixedInt -> {
				// With equal prefixes the numbers decide, so "B2" precedes "B10"; a plain string
				// compare would put "B10" first.
				if (stopId1.prefix == stopId2.prefix) stopId1.intValue.compareTo(stopId2.intValue)
				else stopId1.prefix.compareTo(stopId2.prefix)
			}

			stopId1 is StopId.PrefixedInt && stopId2 is StopId.SuffixedInt || stopId1 is StopId.PrefixedInt && stopId2 is StopId.ZeroPrefixedInt -> 1

			stopId1 is StopId.SuffixedInt && stopId2 is StopId.PureInt -> {
				if (stopId1.intValue != stopId2.intValue) {
					stopId1.intValue.compareTo(stopId2.intValue)
				} else 1
			}

			stopId1 is StopId.SuffixedInt && stopId2 is StopId.PureString || stopId1 is StopId.SuffixedInt && stopId2 is StopId.PrefixedInt -> -1

			stopId1 is StopId.SuffixedInt && stopId2 is StopId.SuffixedInt -> {
				// "12A" precedes "12B", which precedes "13".
				if (stopId1.intValue != stopId2.intValue) stopId1.intValue.compareTo(stopId2.intValue)
				else stopId1.suffix.compareTo(stopId2.suffix)
			}

			stopId1 is StopId.SuffixedInt && stopId2 is StopId.ZeroPrefixedInt -> 1

			stopId1 is StopId.ZeroPrefixedInt && stopId2 is StopId.PureInt || stopId1 is StopId.ZeroPrefixedInt && stopId2 is StopId.PureString || stopId1 is StopId.ZeroPrefixedInt && stopId2 is StopId.PrefixedInt || stopId1 is StopId.ZeroPrefixedInt && stopId2 is StopId.SuffixedInt -> -1

			stopId1 is StopId.ZeroPrefixedInt && stopId2 is StopId.ZeroPrefixedInt -> {
				// Only the value counts, so "05" and "005" compare as equal.
				stopId1.intValue.compareTo(stopId2.intValue)
			}

			// Undefined sorts after any defined shape.
			stopId1 is StopId.Undefined -> 1
			stopId2 is StopId.Undefined -> -1

			else -> 0
		}
	}

}
