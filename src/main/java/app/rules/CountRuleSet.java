/*
 * Pairs an int variant, fixed at construction, with one rule. accepts checks a single boxed value:
 * a non-empty String, an Integer at or above zero (strictly above for variants 2 and 23), or a
 * Double in [0, 1]. isValid only checks that a list is non-empty. Case numbers in the two switches
 * do not overlap, so a variant named only in one method falls to the other method's default.
 */
package app.rules;

import aa.ListCheck;
import aa.ObjectCheck;
import java.util.List;

public final class CountRuleSet implements ObjectCheck, ListCheck {

    // Selects which validation rule this instance applies.
    public final int variant;

    /**
     * Any int is stored without a check; numbers absent from a switch take its default branch.
     */
    public CountRuleSet(int variant) {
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
            case 2:
                // Variants 2 and 23 reject zero (0 fails, 1 passes), whereas the other Integer
                // cases accept 0.
                return ((Integer) it).intValue() > 0;
            case 4:
                return ((Integer) it).intValue() >= 0;
            case 6:
                return ((Integer) it).intValue() >= 0;
            case 8:
                return ((Integer) it).intValue() >= 0;
            case 10:
                return ((Integer) it).intValue() >= 0;
            case 12: {
                double d = (Double) it;
                // Closed range: 0.0 and 1.0 pass, 1.01 fails, and NaN fails since both comparisons
                // are false.
                if (d >= 0.0d && d <= 1.0d) {
                    return true;
                }
                return false;
            }
            case 13: {
                String text = (String) it;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 17:
                return ((Integer) it).intValue() >= 0;
            case 20: {
                String text = (String) it;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 21: {
                int number = (Integer) it;
                return number >= 0;
            }
            case 22: {
                int number = (Integer) it;
                return number >= 0;
            }
            case 23: {
                int number = (Integer) it;
                return number > 0;
            }
            case 24: {
                int number = (Integer) it;
                return number >= 0;
            }
            case 25: {
                int number = (Integer) it;
                return number >= 0;
            }
            case 27: {
                int number = (Integer) it;
                return number >= 0;
            }
            // Unlisted variants, including list-only ones such as 1 or 5, expect an Integer and
            // accept zero and above. A String or Double here throws ClassCastException.
            default: {
                int number = (Integer) it;
                return number >= 0;
            }
        }
    }

    @Override
    public final boolean isValid(List list) {
        // Every case and the default need at least one element, so the result depends only on
        // emptiness: [] fails and [x] passes. A null list throws NullPointerException.
        switch (this.variant) {
            case 1:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 5:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 7:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 9:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 11:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 14:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 15:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 16:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 18:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 19:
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
