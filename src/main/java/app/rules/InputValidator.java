/*
 * Applies a rule chosen by an int kind, fixed at construction, to one value or to a list, and also
 * implements a release callback. Most kinds check for a non-negative Integer or a non-empty
 * String. Kind 11 accepts only Integers from 1 through 100, and unlisted kinds take the String
 * check.
 */
package app.rules;

import java.util.List;

import validation.ListCheck;
import validation.ObjectCheck;

public final class InputValidator implements ListCheck, ObjectCheck, com.yandex.mobile.ads.exo.drm.g_2.b_2 {
    /** Selects which rule this instance applies. */
    public final int kind;

    public InputValidator(int kind) {
        this.kind = kind;
    }

    @Override // validation.ObjectCheck
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 1:
                return ((Integer) obj).intValue() >= 0;
            case 2:
                return ((Integer) obj).intValue() >= 0;
            case 4: {
                String it = (String) obj;
                return it.length() >= 1;
            }
            case 5: {
                String it = (String) obj;
                return it.length() >= 1;
            }
            case 7: {
                int it = ((Integer) obj).intValue();
                return it >= 0;
            }
            case 9: {
                String it = (String) obj;
                return it.length() >= 1;
            }
            case 10: {
                int it = ((Integer) obj).intValue();
                return it >= 0;
            }
            // The lower bound is exclusive and the upper one inclusive, so 0 fails, 1 and 100
            // pass, and 101 fails.
            case 11: {
                int it = ((Integer) obj).intValue();
                return it > 0 && it <= 100;
            }
            case 12: {
                String it = (String) obj;
                return it.length() >= 1;
            }
            case 13: {
                String it = (String) obj;
                return it.length() >= 1;
            }
            case 15: {
                String it = (String) obj;
                return it.length() >= 1;
            }
            // Kinds without a case, such as 0, 3 or 6, must pass a String here, and an Integer
            // throws ClassCastException.
            default: {
                String it = (String) obj;
                return it.length() >= 1;
            }
        }
    }

    @Override // validation.ListCheck
    public final boolean isValid(List list) {
        return list.size() >= 1;
    }

    @Override // com.yandex.mobile.ads.exo.drm.g_2.b_2
    public final void release() {
        com.yandex.mobile.ads.exo.drm.y_2.a();
    }
}
