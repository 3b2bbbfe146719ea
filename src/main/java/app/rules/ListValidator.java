/*
 * Validates inputs according to a fixed kind code chosen at construction: isValid accepts any list
 * with at least one element, and checkValue casts its argument to Integer, Double or String by
 * kind and checks a range or non-emptiness. Every isValid branch returns the same size test, and
 * the branches differ only in which config static they read before it.
 */
package app.rules;

import app.settings.Setting;
import app.validation.ListCheck;
import app.validation.ObjectCheck;

import java.util.List;

public final class ListValidator implements ListCheck, ObjectCheck {

  // Selects which rule this instance applies; the unused reads load the owning config classes.
  public final int kind;

  @Override
  public final boolean isValid(List list) {
    // The result does not depend on kind: an empty list gives false and a one-element list gives
    // true.
    switch (kind) {
      case 0:
      case 2:
      case 5:
        cb.l_2.f(list, "it");
        return list.size() >= 1;
      case 6:
      case 7:
      case 8:
      case 9:
      case 11:
      case 12:
      case 14: {
        Config config = PrimaryConfig.config;
        cb.l_2.f(list, "it");
        return list.size() >= 1;
      }
      case 18:
      case 19:
      case 20:
      case 21: {
        Config config = SecondaryConfig.config;
        cb.l_2.f(list, "it");
        return list.size() >= 1;
      }
      case 23: {
        Setting<Double> setting = FractionConfig.fraction;
        cb.l_2.f(list, "it");
        return list.size() >= 1;
      }
      case 24: {
        Setting<Double> setting = RatioConfig.ratio;
        cb.l_2.f(list, "it");
        return list.size() >= 1;
      }
      // Kinds 25 and 26 share the default, as does any unlisted kind such as 1 or 99.
      case 25:
      case 26:
      default: {
        Config config = DefaultConfig.config;
        cb.l_2.f(list, "it");
        return list.size() >= 1;
      }
    }
  }

  @Override
  public final boolean checkValue(Object obj) {
    // The cast depends on kind, so passing the wrong boxed type throws ClassCastException, and a
    // null for the numeric kinds fails when it is unboxed.
    switch (kind) {
      case 1:
        return ((Integer) obj) >= 0;
      case 3: {
        double it = (Double) obj;
        // Both bounds are inclusive: 0.0 and 1.0 pass, while 1.01 and -0.1 fail; NaN fails because
        // every comparison with it is false.
        return (it >= 0.0d && it <= 1.0d);
      }
      case 4:
        return ((Integer) obj) >= 0;
      case 10: {
        int it = (Integer) obj;
        Config config = PrimaryConfig.config;
        return it >= 0;
      }
      case 13: {
        double it = (Double) obj;
        Config config = PrimaryConfig.config;
        return (it >= 0.0d && it <= 1.0d);
      }
      case 15: {
        int it = (Integer) obj;
        Config config = PrimaryConfig.config;
        return it >= 0;
      }
      case 16:
      case 17: {
        String it = (String) obj;
        Config config = SecondaryConfig.config;
        cb.l_2.f(it, "it");
        return it.length() >= 1;
      }
      case 28: {
        String it = (String) obj;
        Config config = DefaultConfig.config;
        cb.l_2.f(it, "it");
        return it.length() >= 1;
      }
      // Unlisted kinds, for example 0 or 2, land here and expect an Integer.
      default: {
        int it = (Integer) obj;
        Config config = DefaultConfig.config;
        return it >= 0;
      }
    }
  }

  public ListValidator(int kind) {
    this.kind = kind;
  }

}
