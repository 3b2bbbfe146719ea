/*
 * Holds three composable row-content lambdas for buttons, each delegating to a private function
 * that draws one bold, single-line, 14sp Text from the same string resource, so all three render
 * identically.
 */
package app.storage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import androidx.compose.ui.unit.sp

import androidx.compose.foundation.layout.RowScope

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.material.Text

/**
 * Fields are created once with the object, so callers reuse the same lambda instances as button
 * content.
 */
internal object ButtonComposables {
    val firstButtonContent: @Composable RowScope.() -> Unit = {
        PrimaryButtonContentOne()
    }

    val secondButtonContent: @Composable RowScope.() -> Unit = {
        PrimaryButtonContentTwo()
    }

    val thirdButtonContent: @Composable RowScope.() -> Unit = {
        PrimaryButtonContentThree()
    }
}

@Composable
private fun RowScope.PrimaryButtonContentOne() {
    // With maxLines = 1 and no overflow set, a long label is cut with Text's default clipping.
    Text(
        text = stringResource(2131820669),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1
    )
}

@Composable
private fun RowScope.PrimaryButtonContentTwo() {
    Text(
        text = stringResource(2131820669),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1
    )
}

@Composable
private fun RowScope.PrimaryButtonContentThree() {
    Text(
        text = stringResource(2131820669),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1
    )
}
