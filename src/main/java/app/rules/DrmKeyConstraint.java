/*
 * Checks a single boxed Integer or String against a rule chosen by kind, and implements two
 * further interfaces whose methods forward to other code. accepts is the only method that reads
 * kind, and kind is the only state the object holds.
 */
package app.rules;

import validation.ObjectCheck;
import values.Provider;
import com.yandex.mobile.ads.impl.fk;

import java.util.UUID;

public final class DrmKeyConstraint implements ObjectCheck, fk, com.yandex.mobile.ads.exo.drm.m_2.c_2 {
    public final int kind;

    public DrmKeyConstraint(int kind) {
        this.kind = kind;
    }

    // The unused static reads below load and initialize the owning classes.
    @Override
    public final boolean accepts(Object item) {
        switch (kind) {
            case 0:
                return ((Integer) item).intValue() >= 0;
            case 1: {
                String text = (String) item;
                Provider<Integer> provider = RangeRules.PROVIDER;
                cb.l_2.f(text, "it");
                return text.length() >= 1;
            }
            case 2: {
                int intValue = (Integer) item;
                Provider<Integer> provider = RangeRules.PROVIDER;
                return intValue >= 0;
            }
            case 3: {
                int intValue = (Integer) item;
                Provider<Integer> provider = RangeRules.PROVIDER;
                // The range is 1 to 100 inclusive, so 0 and 101 fail while 1 and 100 pass.
                return intValue > 0 && intValue <= 100;
            }
            case 4: {
                String text = (String) item;
                cb.l_2.f(text, "it");
                return text.length() >= 1;
            }
            case 6: {
                String text = (String) item;
                // The static field read here is declared with this class as its type.
                DrmKeyConstraint validator = InputValidator.VALIDATOR;
                cb.l_2.f(text, "it");
                return text.length() >= 1;
            }
            case 7: {
                String text = (String) item;
                PostalRule postal = PostalCode.POSTAL;
                cb.l_2.f(text, "it");
                return text.length() >= 1;
            }
            // Unlisted kinds, 5 among them, expect a String with at least one character.
            default: {
                String text = (String) item;
                cb.l_2.f(text, "it");
                return text.length() >= 1;
            }
        }
    }

    /**
     * Casts obj to f_2.a_2 and calls its a(). Any other type throws ClassCastException, and kind
     * plays no part.
     */
    @Override
    public final void accept(Object obj) {
        ((com.yandex.mobile.ads.exo.drm.f_2.a_2) obj).a();
    }

    /**
     * Passes the UUID straight to n_2.d and returns that result, whatever kind holds.
     */
    @Override
    public final com.yandex.mobile.ads.exo.drm.m_2 a(UUID uuid) {
        return com.yandex.mobile.ads.exo.drm.n_2.d(uuid);
    }
}
