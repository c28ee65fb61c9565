package app.domain.model

/**
 * A restaurant with what its info screen shows: where it is, its links (social pages) and
 * contacts, and what it offers.
 */
data class City2(
    val name: String,
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val phone: String?,
    val links: List<DepartmentLink>,
    val description: String?,
    val status: String?,
    val timeZone: String?,
    val departmentLocation: DepartmentLocation?,
    val contacts: Contacts,
    val isDefault: Boolean,
    val email: String? = null,
    val time: String? = null,
    val tariffAmount: Float? = null,
    val cancelable: Boolean = false,
    val canCalculate: Boolean = false,
    val showShopsMapInfo: Boolean = false,
) {
    val title: String get() = name
    val comment: String? get() = description
    val location: DepartmentLocation? get() = departmentLocation

    /**
     * A link of the restaurant; the title names the kind of page (its type).
     */
    data class DepartmentLink(
        val title: String,
        val url: String,
    ) {
        val href: String get() = url
        val type: String get() = title
    }

    data class DepartmentLocation(
        val kind: String?,
        val address: String?,
        val latitude: Double?,
        val longitude: Double?,
        val workingHours: String? = null,
    ) {
        val lat: Double? get() = latitude
        val lon: Double? get() = longitude
    }
}
