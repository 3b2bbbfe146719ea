package cb;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** RowScopeInstance is internal to Kotlin callers. */
public final class k_2 {
    private k_2() {}

    /** RowScope.weight(weight, fill = true) */
    public static Modifier u(Modifier modifier, float weight) { return RowScopeInstance.INSTANCE.weight(modifier, weight, true); }
}
