package mb;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

/** The @PublishedApi internal calls of c0_2: internal to Kotlin callers, plain to javac. */
public final class Published {
    private Published() {}

    public static ComposableLambda materializerOf(Modifier modifier) {
        return (ComposableLambda) (Object) LayoutKt.materializerOf(modifier);
    }

    public static void invalidApplier() { ComposablesKt.invalidApplier(); }
}
