/*
 * Keeps a final integer rule id and branches on it in two checks. test casts one value to the type
 * its case expects and applies a sign, range or non-empty test: non-negative Integer for 21, 16, 8
 * and 1, positive Integer for 9, positive Double for 19, Double in 0.0 to 1.0 for 10 and 2, and
 * non-empty String for 11, 7, 6 and all others. isValid needs two list elements for ids 18 and 17
 * and one for every other id. A wrong argument type throws ClassCastException, and null throws
 * NullPointerException.
 */
package app.rules;

import java.util.List;

public final class RangeRule implements aa.ObjectCheck, aa.ListCheck
{
    // Selects which check test and isValid apply.
    public final int ruleId;
    
    /**
     * Accepts any int. An id that has no case in a switch takes that switch's default branch.
     */
    public RangeRule(final int ruleId) {
        this.ruleId = ruleId;
    }
    
    @Override
    public final boolean test(final Object o) {
        final int ruleId = this.ruleId;
        final boolean b = false;
        switch (ruleId) {
            // b is the constant false, so b2 starts false here just as the other flags do.
            case 21: {
                final int i = (Integer)o;
                boolean b2 = b;
                if (i >= 0) {
                    b2 = true;
                }
                return b2;
            }
            // Id 19 rejects zero. For example 0.0 gives false, 0.25 gives true and NaN gives
            // false.
            case 19: {
                final double d = (Double)o;
                boolean b3 = false;
                if (d > 0.0) {
                    b3 = true;
                }
                return b3;
            }
            case 16: {
                final int j = (Integer)o;
                boolean b4 = false;
                if (j >= 0) {
                    b4 = true;
                }
                return b4;
            }
            case 11: {
                final String str = (String)o;
                boolean b5 = false;
                if (str.length() >= 1) {
                    b5 = true;
                }
                return b5;
            }
            // Id 10 accepts a Double from 0.0 to 1.0, both ends included. Assigning b, which is
            // always false, keeps the flag false until the upper-bound test passes. For example
            // 1.5 gives false and 0.5 gives true.
            case 10: {
                final double d2 = (Double)o;
                boolean b6 = false;
                if (d2 >= 0.0) {
                    b6 = b;
                    if (d2 <= 1.0) {
                        b6 = true;
                    }
                }
                return b6;
            }
            // Id 9 is strict. For example 0 gives false and 3 gives true, while id 8 below accepts
            // 0.
            case 9: {
                final int n = (Integer)o;
                boolean b7 = false;
                if (n > 0) {
                    b7 = true;
                }
                return b7;
            }
            case 8: {
                final int n2 = (Integer)o;
                boolean b8 = false;
                if (n2 >= 0) {
                    b8 = true;
                }
                return b8;
            }
            case 7: {
                final String str2 = (String)o;
                boolean b9 = false;
                if (str2.length() >= 1) {
                    b9 = true;
                }
                return b9;
            }
            case 6: {
                final String str3 = (String)o;
                boolean b10 = false;
                if (str3.length() >= 1) {
                    b10 = true;
                }
                return b10;
            }
            // Id 2 has the same closed 0.0 to 1.0 range as id 10.
            case 2: {
                final double d3 = (Double)o;
                boolean b11 = false;
                if (d3 >= 0.0) {
                    b11 = false;
                    if (d3 <= 1.0) {
                        b11 = true;
                    }
                }
                return b11;
            }
            case 1: {
                final int n3 = (Integer)o;
                boolean b12 = false;
                if (n3 >= 0) {
                    b12 = true;
                }
                return b12;
            }
            // Any id not listed, for example 0 or 30, expects a String of length at least 1.
            default: {
                final String str4 = (String)o;
                boolean b13 = false;
                if (str4.length() >= 1) {
                    b13 = true;
                }
                return b13;
            }
        }
    }
    
    /**
     * Copies the id into a local and returns from each case, so b changes at most once per call.
     */
    @Override
    public final boolean isValid(final List list) {
        final int ruleId = this.ruleId;
        boolean b = false;
        switch (ruleId) {
            case 28: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 27: {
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
            // Ids 18 and 17 need two or more elements. For example size 1 gives false and size 2
            // gives true, while other ids accept a single element.
            case 18: {
                if (list.size() >= 2) {
                    b = true;
                }
                return b;
            }
            case 17: {
                if (list.size() >= 2) {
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
            case 14: {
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
            case 12: {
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
            // Ids without a case here, for example 0, 1 or 21, need only one element. An empty
            // list gives false and a null list throws NullPointerException.
            default: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
        }
    }
}
