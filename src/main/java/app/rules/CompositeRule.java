/*
 * Holds one integer rule id fixed at construction and uses it to pick a predicate in each of two
 * checks. test casts a single value to String, Integer or Double and checks its length, sign or
 * range, and isValid checks a list's size. Both methods read only the final id, so an instance has
 * no mutable state and the same input always gives the same answer. The id decides the runtime
 * type test expects: a value of another type throws ClassCastException at the cast, and a null
 * value throws NullPointerException at the unboxing or length call.
 */
package app.rules;

import java.util.List;

public final class CompositeRule implements aa.ObjectCheck, aa.ListCheck
{
    // Selects which check test and isValid apply.
    public final int ruleId;
    
    /**
     * Any int is accepted with no range check. An id with no matching case in a switch takes that
     * switch's default branch, so an id such as 99 still yields a working rule.
     */
    public CompositeRule(final int ruleId) {
        this.ruleId = ruleId;
    }
    
    /**
     * Copies the id into a local and switches on it. Each case casts the argument and returns at
     * once, so no branch falls through into the next.
     */
    @Override
    public final boolean test(final Object o) {
        final int ruleId = this.ruleId;
        final boolean b = false;
        switch (ruleId) {
            // Ids 27, 17, 7 and the default branch all apply the same check, a non-empty String.
            // For example "" gives false and "a" gives true.
            case 27: {
                final String str = (String)o;
                boolean b2 = false;
                if (str.length() >= 1) {
                    b2 = true;
                }
                return b2;
            }
            // Ids 24, 22, 21, 16, 15, 14, 12 and 1 all accept any non-negative Integer. For
            // example 0 gives true and -1 gives false.
            case 24: {
                final int i = (Integer)o;
                boolean b3 = false;
                if (i >= 0) {
                    b3 = true;
                }
                return b3;
            }
            case 22: {
                final int j = (Integer)o;
                boolean b4 = false;
                if (j >= 0) {
                    b4 = true;
                }
                return b4;
            }
            case 21: {
                final int n = (Integer)o;
                boolean b5 = false;
                if (n >= 0) {
                    b5 = true;
                }
                return b5;
            }
            // Ids 20, 18 and 0 accept a Double in the closed range 0.0 to 1.0, with both ends
            // included. For example 1.0 gives true and 1.0001 gives false. NaN fails the first
            // comparison, so it gives false.
            case 20: {
                final double d = (Double)o;
                boolean b6 = false;
                if (d >= 0.0) {
                    // Setting false again leaves the result unchanged. Only the upper-bound test
                    // that follows can make it true.
                    b6 = false;
                    if (d <= 1.0) {
                        b6 = true;
                    }
                }
                return b6;
            }
            case 18: {
                final double d2 = (Double)o;
                boolean b7 = false;
                if (d2 >= 0.0) {
                    b7 = false;
                    if (d2 <= 1.0) {
                        b7 = true;
                    }
                }
                return b7;
            }
            case 17: {
                final String str2 = (String)o;
                boolean b8 = false;
                if (str2.length() >= 1) {
                    b8 = true;
                }
                return b8;
            }
            case 16: {
                final int n2 = (Integer)o;
                boolean b9 = false;
                if (n2 >= 0) {
                    b9 = true;
                }
                return b9;
            }
            case 15: {
                final int n3 = (Integer)o;
                boolean b10 = false;
                if (n3 >= 0) {
                    b10 = true;
                }
                return b10;
            }
            case 14: {
                final int n4 = (Integer)o;
                boolean b11 = false;
                if (n4 >= 0) {
                    b11 = true;
                }
                return b11;
            }
            case 12: {
                final int n5 = (Integer)o;
                boolean b12 = false;
                if (n5 >= 0) {
                    b12 = true;
                }
                return b12;
            }
            case 7: {
                final String str3 = (String)o;
                boolean b13 = false;
                if (str3.length() >= 1) {
                    b13 = true;
                }
                return b13;
            }
            case 1: {
                final int n6 = (Integer)o;
                boolean b14 = false;
                if (n6 >= 0) {
                    b14 = true;
                }
                return b14;
            }
            case 0: {
                final double d3 = (Double)o;
                boolean b15 = false;
                if (d3 >= 0.0) {
                    b15 = false;
                    if (d3 <= 1.0) {
                        b15 = true;
                    }
                }
                return b15;
            }
            // Reached by every id not listed above, including negative ones. The argument must
            // then be a String. b is the constant false, so b16 starts false like the other
            // branches.
            default: {
                final String str4 = (String)o;
                boolean b16 = b;
                if (str4.length() >= 1) {
                    b16 = true;
                }
                return b16;
            }
        }
    }
    
    /**
     * Every branch, the default included, returns true exactly when the list holds at least one
     * element, so here the result does not depend on the id. An empty list gives false, and a null
     * list throws NullPointerException at size().
     */
    @Override
    public final boolean isValid(final List list) {
        final int ruleId = this.ruleId;
        boolean b = false;
        switch (ruleId) {
            case 25: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 10: {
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
            case 6: {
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
            case 2: {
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
