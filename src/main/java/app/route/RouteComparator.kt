/*
 * Orders routes by their humanId text. Each id is parsed into a RouteId kind, and a nested when
 * over both kinds picks a numeric, textual or fixed result, so a sort groups ids by shape before
 * comparing their parts. Only the sign of a result matters to a Comparator, so the 2s returned for
 * PrefixedAndSuffixedInt act the same as 1.
 */
package app.route

import com.torravel.univ.domain.entities.UnivRoute

import java.util.Comparator

/**
 * ZeroPrefixedInt sorts before every other defined kind. PureInt sorts before PureString,
 * PrefixedInt and PrefixedAndSuffixedInt. Undefined sorts after every other kind, and by literal
 * against another Undefined.
 */
class RouteComparator : Comparator<UnivRoute> {

    // Sorts alphabetically from A to Z
    // 48A <=> 49G gives -1
    override fun compare(univRoute1: UnivRoute, univRoute2: UnivRoute): Int {
        // Both ids are parsed again on every call, and no parsed RouteId is kept between calls.
        val r1: RouteId = RouteId.parse(univRoute1.humanId)
        val r2: RouteId = RouteId.parse(univRoute2.humanId)
        // Between ZeroPrefixedInt first and Undefined last, the rows form two merged groups.
        // PureInt and SuffixedInt mix by number, with the bare number first on a tie and then by
        // suffix: 82 < 82N < 83. After them, PureString, PrefixedInt and PrefixedAndSuffixedInt
        // mix by literal or prefix using case-sensitive String.compareTo. On an equal prefix the
        // bare string comes first, then the number, with PrefixedInt ahead of
        // PrefixedAndSuffixedInt: A < A5 < A5S < AB. ZeroPrefixedInt compares only intValue, so
        // 003 and 03 tie.
        return when (r1) {
            is RouteId.PureInt -> when (r2) {
                is RouteId.PureInt -> (r1.intValue.compareTo(r2.intValue))
                is RouteId.PureString -> -1
                is RouteId.ZeroPrefixedInt -> 1
                is RouteId.PrefixedInt -> -1
                is RouteId.SuffixedInt -> if (r1.intValue != r2.intValue) r1.intValue.compareTo(r2.intValue) else -1
                is RouteId.PrefixedAndSuffixedInt -> -1
                is RouteId.Undefined -> -1
            }
            is RouteId.PureString -> when (r2) {
                is RouteId.PureInt -> 1
                is RouteId.PureString -> r1.stringLiteral.compareTo(r2.stringLiteral)
                is RouteId.ZeroPrefixedInt -> 1
                is RouteId.PrefixedInt -> if (r1.stringLiteral != r2.prefix) r1.stringLiteral.compareTo(r2.prefix) else -1
                is RouteId.SuffixedInt -> 1
                is RouteId.PrefixedAndSuffixedInt -> if (r1.stringLiteral != r2.prefix) r1.stringLiteral.compareTo(r2.prefix) else -1
                is RouteId.Undefined -> -1
            }
            is RouteId.ZeroPrefixedInt -> when (r2) {
                is RouteId.PureInt -> -1
                is RouteId.PureString -> -1
                is RouteId.ZeroPrefixedInt -> r1.intValue.compareTo(r2.intValue)
                is RouteId.PrefixedInt -> -1
                is RouteId.SuffixedInt -> -1
                is RouteId.PrefixedAndSuffixedInt -> -1
                is RouteId.Undefined -> -1
            }
            is RouteId.PrefixedInt -> when (r2) {
                is RouteId.PureInt -> 1
                is RouteId.PureString -> if (r1.prefix != r2.stringLiteral) r1.prefix.compareTo(r2.stringLiteral) else 1
                is RouteId.ZeroPrefixedInt -> 1
                is RouteId.PrefixedInt -> if (r1.prefix == r2.prefix) r1.intValue.compareTo(r2.intValue) else r1.prefix.compareTo(r2.prefix)
                is RouteId.SuffixedInt -> 1
                is RouteId.PrefixedAndSuffixedInt -> if (r1.prefix == r2.prefix) if (r1.intValue != r2.intValue) r1.intValue.compareTo(r2.intValue) else -1 else r1.prefix.compareTo(r2.prefix)
                is RouteId.Undefined -> -1
            }
            is RouteId.SuffixedInt -> when (r2) {
                is RouteId.PureInt -> if (r1.intValue != r2.intValue) r1.intValue.compareTo(r2.intValue) else 1
                is RouteId.PureString -> -1
                is RouteId.ZeroPrefixedInt -> 1
                is RouteId.PrefixedInt -> -1
                is RouteId.SuffixedInt -> if (r1.intValue == r2.intValue) r1.suffix.compareTo(r2.suffix) else r1.intValue.compareTo(r2.intValue)
                is RouteId.PrefixedAndSuffixedInt -> -1
                is RouteId.Undefined -> -1
            }
            is RouteId.PrefixedAndSuffixedInt -> when (r2) {
                is RouteId.PureInt -> 1
                is RouteId.PureString -> if (r1.prefix != r2.stringLiteral) r1.prefix.compareTo(r2.stringLiteral) else 2
                is RouteId.ZeroPrefixedInt -> 2
                is RouteId.PrefixedInt -> if (r1.prefix == r2.prefix) if (r1.intValue != r2.intValue) r1.intValue.compareTo(r2.intValue) else 1 else r1.prefix.compareTo(r2.prefix)
                is RouteId.SuffixedInt -> 2
                is RouteId.PrefixedAndSuffixedInt -> if (r1.prefix == r2.prefix) if (r1.intValue == r2.intValue) r1.suffix.compareTo(r2.suffix) else r1.intValue.compareTo(r2.intValue) else r1.prefix.compareTo(r2.prefix)
                is RouteId.Undefined -> -1
            }
            is RouteId.Undefined -> when (r2) {
                is RouteId.Undefined -> r1.stringLiteral.compareTo(r2.stringLiteral)
                else -> 1
            }
        }
    }
}
