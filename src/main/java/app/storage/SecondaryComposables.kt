/*
 * Wraps SecondaryButtonContent in one stored lambda usable as a button's RowScope content.
 */
package app.storage

import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.RowScope

internal object SecondaryComposables {
    val secondaryButtonContent: @Composable RowScope.() -> Unit = {
        SecondaryButtonContent()
    }
}
