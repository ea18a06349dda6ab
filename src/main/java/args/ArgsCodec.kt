/*
 * Stores the list in one Bundle as two parallel arrays, agency ids and types, and zips them back
 * into pairs in the same order.
 */
package args

import android.os.Bundle
import com.torravel.univ.domain.entities.UnivAgencyAndType

/**
 * Writes a configuration list into fragment arguments and reads it back.
 */
class ArgsCodec {
    fun toBundle(configList: List<UnivAgencyAndType>) = Bundle().apply {
        putStringArray("config_agencies", configList.map { it.agencyId }.toTypedArray())
        putIntArray("config_types", configList.map { it.type }.toIntArray())
    }

    /**
     * Both keys must be present or !! throws; arrays of different length give the shorter count,
     * e.g. 3 agencies and 2 types give 2 entries.
     */
    fun fromBundle(bundle: Bundle): List<UnivAgencyAndType> =
        bundle.getStringArray("config_agencies")!!.zip(bundle.getIntArray("config_types")!!.toList()) { agency, type ->
            UnivAgencyAndType(agency, type)
        }
}
