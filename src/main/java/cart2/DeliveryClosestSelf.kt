/*
 * Describes a department and a delivery time, plus an address and a range that stay mutable after
 * construction and default to null and -1.
 */
package cart2

import java.util.Date

/**
 * Because address and range are vars included in equals and hashCode, changing them after an
 * instance is put in a hash set or map changes its hash.
 */
class DeliveryClosestSelf(val departmentId: Int, val deliveryTime: Date,
                          var address: String? = null, var range: Int = -1) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryClosestSelf) return false

        if (departmentId != other.departmentId) return false
        if (deliveryTime != other.deliveryTime) return false
        if (address != other.address) return false
        if (range != other.range) return false

        return true
    }

    override fun hashCode(): Int {
        var result = departmentId
        result = 31 * result + deliveryTime.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + range
        return result
    }

    override fun toString(): String {
        return "DeliveryClosestSelf(departmentId=$departmentId, deliveryTime=$deliveryTime, address=$address, range=$range)"
    }
}
