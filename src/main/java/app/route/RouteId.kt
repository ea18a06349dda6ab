/*
 * Sorts a route's humanId text into one of seven RouteId kinds by where its digits sit, for the
 * comparator to order. parse first tries the whole text as an Int. Otherwise it gathers every
 * digit in the text and checks whether they form a leading, trailing or middle block, and text it
 * cannot place becomes Undefined.
 */
package app.route

@Suppress("unused")
sealed class RouteId {
    // 120
    data class PureInt(val intValue: Int) : RouteId()
    data class PureString(val stringLiteral: String) : RouteId()
    // 003
    data class ZeroPrefixedInt(val stringLiteral: String, val intValue: Int) : RouteId()
    // R88
    // E01
    data class PrefixedInt(val prefix: String, val intValue: Int) : RouteId()
    // 82N
    data class SuffixedInt(val intValue: Int, val suffix: String) : RouteId()
    // H50S
    data class PrefixedAndSuffixedInt(val prefix: String, val intValue: Int, val suffix: String) : RouteId()

    data class Undefined(val stringLiteral: String) : RouteId()

    companion object {
        private val DIGITS = "0123456789".toCharArray()

        private fun containsDigit(humanId: String): Boolean =
            humanId.toCharArray().any { it in DIGITS }

        /**
         * Joins digits from anywhere in the text, so "A1B2" yields "12". No later branch matches
         * that, so the id ends up Undefined.
         */
        private fun extractDigits(humanId: String): String {
            val builder = StringBuilder()
            for (char in humanId.toCharArray()) {
                if (char in DIGITS) {
                    builder.append(char)
                }
            }
            return builder.toString()
        }

        private fun splitsIntoTwoNonEmptyParts(humanId: String, numbers: String): Boolean {
            val parts = humanId.split(numbers)
            // Blank parts fail, so "A5 " splits into "A" and a space and becomes Undefined.
            return parts.size == 2 && parts[0].isNotBlank() && parts[1].isNotBlank()
        }

        /**
         * Text that parses as an Int, sign included, never reaches the digit checks, so "-5" gives
         * PureInt(-5). Empty text has no digit and gives PureString("").
         */
        fun parse(humanId: String): RouteId = when (val intValue = humanId.toIntOrNull()) {
            null -> {
                if (containsDigit(humanId)) {
                    val containedNumbers = extractDigits(humanId)
                    when {
                        containedNumbers.isEmpty() -> Undefined(humanId)
                        // Digits beyond Int range are Undefined too.
                        containedNumbers.toIntOrNull() == null -> Undefined(humanId)
                        // Prefix is tested before suffix: "82N" gives SuffixedInt(82, "N") and
                        // "R88" gives PrefixedInt("R", 88).
                        humanId.startsWith(containedNumbers) -> SuffixedInt(
                            containedNumbers.toInt(),
                            humanId.substringAfter(containedNumbers),
                        )
                        // Leading zeros in the number are lost: "E01" and "E1" both give
                        // PrefixedInt("E", 1) and compare equal.
                        humanId.endsWith(containedNumbers) -> PrefixedInt(
                            humanId.substringBefore(containedNumbers),
                            containedNumbers.toInt(),
                        )
                        // The digits must form one block with non-blank text on both sides: "H50S"
                        // splits into "H" and "S".
                        splitsIntoTwoNonEmptyParts(humanId, containedNumbers) -> humanId
                            .split(containedNumbers)
                            .let { parts ->
                                PrefixedAndSuffixedInt(parts[0], containedNumbers.toInt(), parts[1])
                            }
                        else -> Undefined(humanId)
                    }
                } else {
                    PureString(humanId)
                }
            }
            else -> when {
                // Any leading zero picks this kind, including "0" itself.
                humanId.startsWith("0") -> ZeroPrefixedInt(humanId, intValue)
                else -> PureInt(intValue)
            }
        }
    }
}
