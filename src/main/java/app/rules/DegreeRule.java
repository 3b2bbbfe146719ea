/*
 * Keeps one final rule id and branches on it in two checks. test expects a String, Integer or
 * Double depending on the id and applies a non-empty, sign or range test, and isValid applies a
 * minimum-size test to a list. The two switches cover different ids: 23, 22, 21, 19, 17, 14, 6, 5,
 * 4 and 3 in isValid need one element, and every other id, including ones that have their own case
 * in test, needs two. A value of the wrong type for the chosen case throws ClassCastException, and
 * a null value throws NullPointerException.
 */
package app.rules;

import java.util.List;

public final class DegreeRule implements aa.ObjectCheck, aa.ListCheck
{
    // Selects which check test and isValid apply.
    public final int ruleId;
    
    /**
     * The id is stored as given, with no range check. Ids missing from a switch use that switch's
     * default branch.
     */
    public DegreeRule(final int ruleId) {
        this.ruleId = ruleId;
    }
    
    @Override
    public final boolean test(final Object o) {
        final int ruleId = this.ruleId;
        final boolean b = false;
        switch (ruleId) {
            // Ids 27 and 12 require a strictly positive Double. For example 0.0 gives false and
            // 0.5 gives true. NaN fails the comparison and gives false.
            case 27: {
                final double d = (Double)o;
                boolean b2 = false;
                if (d > 0.0) {
                    b2 = true;
                }
                return b2;
            }
            // Ids 25, 24, 20, 16, 8, 7 and 2 accept any non-negative Integer, so 0 passes.
            case 25: {
                final int i = (Integer)o;
                boolean b3 = false;
                if (i >= 0) {
                    b3 = true;
                }
                return b3;
            }
            case 24: {
                final int j = (Integer)o;
                boolean b4 = false;
                if (j >= 0) {
                    b4 = true;
                }
                return b4;
            }
            case 20: {
                final int k = (Integer)o;
                boolean b8 = false;
                if (k >= 0) {
                    b8 = true;
                }
                return b8;
            }
            // Ids 18 and 15 and the default branch accept a Double from 0.0 through 1.0, both ends
            // included.
            case 18: {
                final double d3 = (Double)o;
                boolean b10 = false;
                if (d3 >= 0.0) {
                    b10 = false;
                    if (d3 <= 1.0) {
                        b10 = true;
                    }
                }
                return b10;
            }
            case 16: {
                final int l = (Integer)o;
                boolean b12 = false;
                if (l >= 0) {
                    b12 = true;
                }
                return b12;
            }
            case 15: {
                final double d4 = (Double)o;
                boolean b13 = false;
                if (d4 >= 0.0) {
                    b13 = false;
                    if (d4 <= 1.0) {
                        b13 = true;
                    }
                }
                return b13;
            }
            case 12: {
                final double d5 = (Double)o;
                boolean b15 = false;
                if (d5 > 0.0) {
                    b15 = true;
                }
                return b15;
            }
            // Ids 10 and 9 accept an Integer from 0 through 360, both ends included. For example
            // 360 gives true, and 361 or -1 give false. The && stops early when the first
            // comparison fails.
            case 10: {
                final int n = (Integer)o;
                boolean b16 = false;
                if (n >= 0 && n <= 360) {
                    b16 = true;
                }
                return b16;
            }
            case 9: {
                final int n2 = (Integer)o;
                boolean b17 = false;
                if (n2 >= 0 && n2 <= 360) {
                    b17 = true;
                }
                return b17;
            }
            case 8: {
                final int n3 = (Integer)o;
                boolean b18 = false;
                if (n3 >= 0) {
                    b18 = true;
                }
                return b18;
            }
            case 7: {
                final int n4 = (Integer)o;
                boolean b19 = false;
                if (n4 >= 0) {
                    b19 = true;
                }
                return b19;
            }
            case 2: {
                final int n5 = (Integer)o;
                boolean b20 = false;
                if (n5 >= 0) {
                    b20 = true;
                }
                return b20;
            }
            // Id 1 is strict, unlike the non-negative cases above. For example 0 gives false and 1
            // gives true.
            case 1: {
                final int n6 = (Integer)o;
                boolean b21 = false;
                if (n6 > 0) {
                    b21 = true;
                }
                return b21;
            }
            // Id 0 is the only case here that casts to String. Passing a number for this id throws
            // ClassCastException.
            case 0: {
                final String str = (String)o;
                boolean b5 = false;
                if (str.length() >= 1) {
                    b5 = true;
                }
                return b5;
            }
            // Any id not listed above, for example 26, expects a Double in 0.0 to 1.0. Passing a
            // String or Integer throws ClassCastException at the cast.
            default: {
                final double d6 = (Double)o;
                boolean b22 = b;
                if (d6 >= 0.0) {
                    b22 = false;
                    if (d6 <= 1.0) {
                        b22 = true;
                    }
                }
                return b22;
            }
        }
    }
    
    /**
     * Copies the id into a local and returns from each case, so b is set at most once per call and
     * starts false.
     */
    @Override
    public final boolean isValid(final List list) {
        final int ruleId = this.ruleId;
        boolean b = false;
        switch (ruleId) {
            // Each listed id in this switch needs only one element. For example a list of size 1
            // gives true and an empty list gives false.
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
            case 21: {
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
            case 17: {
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
            // Ids without a case in this switch, such as 0, 1, 2, 27 or 10, need two or more
            // elements. For example a list of size 1 gives false and size 2 gives true. A null
            // list throws NullPointerException at size().
            default: {
                if (list.size() >= 2) {
                    b = true;
                }
                return b;
            }
        }
    }
}
