package j1;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode is internal to Kotlin callers; its companion's node constructor and setters, handed out untyped. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class f_2 {
    private f_2() {}

    public static final class a_2 {
        private a_2() {}

        public static final Function0<Object> b_4 = (Function0) ComposeUiNode.Companion.getConstructor();
        public static final Function2<Object, MeasurePolicy, Unit> e_4 = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2<Object, Density, Unit> d_4 = (Function2) ComposeUiNode.Companion.getSetDensity();
        public static final Function2<Object, LayoutDirection, Unit> f = (Function2) ComposeUiNode.Companion.getSetLayoutDirection();
        public static final Function2<Object, ViewConfiguration, Unit> g = (Function2) ComposeUiNode.Companion.getSetViewConfiguration();
    }
}
