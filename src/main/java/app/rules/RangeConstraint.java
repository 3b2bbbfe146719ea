/*
 * Validates a single boxed value or a list under a rule selected by the final kind. accepts
 * applies a unit-interval or non-negative Double test, a non-negative Integer test, or a non-empty
 * String test. isValid requires a non-empty list for every kind. A kind absent from a switch falls
 * to its default, which applies a non-empty rule in both methods, so a numeric kind passed to
 * isValid still checks only the list size.
 */
package app.rules;

import validation.ObjectCheck;
import validation.ListCheck;
import values.Provider;
import java.util.List;

public final class RangeConstraint implements ObjectCheck, ListCheck {
    /**
     * Fixed after construction and the only input used to select a branch.
     */
    public final int kind;

    public RangeConstraint(int kind) {
        this.kind = kind;
    }

    // The unused static reads below load and initialize the owning classes.
    @Override
    public final boolean accepts(Object item) {
        // Kinds listed only in isValid, such as 5 or 7, reach the default below and must be given
        // a String.
        switch (kind) {
            case 0: {
                double doubleValue = (Double) item;
                // 0.0 and 1.0 pass and 1.0001 fails; NaN fails because both comparisons are false.
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 2: {
                int intValue = (Integer) item;
                Provider<Integer> provider = ScoreRules.PROVIDER;
                return intValue >= 0;
            }
            case 3: {
                double doubleValue = (Double) item;
                Provider<Integer> provider = ScoreRules.PROVIDER;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 4: {
                double doubleValue = (Double) item;
                Provider<Integer> provider = ScoreRules.PROVIDER;
                // Only a lower bound applies: 0.0, -0.0 and 250.0 pass, -0.5 fails, positive
                // infinity passes and NaN fails.
                return doubleValue >= 0.0d;
            }
            case 6: {
                int intValue = (Integer) item;
                Companion companion = Item.COMPANION;
                // Zero passes and negative values fail. The argument must be an Integer; a Long or
                // Double throws ClassCastException.
                return intValue >= 0;
            }
            case 8: {
                double doubleValue = (Double) item;
                Companion companion = Item.COMPANION;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 9: {
                int intValue = (Integer) item;
                Companion companion = Item.COMPANION;
                return intValue >= 0;
            }
            case 12: {
                String text = (String) item;
                Companion companion = Category.COMPANION;
                cb.l_2.f(text, "it");
                // Only the character count matters, so a single space passes and an empty string
                // fails.
                return text.length() >= 1;
            }
            case 13: {
                int intValue = (Integer) item;
                Companion companion = Category.COMPANION;
                return intValue >= 0;
            }
            case 17: {
                double doubleValue = (Double) item;
                Companion companion = Category.COMPANION;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 18: {
                int intValue = (Integer) item;
                Companion companion = Category.COMPANION;
                return intValue >= 0;
            }
            case 21: {
                double doubleValue = (Double) item;
                Provider<Double> provider = Ratio.PROVIDER;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 23: {
                int intValue = (Integer) item;
                Provider<Integer> provider = Offset.PROVIDER;
                return intValue >= 0;
            }
            case 24: {
                int intValue = (Integer) item;
                Provider<Integer> provider = Margin.PROVIDER;
                return intValue >= 0;
            }
            // Unlisted kinds, such as 1, 10 or 20, arrive here and need a String with at least one
            // character.
            default: {
                String text = (String) item;
                Companion companion = Style.COMPANION;
                cb.l_2.f(text, "it");
                return text.length() >= 1;
            }
        }
    }

    @Override
    public final boolean isValid(List items) {
        // Every branch returns items.size() >= 1, so the answer is false only for an empty list.
        // The branches differ solely in the class they read before counting.
        switch (kind) {
            case 5: {
                Companion companion = Item.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 7: {
                Companion companion = Item.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 11: {
                Companion companion = Category.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 14: {
                Companion companion = Category.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 15: {
                Companion companion = Category.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 16: {
                Companion companion = Category.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 19: {
                Companion companion = Category.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 25: {
                Companion companion = Style.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 27: {
                Companion companion = Style.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 28: {
                Companion companion = Style.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            // Unlisted kinds also end here, including kinds that accepts handles such as 0 or 4,
            // and they get the same non-empty rule.
            default: {
                Companion companion = Style.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
        }
    }
}
