/*
 * Applies a rule chosen by kind to either one boxed value or a list. accepts tests for
 * non-negative Integers, 0-to-1 or positive Doubles, and non-empty Strings. isValid tests the size
 * of the list. Unlike the other constraint classes here, the default branch of accepts expects an
 * Integer, and one list rule needs at least two elements rather than one.
 */
package app.rules;

import validation.ListCheck;
import validation.ObjectCheck;
import values.Provider;
import java.util.List;

public final class NumericConstraint implements ListCheck, ObjectCheck {
    /**
     * Set once in the constructor and read by both switches; it is the only state the object
     * holds.
     */
    public final int kind;

    public NumericConstraint(int kind) {
        this.kind = kind;
    }

    // The unused static reads below load and initialize the owning classes.
    @Override
    public final boolean accepts(Object item) {
        // Any kind not listed here, including the list kinds 0, 1 and 3, reaches the default and
        // is cast to Integer, so a String or Double argument throws ClassCastException.
        switch (kind) {
            case 2:
                return ((Integer) item).intValue() >= 0;
            case 4: {
                double doubleValue = (Double) item;
                NumericConstraint validator = Frame.VALIDATOR;
                // Strictly greater than zero with no upper bound: 0.0 fails, while 1e-9 and 500.0
                // pass.
                return doubleValue > 0.0d;
            }
            case 7: {
                double doubleValue = (Double) item;
                Provider<Integer> provider = Range.PROVIDER;
                // Inclusive bounds: 0.0 and 1.0 pass, 1.01 fails, and NaN fails.
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 9: {
                int intValue = (Integer) item;
                Provider<Integer> provider = Range.PROVIDER;
                return intValue >= 0;
            }
            case 10: {
                double doubleValue = (Double) item;
                Provider<Integer> provider = ScoreRules.PROVIDER;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 11: {
                double doubleValue = (Double) item;
                Provider<Integer> provider = ScoreRules.PROVIDER;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 12: {
                int intValue = (Integer) item;
                Provider<Integer> provider = ScoreRules.PROVIDER;
                return intValue >= 0;
            }
            case 18: {
                String text = (String) item;
                Companion companion = Item.COMPANION;
                cb.l_2.f(text, "it");
                // A one-character string passes and an empty string fails.
                return text.length() >= 1;
            }
            case 21: {
                int intValue = (Integer) item;
                Companion companion = Category.COMPANION;
                return intValue >= 0;
            }
            case 26: {
                int intValue = (Integer) item;
                Companion companion = Category.COMPANION;
                return intValue >= 0;
            }
            case 28: {
                int intValue = (Integer) item;
                Provider<Double> provider = Scale.PROVIDER;
                return intValue >= 0;
            }
            default: {
                // Kinds such as 6, 8, 25 or 27 end here. Zero passes, any negative Integer fails,
                // and a null item throws NullPointerException when it is unboxed.
                int intValue = (Integer) item;
                Provider<Double> provider = Ratio.PROVIDER;
                return intValue >= 0;
            }
        }
    }

    @Override
    public final boolean isValid(List items) {
        // Every branch except kind 5 requires at least one element.
        switch (kind) {
            case 0:
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            case 1:
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            case 3:
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            case 5: {
                Bounds.Spec spec = Group.SPEC;
                cb.l_2.f(items, "it");
                // Needs two or more elements: a one-element list fails here, although it would
                // pass every other branch, and a two-element list passes.
                return items.size() >= 2;
            }
            case 13: {
                Companion companion = Item.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 14: {
                Companion companion = Item.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 15: {
                Companion companion = Item.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 16: {
                Companion companion = Item.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 17: {
                Companion companion = Item.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 19: {
                Companion companion = Category.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 20: {
                Companion companion = Category.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 22: {
                Companion companion = Category.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 23: {
                Companion companion = Category.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 24: {
                Companion companion = Category.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            // Unlisted kinds, such as 2 or 4, get the non-empty rule.
            default: {
                Companion companion = Category.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
        }
    }
}
