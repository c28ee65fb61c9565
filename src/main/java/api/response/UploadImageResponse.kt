/*
 * Image-upload reply that adds the uploaded file's id, read from files_id and null when absent.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class UploadImageResponse(
    @SerializedName("success") override val success: Boolean,
    @SerializedName("error_message") override val message: String?,
    @SerializedName("files_id") val id: Int?
) : BaseResponse
