/*
 * Checks either one boxed value or a whole list against a rule chosen by the integer kind. accepts
 * tests a single Double, Integer or String against a range or a non-empty rule. isValid tests that
 * a list has at least one element. Both methods switch on the same final kind, which is set once
 * in the constructor, so an instance holds no other state and gives the same answer for the same
 * input.
 */
package app.rules;

import validation.ListCheck;
import validation.ObjectCheck;
import java.util.List;

public final class DoubleConstraint implements ListCheck, ObjectCheck {
    /**
     * Selects the branch in both accepts and isValid. A value listed in neither switch falls to
     * each default, so kind 7 means a non-empty String in accepts and a non-empty list in isValid.
     */
    public final int kind;

    public DoubleConstraint(int kind) {
        this.kind = kind;
    }

    // The unused static reads below load and initialize the owning classes.
    @Override
    public final boolean accepts(Object item) {
        // The item must be boxed as the chosen branch casts it: a Double branch given an Integer
        // throws ClassCastException, and a null item throws NullPointerException when it is
        // unboxed.
        switch (kind) {
            case 3: {
                double doubleValue = (Double) item;
                // Both bounds are inclusive, so 0.0 and 1.0 pass while 1.0001 and -0.1 fail. NaN
                // fails because every comparison with it is false.
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 4:
                return ((Integer) item).intValue() >= 0;
            case 6: {
                double doubleValue = (Double) item;
                Companion companion = Shape.COMPANION;
                // Strictly positive: 0.0 and -0.0 fail because neither is greater than 0.0, while
                // 0.0001 passes.
                return doubleValue > 0.0d;
            }
            case 9: {
                double doubleValue = (Double) item;
                Companion companion = Shape.COMPANION;
                return doubleValue > 0.0d;
            }
            case 12: {
                double doubleValue = (Double) item;
                Companion companion = Tag.COMPANION;
                return doubleValue > 0.0d;
            }
            case 13: {
                double doubleValue = (Double) item;
                Companion companion = Tag.COMPANION;
                return doubleValue > 0.0d;
            }
            case 14: {
                String text = (String) item;
                Companion companion = Tag.COMPANION;
                cb.l_2.f(text, "it");
                // Only the length is checked, so a single space passes and an empty string fails.
                return text.length() >= 1;
            }
            case 18: {
                double doubleValue = (Double) item;
                Companion companion = Tag.COMPANION;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 22: {
                int intValue = (Integer) item;
                Companion companion = Grid.COMPANION;
                return intValue >= 0;
            }
            default: {
                // Every kind not listed above lands here and must be given a String; an unlisted
                // kind given a number throws ClassCastException at this cast.
                String text = (String) item;
                Companion companion = Label.COMPANION;
                cb.l_2.f(text, "it");
                return text.length() >= 1;
            }
        }
    }

    @Override
    public final boolean isValid(List items) {
        // Every branch, default included, returns items.size() >= 1, so the result depends only on
        // whether the list has elements: an empty list gives false and a one-element list gives
        // true. kind only changes which class is read before counting, and a null list never
        // yields true.
        switch (kind) {
            case 0:
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            case 1:
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            case 2:
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            case 5:
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            case 8: {
                Companion companion = Shape.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 10: {
                Companion companion = Shape.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 11: {
                Companion companion = Shape.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 15: {
                Companion companion = Tag.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 16: {
                Companion companion = Tag.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 17: {
                Companion companion = Tag.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 19: {
                Companion companion = Tag.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 20: {
                Companion companion = Tag.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 25: {
                Companion companion = Grid.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 26: {
                Companion companion = Grid.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            default: {
                Companion companion = Grid.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
        }
    }
}
