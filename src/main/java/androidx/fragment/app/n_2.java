/*
 * Opens a replaceable group with key, remembers a Box measure policy in it with changed 0, then
 * opens a second group with nextKey before returning. Two groups therefore stay open, and the
 * caller must end both, the inner one first.
 */
package androidx.fragment.app;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** A shrinker outline, not Fragment code: a group, rememberBoxMeasurePolicy (internal to Kotlin callers), a group. */
public final class n_2 {
    private n_2() {}

    public static MeasurePolicy b(Composer composer, int key, Alignment alignment, boolean propagateMinConstraints,
                                  Composer sameComposer, int nextKey) {
        composer.startReplaceableGroup(key);
        MeasurePolicy policy = BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
        sameComposer.startReplaceableGroup(nextKey);
        return policy;
    }
}
