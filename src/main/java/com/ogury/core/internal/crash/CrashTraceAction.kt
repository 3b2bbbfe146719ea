/*
 * Defers a trace report: invoking it passes the stored owner, the nullable t, amount and total to
 * CrashReporter.reportTrace, then returns UnitValue.
 */
package com.ogury.core.internal.crash

import com.ogury.core.internal.Action
import app.util2.Lambda
import com.ogury.core.internal.UnitValue

internal class CrashTraceAction(
    private val owner: CrashReporter, private val t: String?, private val amount: Int,
    private val total: Int
) : Lambda(0), Action<UnitValue> {
    public override fun invoke(): UnitValue {
        CrashReporter.reportTrace(owner, t, amount, total)
        return UnitValue
    }
}
