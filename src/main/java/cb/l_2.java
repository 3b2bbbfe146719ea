package cb;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics */
public final class l_2 {
    private l_2() {}

    /** checkNotNullParameter */
    public static void f(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    /** checkNotNullExpressionValue */
    public static void e(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    /** areEqual */
    public static boolean b(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
