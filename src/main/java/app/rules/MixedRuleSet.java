/*
 * Keeps one int variant, set at construction, that picks a rule. accepts checks one value as a
 * non-empty String, a non-negative Integer, or a Double in [0, 1]. isValid requires a non-empty
 * list. The case numbers in the two switches are disjoint, so a variant listed only in isValid
 * reaches accepts' default branch, and the reverse also holds.
 */
package app.rules;

import aa.ListCheck;
import aa.ObjectCheck;
import java.util.List;

public final class MixedRuleSet implements ObjectCheck, ListCheck {

    // Selects which validation rule this instance applies.
    public final int variant;

    /**
     * Any int is accepted; numbers absent from a switch take its default branch.
     */
    public MixedRuleSet(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean accepts(Object it) {
        // Each case casts to its expected type. A mismatched type throws ClassCastException, and
        // null throws NullPointerException when unboxed or when length() is called.
        switch (this.variant) {
            case 0: {
                String text = (String) it;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 5:
                return ((Integer) it).intValue() >= 0;
            case 6:
                return ((Integer) it).intValue() >= 0;
            case 7:
                return ((Integer) it).intValue() >= 0;
            case 8:
                return ((Integer) it).intValue() >= 0;
            case 9: {
                String text = (String) it;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 11:
                return ((Integer) it).intValue() >= 0;
            case 12: {
                double d = (Double) it;
                // Closed range: 0.0 and 1.0 pass, 1.2 fails, and NaN fails because both
                // comparisons are false.
                if (d >= 0.0d && d <= 1.0d) {
                    return true;
                }
                return false;
            }
            case 13:
                return ((Integer) it).intValue() >= 0;
            case 15:
                return ((Integer) it).intValue() >= 0;
            case 16: {
                // Same zero-or-above test as the intValue() cases, reached through auto-unboxing,
                // so null still throws NullPointerException.
                int number = (Integer) it;
                return number >= 0;
            }
            case 18: {
                String text = (String) it;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 20: {
                String text = (String) it;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 23: {
                String text = (String) it;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 24: {
                String text = (String) it;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 25: {
                String text = (String) it;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 26: {
                String text = (String) it;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            // Unlisted variants, including list-only ones such as 1 or 17, expect an Integer and
            // accept 0 and above. A String or Double here throws ClassCastException.
            default: {
                return ((Integer) it).intValue() >= 0;
            }
        }
    }

    @Override
    public final boolean isValid(List list) {
        // Every case and the default share a one-element minimum, so only an empty list fails
        // whatever the variant, and a null list throws NullPointerException.
        switch (this.variant) {
            case 1:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 2: {
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            }
            case 3: {
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            }
            case 17:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 21:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 22:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            default:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
        }
    }
}
