/*
 * Validates either a list or a single boxed value under a rule chosen by the final kind field.
 * isValid requires a non-empty list for every kind. accepts applies a non-negative Integer test, a
 * 0-to-1 Double test or a non-empty String test, depending on kind. The two switches list
 * different kind values, and anything unlisted falls to each default. A kind listed only in
 * isValid, such as 1, therefore reaches the default of accepts and is treated as a String.
 */
package app.rules;

import validation.ListCheck;
import validation.ObjectCheck;
import limits.Limit;
import values.Provider;
import java.util.List;

public final class MixedConstraint implements ObjectCheck, ListCheck {
    /**
     * Fixed at construction and the only state the object holds, so a result depends only on kind
     * and the argument.
     */
    public final int kind;

    public MixedConstraint(int kind) {
        this.kind = kind;
    }

    // The unused static reads below load and initialize the owning classes.
    @Override
    public final boolean isValid(List items) {
        // Every branch, default included, returns items.size() >= 1; the branches differ only in
        // the class they read first. An empty list gives false, and a list holding a single null
        // element gives true, because only the size is counted.
        switch (kind) {
            case 1:
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            case 2: {
                Companion companion = Section.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 4: {
                Companion companion = Section.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 6: {
                Companion companion = Section.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 7: {
                Companion companion = Section.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 8: {
                Companion companion = Section.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 11: {
                Companion companion = Section.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 18: {
                Companion companion = Panel.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 19: {
                Companion companion = Panel.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 20: {
                Companion companion = Panel.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 21: {
                Companion companion = Panel.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 22: {
                Companion companion = Layout.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 24: {
                Companion companion = Layout.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 25: {
                Companion companion = Layout.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            case 26: {
                Companion companion = Layout.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
            default: {
                Companion companion = Layout.COMPANION;
                cb.l_2.f(items, "it");
                return items.size() >= 1;
            }
        }
    }

    @Override
    public final boolean accepts(Object item) {
        // The cast follows the branch, not the runtime type of the argument: kind 5 given a Double
        // throws ClassCastException instead of returning false.
        switch (kind) {
            case 3: {
                String text = (String) item;
                Companion companion = Section.COMPANION;
                cb.l_2.f(text, "it");
                return text.length() >= 1;
            }
            case 5: {
                int intValue = (Integer) item;
                Companion companion = Section.COMPANION;
                // Zero is allowed, while -1 and Integer.MIN_VALUE fail.
                return intValue >= 0;
            }
            case 9: {
                double doubleValue = (Double) item;
                Companion companion = Section.COMPANION;
                // Inclusive unit range: 0.0 and 1.0 pass, 1.5 fails, and NaN fails both
                // comparisons.
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 10: {
                int intValue = (Integer) item;
                Companion companion = Section.COMPANION;
                return intValue >= 0;
            }
            case 13: {
                int intValue = (Integer) item;
                // This branch reads a Limit rather than a companion, but its test is the same
                // non-negative Integer check.
                Limit limit = Spacing.LIMIT;
                return intValue >= 0;
            }
            case 14: {
                int intValue = (Integer) item;
                // Kinds 14, 15 and 16 read the same static field, which is declared with this
                // class as its type, and apply the same non-negative test, so all three accept
                // identical inputs.
                MixedConstraint validator = Block.VALIDATOR;
                return intValue >= 0;
            }
            case 15: {
                int intValue = (Integer) item;
                MixedConstraint validator = Block.VALIDATOR;
                return intValue >= 0;
            }
            case 16: {
                int intValue = (Integer) item;
                MixedConstraint validator = Block.VALIDATOR;
                return intValue >= 0;
            }
            case 17: {
                int intValue = (Integer) item;
                Companion companion = Panel.COMPANION;
                return intValue >= 0;
            }
            case 23: {
                int intValue = (Integer) item;
                Companion companion = Layout.COMPANION;
                return intValue >= 0;
            }
            case 27: {
                int intValue = (Integer) item;
                Companion companion = Layout.COMPANION;
                return intValue >= 0;
            }
            // Every kind not listed, such as 0, 1 or 12, expects a String with at least one
            // character; an empty string fails, and a number throws ClassCastException.
            default: {
                String text = (String) item;
                Provider<Mode> provider = Entry.PROVIDER;
                cb.l_2.f(text, "it");
                return text.length() >= 1;
            }
        }
    }
}
