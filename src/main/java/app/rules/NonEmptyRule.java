/*
 * Stores a final integer rule id and uses it to choose the check applied to one value in test. Ids
 * 21, 16, 14, 12, 11, 7 and 6 need a non-negative Integer, id 20 needs a positive Integer, and ids
 * 3, 2, 1 and every unlisted id need a non-empty String. isValid returns true for any id once the
 * list has an element. A value whose type does not match the case throws ClassCastException, and a
 * null value throws NullPointerException.
 */
package app.rules;

import aa.ObjectCheck;
import java.util.List;

public final class NonEmptyRule implements aa.ListCheck, ObjectCheck
{
    // Selects which check test and isValid apply.
    public final int ruleId;
    
    /**
     * No validation of the id. Values outside the listed cases fall to each switch's default.
     */
    public NonEmptyRule(final int ruleId) {
        this.ruleId = ruleId;
    }
    
    /**
     * A single flag b serves every case. This works because it starts false, each branch sets it
     * at most once and each branch returns straight away, so no earlier case can leave it true.
     */
    @Override
    public final boolean test(final Object o) {
        final int ruleId = this.ruleId;
        boolean b = false;
        switch (ruleId) {
            // Ids 21, 16, 14, 12, 11, 7 and 6 test i >= 0, so for example 0 passes and -1 fails.
            case 21: {
                final int i = (Integer)o;
                if (i >= 0) {
                    b = true;
                }
                return b;
            }
            // Id 20 alone uses a strict comparison. For example 0 gives false and 1 gives true.
            case 20: {
                final int j = (Integer)o;
                if (j > 0) {
                    b = true;
                }
                return b;
            }
            case 16: {
                final int k = (Integer)o;
                if (k >= 0) {
                    b = true;
                }
                return b;
            }
            case 14: {
                final int l = (Integer)o;
                if (l >= 0) {
                    b = true;
                }
                return b;
            }
            case 12: {
                final int n = (Integer)o;
                if (n >= 0) {
                    b = true;
                }
                return b;
            }
            case 11: {
                final int n2 = (Integer)o;
                if (n2 >= 0) {
                    b = true;
                }
                return b;
            }
            case 7: {
                final int n3 = (Integer)o;
                if (n3 >= 0) {
                    b = true;
                }
                return b;
            }
            case 6: {
                final int n4 = (Integer)o;
                if (n4 >= 0) {
                    b = true;
                }
                return b;
            }
            // Ids 3, 2 and 1 need at least one character. For example "" gives false and " " gives
            // true, since a space still counts toward length().
            case 3: {
                final String str = (String)o;
                if (str.length() >= 1) {
                    b = true;
                }
                return b;
            }
            case 2: {
                final String str2 = (String)o;
                if (str2.length() >= 1) {
                    b = true;
                }
                return b;
            }
            case 1: {
                final String str3 = (String)o;
                if (str3.length() >= 1) {
                    b = true;
                }
                return b;
            }
            // Every id without a case, 0 included, casts the argument to String.
            default: {
                final String str4 = (String)o;
                if (str4.length() >= 1) {
                    b = true;
                }
                return b;
            }
        }
    }
    
    /**
     * Each branch, the default included, returns true only when size() is at least 1, so an empty
     * list is rejected for every id and a null list throws NullPointerException.
     */
    @Override
    public final boolean isValid(final List list) {
        final int ruleId = this.ruleId;
        boolean b = false;
        switch (ruleId) {
            case 27: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 24: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 22: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 19: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 18: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 17: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 15: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 13: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 9: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 8: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 0: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            default: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
        }
    }
}
