package com.applovin.impl.mediation.b.b

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda

/** A shrinker outline of a layout node's content start, not AppLovin code. */
object d_2 {
    /** materializer(updater, composer, changed), then startReplaceableGroup(key) and startReplaceableGroup(contentKey). */
    fun g(changed: Int, materializer: ComposableLambda, updater: SkippableUpdater<Any?>, composer: Composer, key: Int, contentKey: Int) {
        materializer(updater, composer, changed)
        composer.startReplaceableGroup(key)
        composer.startReplaceableGroup(contentKey)
    }
}
