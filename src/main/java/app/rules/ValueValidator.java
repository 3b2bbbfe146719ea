/*
 * Validates inputs by a fixed kind code: isValid accepts any list with at least one element, and
 * checkValue casts by kind and checks a string for non-emptiness, an Integer for zero or more, or
 * a Double against the range from 0 to 1.
 */
package app.rules;

import app.settings.Setting;
import app.validation.ListCheck;
import app.validation.ObjectCheck;

import java.util.List;

public final class ValueValidator implements ObjectCheck, ListCheck {

  // Selects which rule this instance applies; the unused reads load the owning config classes.
  public final int kind;

  @Override
  public final boolean isValid(List list) {
    // The outcome is independent of kind: only a non-empty list passes.
    switch (kind) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 6:
        cb.l_2.f(list, "it");
        return list.size() >= 1;
      case 7:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13: {
        Config config = PrimaryConfig.config;
        cb.l_2.f(list, "it");
        return list.size() >= 1;
      }
      case 17:
      case 19:
      case 22: {
        Config config = SecondaryConfig.config;
        cb.l_2.f(list, "it");
        return list.size() >= 1;
      }
      case 25: {
        Setting<Double> setting = RatioConfig.ratio;
        cb.l_2.f(list, "it");
        return list.size() >= 1;
      }
      case 26:
      case 28:
      // Kinds 26 and 28 share the default, as do unlisted kinds such as 0, 5 or 8.
      default: {
        Config config = DefaultConfig.config;
        cb.l_2.f(list, "it");
        return list.size() >= 1;
      }
    }
  }

  @Override
  public final boolean checkValue(Object obj) {
    // The default branch casts to String, so unlisted kinds such as 0 given an Integer throw
    // ClassCastException.
    switch (kind) {
      case 8: {
        String it = (String) obj;
        Config config = PrimaryConfig.config;
        cb.l_2.f(it, "it");
        return it.length() >= 1;
      }
      case 14: {
        double it = (Double) obj;
        Config config = PrimaryConfig.config;
        // Both bounds are inclusive: 0.0 and 1.0 pass, while 1.5 fails.
        return (it >= 0.0d && it <= 1.0d);
      }
      case 15:
      case 16: {
        int it = (Integer) obj;
        Config config = PrimaryConfig.config;
        return it >= 0;
      }
      case 24: {
        double it = (Double) obj;
        Setting<Double> setting = RatioConfig.ratio;
        return (it >= 0.0d && it <= 1.0d);
      }
      default: {
        String it = (String) obj;
        Config config = DefaultConfig.config;
        cb.l_2.f(it, "it");
        return it.length() >= 1;
      }
    }
  }

  public ValueValidator(int kind) {
    this.kind = kind;
  }

}
