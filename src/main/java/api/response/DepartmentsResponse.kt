package api.response

import app.dto.Department
import com.google.gson.annotations.SerializedName

/**
 * Reply of cities/departments: the restaurants of the city.
 */
data class DepartmentsResponse(
    @SerializedName("success") override val success: Boolean,
    @SerializedName("error_message") override val message: String?,
    @SerializedName("departments") val departments: List<Department>
) : BaseResponse
