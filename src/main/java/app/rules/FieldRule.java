/*
 * Maps a final integer rule id to a single-value check in test and a list check in isValid. test
 * uses one of two predicates: a non-empty String for ids 21 and 14 and for every unlisted id, or a
 * non-negative Integer for ids 19, 18, 17, 11, 9, 6 and 0. isValid needs at least one element for
 * every id, so its switch never changes the outcome. No Double case appears, so passing a Double
 * throws ClassCastException whatever the id.
 */
package app.rules;

import java.util.List;

public final class FieldRule implements aa.ObjectCheck, aa.ListCheck
{
    // Selects which check test and isValid apply.
    public final int ruleId;
    
    /**
     * Stores any int unchanged. An id with no case in a switch uses its default branch.
     */
    public FieldRule(final int ruleId) {
        this.ruleId = ruleId;
    }
    
    /**
     * Each case declares its own result flag, starts it false and returns at once, so the branches
     * share no state.
     */
    @Override
    public final boolean test(final Object o) {
        final int ruleId = this.ruleId;
        switch (ruleId) {
            // Ids 21 and 14 need a String of length at least 1. For example "" gives false and "x"
            // gives true. A null argument throws NullPointerException at length().
            case 21: {
                final String str = (String)o;
                boolean b2 = false;
                if (str.length() >= 1) {
                    b2 = true;
                }
                return b2;
            }
            // Ids 19, 18, 17, 11, 9, 6 and 0 accept a non-negative Integer. For example 0 gives
            // true and -5 gives false. A null argument throws NullPointerException while unboxing.
            case 19: {
                final int i = (Integer)o;
                boolean b3 = false;
                if (i >= 0) {
                    b3 = true;
                }
                return b3;
            }
            case 18: {
                final int j = (Integer)o;
                boolean b4 = false;
                if (j >= 0) {
                    b4 = true;
                }
                return b4;
            }
            case 17: {
                final int k = (Integer)o;
                boolean b5 = false;
                if (k >= 0) {
                    b5 = true;
                }
                return b5;
            }
            case 14: {
                final String s = (String)o;
                boolean b7 = false;
                if (s.length() >= 1) {
                    b7 = true;
                }
                return b7;
            }
            case 11: {
                final int n = (Integer)o;
                boolean b8 = false;
                if (n >= 0) {
                    b8 = true;
                }
                return b8;
            }
            case 9: {
                final int n2 = (Integer)o;
                boolean b9 = false;
                if (n2 >= 0) {
                    b9 = true;
                }
                return b9;
            }
            case 6: {
                final int n3 = (Integer)o;
                boolean b11 = false;
                if (n3 >= 0) {
                    b11 = true;
                }
                return b11;
            }
            case 0: {
                final int n4 = (Integer)o;
                boolean b12 = false;
                if (n4 >= 0) {
                    b12 = true;
                }
                return b12;
            }
            // Covers every id not named above, including 1 to 5 and any negative id, and expects a
            // String there. An Integer argument for such an id throws ClassCastException.
            default: {
                final String str3 = (String)o;
                boolean b13 = false;
                if (str3.length() >= 1) {
                    b13 = true;
                }
                return b13;
            }
        }
    }
    
    /**
     * All cases and the default compare list.size() with 1, so for example an empty list gives
     * false and a one-element list gives true for every id. A null list throws
     * NullPointerException.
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
            case 26: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 25: {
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
            case 23: {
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
            case 20: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 16: {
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
            case 7: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 5: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 4: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 3: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            // Ids without a case here, for example 0, 19 or 21, get the same non-empty test as the
            // listed ones.
            default: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
        }
    }
}
