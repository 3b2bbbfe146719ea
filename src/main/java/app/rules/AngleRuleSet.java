/*
 * Holds one int variant, fixed at construction, and uses it to pick a single rule. accepts tests
 * one boxed value: an Integer at or above zero, an angle in 0..360, a non-empty String, or a
 * Double that is either positive or in [0, 1]. isValid tests a list's minimum size. The two
 * switches name disjoint case numbers, so calling the method that does not list a variant lands on
 * that method's default branch.
 */
package app.rules;

import aa.ListCheck;
import aa.ObjectCheck;
import java.util.List;

public final class AngleRuleSet implements ObjectCheck, ListCheck {

    // Selects which validation rule this instance applies.
    public final int variant;

    /**
     * No range check is made: any int is kept, and a number matching no case takes the default
     * branch of whichever method is called.
     */
    public AngleRuleSet(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean accepts(Object value) {
        // Each case casts value to the type its rule expects. A value of another type throws
        // ClassCastException, and null throws NullPointerException on unboxing or on length().
        switch (this.variant) {
            case 0:
                return ((Integer) value).intValue() >= 0;
            case 1:
                return ((Integer) value).intValue() >= 0;
            case 3: {
                String text = (String) value;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 6:
                return ((Integer) value).intValue() >= 0;
            case 9: {
                // Both bounds are inclusive: 0 and 360 pass, while -1 and 361 fail.
                int angle = (Integer) value;
                if (!(angle < 0 || angle > 360)) {
                    return true;
                }
                return false;
            }
            case 11: {
                double d = (Double) value;
                // Strictly positive, so 0.0 fails here but passes under variant 21. NaN also fails
                // because every comparison with it is false.
                if (d > 0.0d) {
                    return true;
                }
                return false;
            }
            case 16:
                return ((Integer) value).intValue() >= 0;
            case 17: {
                String text = (String) value;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 18: {
                String text = (String) value;
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 19:
                return ((Integer) value).intValue() >= 0;
            case 21: {
                double d = (Double) value;
                // Closed range: 0.0 and 1.0 pass, 1.5 fails, and NaN fails because both
                // comparisons are false.
                if ((0.0d <= d && d <= 1.0d)) {
                    return true;
                }
                return false;
            }
            case 24:
                return ((Integer) value).intValue() >= 0;
            case 26: {
                double d = (Double) value;
                if (d > 0.0d) {
                    return true;
                }
                return false;
            }
            case 28: {
                int number = (Integer) value;
                return number >= 0;
            }
            // Reached by every unlisted variant, including list-only ones such as 2 or 10. It
            // needs a Double in [0, 1], and an Integer here throws ClassCastException.
            default: {
                double d = (Double) value;
                if (d >= 0.0d && d <= 1.0d) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean isValid(List list) {
        switch (this.variant) {
            case 2:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 4:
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
            case 10:
                // Variant 10 needs two or more elements: a one-element list fails and a
                // two-element list passes.
                if (list.size() >= 2) {
                    return true;
                }
                return false;
            case 12:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 13:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 14:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 20:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 22:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 23:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 25:
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            // Unlisted variants, including value-only ones such as 0 or 9, need at least two
            // elements, which is stricter than the one-element cases above.
            default:
                if (list.size() >= 2) {
                    return true;
                }
                return false;
        }
    }
}
