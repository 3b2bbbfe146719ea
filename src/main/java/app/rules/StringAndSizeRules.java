/*
 * Validates a list or a single value for one fixed kind stored by the constructor. isValid returns
 * list.size() >= 1 for every kind, and kind only picks which holder static is read first. accepts
 * casts o to an Integer or a String according to kind, then requires a non-negative number or a
 * non-empty string. Reading a holder's non-constant static initializes that class on first access,
 * so a call can trigger a static initializer. No state is kept besides kind.
 */
package app.rules;

import java.util.List;

// Validators picked by kind; each case first reads a static of the settings holder it belongs to.
public final class StringAndSizeRules implements aa.ListCheck, aa.ObjectCheck {

    public StringAndSizeRules(int kind) {
        this.kind = kind;
    }

    /**
     * Fixed at construction; it picks one branch in each method for the life of the instance.
     */
    public final int kind;

    @Override
    public final boolean isValid(List list) {
        int kind = this.kind;
        // This switch has no default, so any kind without a label, such as 5, leaves it and
        // continues below. Every labelled block returns, so nothing falls through between cases.
        switch(kind) {
            case 2: {
                final MixedRuleSet mixed = EntrySettings.entryRules;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 28: {
                final SettingGroup rule = GeneralSettings.GROUP;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 21: {
                final ListRule bound = TitleSettings.titleRule;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 1: {
                final CompositeRule composite = ListSettings.listRule;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 16: {
                final ListRule bound = TextSettings.textRule;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                final ListRule bound = TitleSettings.titleRule;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 0: {
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
        }
        // Reached only by unlabelled kinds; it reads the same GeneralSettings.GROUP as kind 28 and
        // gives the same non-empty-list result.
        SettingGroup rule = GeneralSettings.GROUP;
        cb.l_2.f(list, "it");
        return list.size() >= 1;
    }

    @Override
    public final boolean accepts(Object o) {
        {
            // Unlike the Integer default in the other rule classes, the default block here casts
            // to String. So an unlabelled kind such as 1 throws ClassCastException when given an
            // Integer, and a null Integer under an Integer kind throws NullPointerException on
            // unboxing.
            switch(this.kind) {
                case 26: {
                    final int intValue = (Integer)o;
                    final SettingGroup rule = GeneralSettings.GROUP;
                    return intValue >= 0;
                }
                case 5: {
                    final int intValue = (Integer)o;
                    final ba.Setting<Integer> bound = CountSettings.countSetting;
                    return intValue >= 0;
                }
                case 3: {
                    final int intValue = (Integer)o;
                    final ba.Setting<Integer> bound = CountSettings.countSetting;
                    return intValue >= 0;
                }
                case 7: {
                    final int intValue = (Integer)o;
                    final ba.Setting<Integer> bound = LimitSettings.limitSetting;
                    return intValue >= 0;
                }
                case 6: {
                    final int intValue = (Integer)o;
                    final ba.Setting<Integer> bound = LimitSettings.limitSetting;
                    return intValue >= 0;
                }
                case 9: {
                    final String it = (String)o;
                    final CompositeRule composite = NameSettings.nameRule;
                    cb.l_2.f(it, "it");
                    // A null name passes the cast and reaches cb.l_2.f; "" gives false and "a"
                    // gives true.
                    return it.length() >= 1;
                }
                case 14: {
                    final int intValue = (Integer)o;
                    // The static read here is typed as this same class; the value check is still
                    // only intValue >= 0.
                    final StringAndSizeRules rule2 = RuleSettings.sizeRules;
                    return intValue >= 0;
                }
                case 13: {
                    final int intValue = (Integer)o;
                    // o must be an Integer here even though the setting read is typed Double, so
                    // passing 2.5 throws ClassCastException, while 3 returns true.
                    final ba.Setting<Double> bound2 = ScaleSettings.scaleSetting;
                    return intValue >= 0;
                }
                case 12: {
                    final int intValue = (Integer)o;
                    final ba.Setting<Double> bound2 = ScaleSettings.scaleSetting;
                    return intValue >= 0;
                }
                case 11: {
                    final int intValue = (Integer)o;
                    final ba.Setting<Double> bound2 = RatioSettings.ratioSetting;
                    return intValue >= 0;
                }
                case 15: {
                    final int intValue = (Integer)o;
                    final ba.Setting<SettingValue> bound3 = ValueSettings.valueSetting;
                    return intValue >= 0;
                }
                default: {
                    // Unlabelled kinds treat o as a String: "" returns false and a one-character
                    // string returns true.
                    final String it2 = (String)o;
                    final SettingGroup rule3 = GeneralSettings.GROUP;
                    cb.l_2.f(it2, "it");
                    return it2.length() >= 1;
                }
                case 24: {
                    final String it3 = (String)o;
                    final MixedRuleSet mixed = TitleSettings.Captions.captionRules;
                    // A null caption reaches cb.l_2.f before length() is called.
                    cb.l_2.f(it3, "it");
                    return it3.length() >= 1;
                }
                case 25: {
                    final String it4 = (String)o;
                    final MixedRuleSet mixed2 = TitleSettings.Captions.captionRules;
                    cb.l_2.f(it4, "it");
                    return it4.length() >= 1;
                }
                case 20: {
                    final String it5 = (String)o;
                    final MixedRuleSet mixed3 = TextSettings.Labels.labelRules;
                    cb.l_2.f(it5, "it");
                    return it5.length() >= 1;
                }
                case 18: {
                    final String it6 = (String)o;
                    final MixedRuleSet mixed4 = TextSettings.Labels.labelRules;
                    cb.l_2.f(it6, "it");
                    return it6.length() >= 1;
                }
                case 23: {
                    final String it7 = (String)o;
                    final MixedRuleSet mixed5 = TitleSettings.Captions.captionRules;
                    cb.l_2.f(it7, "it");
                    return it7.length() >= 1;
                }
            }
        }
    }
}
