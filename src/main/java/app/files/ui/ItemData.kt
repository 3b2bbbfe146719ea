/*
 * Mutable display data for one list row; ItemListContent reads title and requires icon non-null.
 */
package app.files.ui

import androidx.compose.ui.graphics.ImageBitmap

class ItemData(
    var icon: ImageBitmap? = null,
    var title: String="",
    var subtitle: String="",
    var caption: String="",
    var summary: String="",
    var lastModified: Long=0,
    var thumbnail: ImageBitmap? = null,
    var size: Long=0
)
