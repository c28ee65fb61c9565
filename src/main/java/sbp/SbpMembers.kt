package sbp

import com.google.gson.annotations.SerializedName

/**
 * The SBP member banks list (proxyapp/c2bmembers.json): its version and one entry per bank.
 */
data class SbpMembers(
    @SerializedName("version") val version: String?,
    @SerializedName("dictionary") val dictionary: List<Member>?
) {
    /**
     * A bank: its name, logo, the URL scheme its app opens, and the app's package when it has one.
     */
    data class Member(
        @SerializedName("bankName") val bankName: String,
        @SerializedName("logoURL") val logoUrl: String,
        @SerializedName("schema") val schema: String,
        @SerializedName("package_name") val packageName: String?
    )
}
