/*
 * Opens a replaceable group, builds the column measure policy for the given arrangement and
 * alignment, then opens a second group before returning. Compose needs every started group to be
 * ended, so the caller must close both groups afterwards, the inner one first.
 */
package b;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** A shrinker outline: a group, columnMeasurePolicy (internal to Kotlin callers), a group. */
public final class a_2 {
    private a_2() {}

    public static MeasurePolicy o(Composer composer, int key, Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
                                  Composer sameComposer, int nextKey) {
        composer.startReplaceableGroup(key);
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
        sameComposer.startReplaceableGroup(nextKey);
        return policy;
    }
}
