/*
 * Checks one value or one list against a rule picked by the int kind given at construction. test()
 * accepts non-negative Integers for most kinds and non-empty Strings for kinds 8 and 16. It
 * accepts Doubles in the closed 0-to-1 range for kinds 5 and 28, and the default branch also
 * expects an Integer. isValid() demands a non-empty list whatever the kind.
 */
package app.rules;

import java.util.List;

import validation.ListCheck;
import validation.ObjectCheck;

public final class PredicateValidator implements ObjectCheck, ListCheck {
    /** Selects which rule this instance applies. */
    public final int kind;

    public PredicateValidator(int kind) {
        this.kind = kind;
    }

    @Override // validation.ObjectCheck
    public final boolean test(Object obj) {
        // The argument's runtime type must match the branch for its kind: a String passed for kind
        // 1 throws ClassCastException instead of returning false.
        switch (this.kind) {
            case 1:
                return ((Integer) obj).intValue() >= 0;
            case 5: {
                // The bounds are inclusive, so 0.0 and 1.0 pass while -0.1, 1.01 and NaN fail.
                Double d = (Double) obj;
                return d.doubleValue() >= 0.0d && d.doubleValue() <= 1.0d;
            }
            case 6:
                return ((Integer) obj).intValue() >= 0;
            case 8: {
                String it = (String) obj;
                return it.length() >= 1;
            }
            case 13:
                return ((Integer) obj).intValue() >= 0;
            case 16: {
                String it = (String) obj;
                return it.length() >= 1;
            }
            case 18:
                return ((Integer) obj).intValue() >= 0;
            case 23:
                return ((Integer) obj).intValue() >= 0;
            case 26:
                return ((Integer) obj).intValue() >= 0;
            case 28: {
                Double d = (Double) obj;
                return d.doubleValue() >= 0.0d && d.doubleValue() <= 1.0d;
            }
            // Kinds with no case of their own, such as 9 or 11, take the non-negative Integer
            // check, so 0 passes and -3 fails.
            default:
                return ((Integer) obj).intValue() >= 0;
        }
    }

    @Override // validation.ListCheck
    public final boolean isValid(List list) {
        // Every branch returns the same size test, so a list with one element passes and an empty
        // list fails for any kind.
        switch (this.kind) {
            case 0:
                return list.size() >= 1;
            case 2:
                return list.size() >= 1;
            case 3:
                return list.size() >= 1;
            case 4:
                return list.size() >= 1;
            case 7:
                return list.size() >= 1;
            case 10:
                return list.size() >= 1;
            case 14:
                return list.size() >= 1;
            case 15:
                return list.size() >= 1;
            case 17:
                return list.size() >= 1;
            case 19:
                return list.size() >= 1;
            case 20:
                return list.size() >= 1;
            case 21:
                return list.size() >= 1;
            case 22:
                return list.size() >= 1;
            case 24:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }
}
