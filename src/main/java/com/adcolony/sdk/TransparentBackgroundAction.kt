/*
 * Packages a call that resolves the "transparent" style from the container's settings and applies
 * it to the host as the host's background style.
 */
package com.adcolony.sdk

import kotlin.jvm.internal.Lambda

internal class TransparentBackgroundAction(
    private val host: AdViewHost,
    private val container: AdContainer,
) : Lambda<Unit>(0), () -> Unit {
    fun setTransparentBackground() {
        AdViewHost.setBackgroundStyle(
            host,
            StyleHelper.resolve(
                container.settings(),
                "transparent"
            )
        )
    }

    /**
     * Each invocation reads the container's settings again, so later changes to them are picked
     * up.
     */
    override fun invoke() = setTransparentBackground()
}
