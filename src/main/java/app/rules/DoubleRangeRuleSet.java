/*
 * Stores a fixed int variant that chooses how accepts judges one value: a Double in [0, 1], a
 * positive or non-negative Integer, or a non-empty String. isValid only asks that a list hold at
 * least one element. Variant 1 is the only number isValid names, and accepts does not name it.
 */
package app.rules;

import aa.ListCheck;
import aa.ObjectCheck;
import java.util.List;

public final class DoubleRangeRuleSet implements ObjectCheck, ListCheck {

    // Selects which validation rule this instance applies.
    public final int variant;

    public DoubleRangeRuleSet(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean accepts(Object obj) {
        switch (this.variant) {
            // Closed range: 0.0 and 1.0 pass, -0.1 fails, and NaN fails because comparisons with
            // it are false.
            case 0: {
                double d = (Double) obj;
                if (d >= 0.0d && d <= 1.0d) {
                    return true;
                }
                return false;
            }
            case 2:
                // Variants 2 and 12 need a positive Integer, so 0 fails, while 8 and 13 accept 0.
                return ((Integer) obj).intValue() > 0;
            case 4: {
                double d = (Double) obj;
                if (d >= 0.0d && d <= 1.0d) {
                    return true;
                }
                return false;
            }
            case 6: {
                // A wrong type throws ClassCastException and null throws NullPointerException, as
                // in every cast case here.
                String text = (String) obj;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 8:
                return ((Integer) obj).intValue() >= 0;
            case 12:
                return ((Integer) obj).intValue() > 0;
            case 13:
                return ((Integer) obj).intValue() >= 0;
            case 15: {
                String text = (String) obj;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 20: {
                String text = (String) obj;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 23: {
                String text = (String) obj;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            // Any unlisted variant, variant 1 included, is read as a Double in [0, 1]. An Integer
            // or String passed here throws ClassCastException.
            default: {
                double d = (Double) obj;
                if (d >= 0.0d && d <= 1.0d) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean isValid(List list) {
        // Both branches apply the same one-element minimum, so an empty list fails for every
        // variant and a null list throws NullPointerException.
        if (this.variant != 1) {
            if (list.size() >= 1) {
                return true;
            }
            return false;
        }
        if (list.size() >= 1) {
            return true;
        }
        return false;
    }
}
