/*
 * Validates a list or a single value for one fixed kind: the constructor stores kind, and isValid
 * and accepts switch on it. Each isValid branch returns list.size() >= 1 whatever the kind, so
 * kind only chooses which of the range, display, fraction or extra settings holders is touched
 * first. In accepts, kind also fixes whether o is treated as an Integer, a Double or a String and
 * which bound applies. Touching a holder's non-constant static initializes that class on first
 * use. No state is kept besides kind.
 */
package app.rules;

import java.util.List;

// Validators picked by kind; each case first reads a static of the settings holder it belongs to.
public final class RangeRules implements aa.ListCheck, aa.ObjectCheck {

    public RangeRules(int kind) {
        this.kind = kind;
    }

    /**
     * Fixed at construction; kinds without a label fall to the default block of each switch.
     */
    public final int kind;

    @Override
    public final boolean isValid(List list) {
        int kind = this.kind;
        // Default sits mid-switch but is chosen only when no label matches, so kind 1 lands there,
        // touches ExtraSettings.GROUP and still returns true for any non-empty list. Every block
        // returns, so there is no fall-through.
        switch(kind) {
            case 9: {
                final SettingGroup rule = RangeSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 24: {
                final SettingGroup rule2 = DisplaySettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 10: {
                final SettingGroup rule3 = RangeSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 20: {
                final SettingGroup rule4 = DisplaySettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 16: {
                final SettingGroup rule5 = FractionSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            default: {
                final SettingGroup group = ExtraSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 25: {
                final SettingGroup rule6 = DisplaySettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 8: {
                final SettingGroup rule7 = RangeSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 11: {
                final SettingGroup rule8 = RangeSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 27: {
                final SettingGroup rule9 = DisplaySettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 0: {
                // This is the one isValid branch that touches no settings holder; a null list
                // reaches cb.l_2.f before size() is called.
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 26: {
                final SettingGroup rule10 = DisplaySettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
        }
    }

    @Override
    public final boolean accepts(Object o) {
        {
            // The cast in each branch fixes the type expected for that kind: a wrong boxed type
            // throws ClassCastException and a null Integer or Double throws NullPointerException
            // on unboxing.
            switch(kind) {
                case 23: {
                    final int intValue = (Integer)o;
                    final SettingGroup rule = DisplaySettings.GROUP;
                    return intValue >= 0;
                }
                case 21: {
                    final String it = (String)o;
                    final SettingGroup rule2 = DisplaySettings.GROUP;
                    cb.l_2.f(it, "it");
                    // A null string reaches cb.l_2.f first; "" returns false and "x" returns true.
                    return it.length() >= 1;
                }
                case 22: {
                    final String it2 = (String)o;
                    final SettingGroup rule3 = DisplaySettings.GROUP;
                    cb.l_2.f(it2, "it");
                    return it2.length() >= 1;
                }
                case 6: {
                    final int intValue = (Integer)o;
                    final SettingGroup rule4 = RangeSettings.GROUP;
                    return intValue >= 0;
                }
                case 7: {
                    final double doubleValue = (Double)o;
                    final SettingGroup rule5 = RangeSettings.GROUP;
                    // Inclusive range check: 0.0 and 1.0 pass, 1.01 fails, and NaN fails because
                    // both comparisons are false.
                    return doubleValue >= 0.0 && doubleValue <= 1.0;
                }
                default: {
                    // Used for kinds with no label, such as 1 or 3; o must then be an Integer, and
                    // -1 gives false while 0 gives true.
                    final int intValue2 = (Integer)o;
                    final SettingGroup rule6 = DisplaySettings.GROUP;
                    return intValue2 >= 0;
                }
                case 17: {
                    final double doubleValue2 = (Double)o;
                    final SettingGroup rule7 = FractionSettings.GROUP;
                    return doubleValue2 >= 0.0 && doubleValue2 <= 1.0;
                }
                case 18: {
                    final int intValue3 = (Integer)o;
                    final SettingGroup rule8 = FractionSettings.GROUP;
                    return intValue3 >= 0;
                }
                case 15: {
                    final int intValue4 = (Integer)o;
                    final SettingGroup rule9 = FractionSettings.GROUP;
                    return intValue4 >= 0;
                }
                case 13: {
                    final int intValue5 = (Integer)o;
                    final SettingGroup rule10 = RangeSettings.GROUP;
                    return intValue5 >= 0;
                }
                case 2: {
                    // This is the one accepts branch that touches no settings holder.
                    return (Integer)o >= 0;
                }
                case 4: {
                    final int intValue6 = (Integer)o;
                    final SettingGroup rule11 = RangeSettings.GROUP;
                    return intValue6 >= 0;
                }
                case 5: {
                    final String it3 = (String)o;
                    final SettingGroup rule12 = RangeSettings.GROUP;
                    cb.l_2.f(it3, "it");
                    return it3.length() >= 1;
                }
                case 12: {
                    final int intValue7 = (Integer)o;
                    final SettingGroup rule13 = RangeSettings.GROUP;
                    return intValue7 >= 0;
                }
            }
        }
    }
}
