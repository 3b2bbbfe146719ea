/*
 * Picks one fixed check per instance from the int kind given at construction and applies it to a
 * single value or a list. test() checks for a non-negative Integer, a non-empty String or a Double
 * in the closed range 0 to 1, and isValid() checks for a non-empty list.
 */
package app.rules;

import java.util.List;

import validation.ListCheck;
import validation.ObjectCheck;

public final class ConstraintValidator implements ObjectCheck, ListCheck {
    /** Selects which rule this instance applies. */
    public final int kind;

    /**
     * Any int is accepted here, and kinds with no case of their own fall to the default branch of
     * each method.
     */
    public ConstraintValidator(int kind) {
        this.kind = kind;
    }

    @Override // validation.ObjectCheck
    public final boolean test(Object obj) {
        // The value must have the runtime type its case casts to: a mismatched type throws
        // ClassCastException, and a null Integer fails on unboxing. For kind 0, 5 passes and -1
        // fails.
        switch (this.kind) {
            case 0:
                return ((Integer) obj).intValue() >= 0;
            case 1: {
                int it = ((Integer) obj).intValue();
                return it >= 0;
            }
            case 2: {
                int it = ((Integer) obj).intValue();
                return it >= 0;
            }
            case 4: {
                String it = (String) obj;
                return it.length() >= 1;
            }
            case 8: {
                int it = ((Integer) obj).intValue();
                return it >= 0;
            }
            case 9: {
                // Both bounds are inclusive, so 0.0 and 1.0 pass and 1.5 fails. NaN also fails,
                // because every comparison with it is false.
                Double it = (Double) obj;
                return it.doubleValue() >= 0.0d && it.doubleValue() <= 1.0d;
            }
            case 11: {
                String it = (String) obj;
                return it.length() >= 1;
            }
            case 15: {
                int it = ((Integer) obj).intValue();
                return it >= 0;
            }
            case 17: {
                int it = ((Integer) obj).intValue();
                return it >= 0;
            }
            case 19: {
                int it = ((Integer) obj).intValue();
                return it >= 0;
            }
            case 21: {
                Double it = (Double) obj;
                return it.doubleValue() >= 0.0d && it.doubleValue() <= 1.0d;
            }
            case 22: {
                int it = ((Integer) obj).intValue();
                return it >= 0;
            }
            case 26: {
                int it = ((Integer) obj).intValue();
                return it >= 0;
            }
            // Unlisted kinds such as 3 or 5 must pass a Double here, so they share the 0-to-1
            // range check.
            default: {
                Double it = (Double) obj;
                return it.doubleValue() >= 0.0d && it.doubleValue() <= 1.0d;
            }
        }
    }

    @Override // validation.ListCheck
    public final boolean isValid(List list) {
        // Every branch, the default included, returns the same size test, so an empty list fails
        // for every kind.
        switch (this.kind) {
            case 5:
                return list.size() >= 1;
            case 10:
                return list.size() >= 1;
            case 12:
                return list.size() >= 1;
            case 13:
                return list.size() >= 1;
            case 14:
                return list.size() >= 1;
            case 16:
                return list.size() >= 1;
            case 20:
                return list.size() >= 1;
            case 24:
                return list.size() >= 1;
            case 25:
                return list.size() >= 1;
            case 27:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }
}
