package app.catalog3

import android.net.Uri

/**
 * A photo attached to the feedback form: the picked image's Uri (shown in the strip) and the id the
 * server gave it on upload.
 */
data class ImageModel(
    val uri: Uri,
    val id: Int,
)
