/*
 * Runs a layout node's update steps on the given composers in a fixed order and returns the
 * SkippableUpdater for the modifier step that follows. Each Updater.set applies its setter to the
 * node only when the node is new or the value changed. In c, reusing is enabled on composer but
 * the updater is built on sameComposer. In e, disableReusing on composer comes first, the four
 * sets each use their own composer, and c5 both re-enables reusing and backs the returned updater.
 */
package androidx.appcompat.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Shrinker outlines of a layout node's update block, not AppCompat code. */
object k_2 {
    /** set(viewConfiguration), enableReusing, then the SkippableUpdater for the modifier. */
    fun c(
        composer: Composer, viewConfiguration: ViewConfiguration, setViewConfiguration: Function2<Any?, ViewConfiguration, Unit>,
        sameComposer: Composer
    ): SkippableUpdater<Any?> {
        Updater<Any?>(composer).set(viewConfiguration, setViewConfiguration)
        composer.enableReusing()
        return SkippableUpdater(sameComposer)
    }

    /** disableReusing, set(measurePolicy, density, layoutDirection, viewConfiguration), enableReusing, then the SkippableUpdater. */
    fun e(
        composer: Composer,
        c1: Composer, measurePolicy: MeasurePolicy, setMeasurePolicy: Function2<Any?, MeasurePolicy, Unit>,
        c2: Composer, density: Density, setDensity: Function2<Any?, Density, Unit>,
        c3: Composer, layoutDirection: LayoutDirection, setLayoutDirection: Function2<Any?, LayoutDirection, Unit>,
        c4: Composer, viewConfiguration: ViewConfiguration, setViewConfiguration: Function2<Any?, ViewConfiguration, Unit>,
        c5: Composer
    ): SkippableUpdater<Any?> {
        composer.disableReusing()
        Updater<Any?>(c1).set(measurePolicy, setMeasurePolicy)
        Updater<Any?>(c2).set(density, setDensity)
        Updater<Any?>(c3).set(layoutDirection, setLayoutDirection)
        Updater<Any?>(c4).set(viewConfiguration, setViewConfiguration)
        c5.enableReusing()
        return SkippableUpdater(c5)
    }
}
