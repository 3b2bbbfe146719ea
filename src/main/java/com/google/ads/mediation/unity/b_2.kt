package com.google.ads.mediation.unity

import androidx.compose.ui.graphics.vector.ImageVector

/** Icon caches the shrinker merged here, not Unity Ads code. */
object b_2 {
    /** The cached Outlined.AdminPanelSettings vector */
    @JvmField var e: ImageVector? = null

    /** The cached Filled.Refresh vector */
    @JvmField var F: ImageVector? = null
}
