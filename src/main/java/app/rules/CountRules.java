/*
 * Checks a list or a single value against the rule for one fixed kind: the constructor stores
 * kind, and isValid and accepts each switch on it to pick a branch. Every isValid branch returns
 * true only for a list with at least one element, so there kind changes only which settings static
 * gets touched. In accepts, kind also decides what type the Object is cast to and which bound it
 * must meet. Reading a non-constant static field initializes its class on first access, so a check
 * can run that holder's static initializer. The instance keeps no state besides kind.
 */
package app.rules;

import java.util.List;

// Validators picked by kind; each case first reads a static of the settings holder it belongs to.
public final class CountRules implements aa.ObjectCheck, aa.ListCheck {

    public CountRules(int kind) {
        this.kind = kind;
    }

    /**
     * Set once in the constructor, so an instance takes the same branch on every call; a value
     * with no case label goes to the default block of each switch.
     */
    public final int kind;

    @Override
    public final boolean isValid(List list) {
        int kind = this.kind;
        // Label order does not affect matching: Java takes default only when kind matches no case
        // label, even with default placed mid-switch, and every block returns, so nothing falls
        // through. Kinds 10 and 3 both end in list.size() >= 1, but kind 3 goes through default
        // and touches CounterSettings.Rules rather than CounterSettings.GROUP.
        switch(kind) {
            case 10: {
                final SettingGroup rule2 = CounterSettings.GROUP;
                // A null list is handed to cb.l_2.f before size() is called on it; an empty list
                // then yields false and a one-element list true.
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 8: {
                final SettingGroup rule3 = CounterSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            default: {
                final CountRuleSet count = CounterSettings.Rules.countRules;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 12: {
                final SettingGroup rule4 = CounterSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 13: {
                final SettingGroup rule5 = CounterSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 14: {
                final SettingGroup rule6 = CounterSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 18: {
                final CountRuleSet count2 = CounterSettings.Rules.countRules;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 17: {
                final SettingGroup rule7 = CounterSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 4: {
                final SettingGroup rule8 = CounterSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
        }
    }

    @Override
    public final boolean accepts(Object o) {
        {
            // Each branch casts o to the type its kind expects. A value of another boxed type
            // throws ClassCastException, and a null cast to Integer or Double throws
            // NullPointerException when unboxed, so callers must pass the type that matches the
            // kind.
            switch(this.kind) {
                case 28: {
                    // A null String passes the cast and reaches cb.l_2.f; an empty string returns
                    // false and "a" returns true.
                    final String it = (String)o;
                    final ba.Setting<Integer> bound = HeightSettings.heightSetting;
                    cb.l_2.f(it, "it");
                    return it.length() >= 1;
                }
                case 26: {
                    final int intValue = (Integer)o;
                    final ba.Setting<Integer> bound2 = WidthSettings.widthSetting;
                    return intValue >= 0;
                }
                case 25: {
                    final int intValue2 = (Integer)o;
                    final ba.Setting<Integer> bound3 = SizeSettings.sizeSetting;
                    return intValue2 >= 0;
                }
                case 20: {
                    final int intValue3 = (Integer)o;
                    final ValueSettings rule = CounterSettings.Values.valueSettings;
                    return intValue3 >= 0;
                }
                case 7: {
                    final int intValue4 = (Integer)o;
                    final SettingGroup rule2 = CounterSettings.GROUP;
                    return intValue4 >= 0;
                }
                case 5: {
                    final int intValue5 = (Integer)o;
                    final SettingGroup rule3 = CounterSettings.GROUP;
                    return intValue5 >= 0;
                }
                case 22: {
                    final int intValue6 = (Integer)o;
                    final ba.Setting<SettingValue> bound4 = CounterSettings.Steps.stepSetting;
                    // Zero is rejected only in this branch: 0 gives false and 1 gives true, while
                    // kinds 21, 23 and 24 read the same step setting and accept 0.
                    return intValue6 > 0;
                }
                case 16: {
                    final int intValue7 = (Integer)o;
                    final SettingGroup rule4 = CounterSettings.GROUP;
                    return intValue7 >= 0;
                }
                case 6: {
                    final String it2 = (String)o;
                    final SettingGroup rule5 = CounterSettings.GROUP;
                    cb.l_2.f(it2, "it");
                    return it2.length() >= 1;
                }
                case 11: {
                    final int intValue8 = (Integer)o;
                    final SettingGroup rule6 = CounterSettings.GROUP;
                    return intValue8 >= 0;
                }
                case 24: {
                    final int intValue9 = (Integer)o;
                    final ba.Setting<SettingValue> bound5 = CounterSettings.Steps.stepSetting;
                    return intValue9 >= 0;
                }
                case 15: {
                    final double doubleValue = (Double)o;
                    final SettingGroup rule7 = CounterSettings.GROUP;
                    // Inclusive unit interval: 0.0 and 1.0 pass, 1.5 and -0.1 fail, and NaN fails
                    // because every comparison with NaN is false.
                    return doubleValue >= 0.0 && doubleValue <= 1.0;
                }
                case 9: {
                    final int intValue10 = (Integer)o;
                    final SettingGroup rule8 = CounterSettings.GROUP;
                    return intValue10 >= 0;
                }
                case 23: {
                    final int intValue11 = (Integer)o;
                    final ba.Setting<SettingValue> bound6 = CounterSettings.Steps.stepSetting;
                    return intValue11 >= 0;
                }
                case 21: {
                    final int intValue12 = (Integer)o;
                    final ba.Setting<SettingValue> bound7 = CounterSettings.Steps.stepSetting;
                    return intValue12 >= 0;
                }
                case 27: {
                    final String it3 = (String)o;
                    final ba.Setting<Integer> bound8 = WidthSettings.widthSetting;
                    cb.l_2.f(it3, "it");
                    return it3.length() >= 1;
                }
                case 2: {
                    final int intValue13 = (Integer)o;
                    final ba.Setting<SettingValue> bound9 = LevelSettings.Levels.levelSetting;
                    return intValue13 >= 0;
                }
                // Kinds with no label here, such as 1 or 3, land in this block and must pass an
                // Integer; a String under such a kind throws ClassCastException.
                default: {
                    final int intValue14 = (Integer)o;
                    final ba.Setting<Integer> bound10 = HeightSettings.heightSetting;
                    return intValue14 >= 0;
                }
                case 0: {
                    // This is the one accepts branch that touches no settings holder, so it runs
                    // no static initializer.
                    return (Integer)o >= 0;
                }
            }
        }
    }
}
