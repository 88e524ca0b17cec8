package d.y

import d.r.q

/**
 * Owner of a saved state registry.
 */
interface e_2 : q {
    /**
     * Returns the registry of this owner.
     */
    fun v(): c_2
}
