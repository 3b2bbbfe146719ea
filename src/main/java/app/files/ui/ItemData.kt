package app.files.ui

import t0.v_2

/**
 * subtitle is the key kept in the selection sets. icon must be set before ItemListContent draws
 * the item.
 */
class ItemData(
    var icon: v_2? = null,
    var title: String="",
    var subtitle: String="",
    var caption: String="",
    var summary: String="",
    var lastModified: Long=0,
    var thumbnail: v_2? = null,
    var size: Long=0
)
