/*
 * Defers a crash message report: invoking it passes the stored owner and the message, which may be
 * null, to CrashReporter.reportMessage.
 */
package com.ogury.core.internal.crash

import com.ogury.core.internal.Action
import app.util2.Lambda
import com.ogury.core.internal.UnitValue

internal class CrashMessageAction(
    private val owner: CrashReporter, private val message: String?
) : Lambda(0), Action<UnitValue> {
    public override fun invoke(): UnitValue {
        CrashReporter.reportMessage(owner, message)
        return UnitValue
    }
}
