/*
 * Packs many unrelated callbacks into one class, and each method switches on the final kind to
 * pick its behaviour: list and value validators, an AdMob paid-event listener that forwards
 * revenue to YandexMetrica, a device-type classifier, bundle and media-extractor factories, and an
 * enable handler that starts SDK components. The methods accept, e and invoke ignore kind
 * entirely. The class keeps no mutable state of its own; shared state lives in static fields of
 * other classes, such as the AtomicBoolean and class lock that guard the one-time start-up in the
 * default branch of g.
 */
package app.rules;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import ads.AdManager;
import app.settings.Setting;
import app.validation.ListCheck;
import app.validation.ObjectCheck;
import app.validation.Property;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.az;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.h.ad;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.yandex.metrica.AdRevenue;
import com.yandex.metrica.AdType;
import com.yandex.metrica.YandexMetrica;

import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ModeDelegate implements ObjectCheck, ListCheck, com.applovin.exoplayer2.l.p_2.b_2,
        com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.e.l_2,
        com.applovin.exoplayer2.g.e.g_2.a_2, com.facebook.internal.e_2.a_2, n6.f_2.a_2, OnPaidEventListener {

    // Selects which behaviour every callback of this instance runs; the unused reads below load the owning classes.
    public final int kind;

    @Override
    public boolean isValid(List list) {
        // Every branch ends in the same size test, so only a non-empty list passes whatever the
        // kind is; the branches differ only in which static they read first.
        switch (kind) {
            case 13: {
                ModeDelegate validator = ActivityUtils.Validators.validator;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 15: {
                Setting<Integer> setting = SizeConfig.size;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 17: {
                Setting<Integer> setting = LimitConfig.limit;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 18:
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            case 26: {
                ModeDelegate delegate = ListDelegateConfig.delegate;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            case 27: {
                Config config = MainConfig.config;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
            // Kind 0 and any other unlisted kind arrive here and behave exactly like kind 27.
            default: {
                Config config = MainConfig.config;
                cb.l_2.f(list, "it");
                return list.size() >= 1;
            }
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Kind 28 reports the revenue as a banner, taking its ad unit id from
        // AdManager.admobBanner; every other kind reports it as an MREC, using
        // AdManager.admobMrec.
        switch (kind) {
            case 28: {
                cb.l_2.f(adValue, "adValue");
                // The amount stays in micros and goes to AdRevenue.newBuilder unchanged, so a
                // value of 1500 micros is reported as 1500 micros, not converted to whole currency
                // units.
                long valueMicros = adValue.getValueMicros();
                String currencyCode = adValue.getCurrencyCode();
                cb.l_2.e(currencyCode, "adValue.currencyCode");
                BaseAdView banner = AdManager.admobBanner;
                // When the static banner field is null, the report still goes out, with a null ad
                // unit id.
                String adUnitId = banner != null ? banner.getAdUnitId() : null;
                // Currency.getInstance throws IllegalArgumentException for a code it does not
                // recognise as an ISO 4217 currency, and then no revenue is reported for that
                // event.
                YandexMetrica.reportAdRevenue(AdRevenue.newBuilder(valueMicros, Currency.getInstance(currencyCode))
                        .withAdNetwork("Admob").withAdType(AdType.BANNER).withAdUnitId(adUnitId).build());
                return;
            }
            default: {
                cb.l_2.f(adValue, "adValue");
                long valueMicros = adValue.getValueMicros();
                String currencyCode = adValue.getCurrencyCode();
                cb.l_2.e(currencyCode, "adValue.currencyCode");
                BaseAdView mrec = AdManager.admobMrec;
                String adUnitId = mrec != null ? mrec.getAdUnitId() : null;
                YandexMetrica.reportAdRevenue(AdRevenue.newBuilder(valueMicros, Currency.getInstance(currencyCode))
                        .withAdNetwork("Admob").withAdType(AdType.MREC).withAdUnitId(adUnitId).build());
                return;
            }
        }
    }

    /**
     * Ignores kind; an argument of any other type throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
    }

    /**
     * Classifies the device from package-manager system features and ignores kind. The checks run
     * in a fixed order, so a device that reports both the television and watch features gets "tv".
     * An empty string is returned when no feature matches.
     */
    @Override
    public String e(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        // Automotive is checked only from API 23 and embedded only from API 26, so an automotive
        // device on API 22 falls through to the empty string.
        if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // The five arguments pass through unchanged; kind 10 uses one helper and every other kind
        // uses the other.
        switch (kind) {
            case 10:
                return com.applovin.exoplayer2.e.f.d_2.f(majorVersion, id0, id1, id2, id3);
            default:
                return com.applovin.exoplayer2.g.e.g_2.c(majorVersion, id0, id1, id2, id3);
        }
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // The kind picks the factory that rebuilds the object from the bundle. Kinds 0, 1 and any
        // other unlisted value use the default factory.
        switch (kind) {
            case 2:
                return ab_2.c_2.b(bundle);
            case 3:
                return new ak(bundle);
            case 4:
                return an.e_2.b(bundle);
            case 5:
                return az.c(bundle);
            case 6:
                return ba_2.a_2.b(bundle);
            case 16:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
            case 17:
                return ad.b(bundle);
            case 18:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 19:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
            case 20:
                return com.applovin.exoplayer2.m.o_2.b(bundle);
            default:
                return com.applovin.exoplayer2.x_2.c(bundle);
        }
    }

    @Override
    public void g(boolean enabled) {
        // Every branch does nothing when enabled is false; kind 23 only reads a static even when
        // enabled is true.
        switch (kind) {
            case 22: {
                g4.j_2 sdk = g4.j_2.a;
                if (enabled) {
                    int eventsState = com.facebook.appevents.l_2.a;
                    // The listener is added and the follow-up call runs only when x4.a_2.b returns
                    // false for this class; any Throwable thrown there is handed to x4.a_2.a and
                    // does not reach the caller.
                    if (!x4.a_2.b(com.facebook.appevents.l_2.class)) {
                        try {
                            com.facebook.appevents.k_2 listener = new com.facebook.appevents.k_2();
                            // The listener is registered before c() runs, so it is already in the
                            // set when c() executes.
                            com.facebook.internal.i_2.f.add(listener);
                            com.facebook.internal.i_2.c();
                        } catch (Throwable e) {
                            x4.a_2.a(com.facebook.appevents.l_2.class, e);
                        }
                    }
                }
                return;
            }
            case 23: {
                g4.j_2 sdk = g4.j_2.a;
                return;
            }
            case 24:
                if (enabled) {
                    h4.a_2 manager = h4.a_2.a;
                    if (!x4.a_2.b(h4.a_2.class)) {
                        try {
                            try {
                                // An Exception from submitting the task, such as a
                                // RejectedExecutionException from the executor, is swallowed by
                                // the inner catch after two static reads; other Throwables reach
                                // the outer handler.
                                g4.j_2.c().execute(new com.applovin.impl.sdk.a0_2(4));
                            } catch (Exception e) {
                                com.facebook.internal.t_2 utility = com.facebook.internal.t_2.a;
                                g4.j_2 sdk = g4.j_2.a;
                            }
                        } catch (Throwable e) {
                            x4.a_2.a(h4.a_2.class, e);
                        }
                    }
                }
                return;
            case 25:
                if (enabled) {
                    l4.a_2 manager = l4.a_2.a;
                    if (!x4.a_2.b(l4.a_2.class)) {
                        try {
                            // The static flag is set before a() is called on the instance, so a()
                            // already sees it as true.
                            l4.a_2.b = true;
                            l4.a_2.a.a();
                        } catch (Throwable e) {
                            x4.a_2.a(l4.a_2.class, e);
                        }
                    }
                }
                return;
            default:
                if (enabled) {
                    AtomicBoolean started = v4.b_2.a;
                    Class<v4.b_2> owner = v4.b_2.class;
                    // Locking the class object serialises concurrent enables. getAndSet sets the
                    // flag before the start-up runs, so if the start-up throws, the flag stays
                    // true and later calls with true skip the start-up altogether.
                    synchronized (owner) {
                        if (!x4.a_2.b(owner)) {
                            try {
                                // Runs the start-up only once.
                                if (!v4.b_2.a.getAndSet(true)) {
                                    g4.j_2 sdk = g4.j_2.a;
                                    // v4.b_2.a() runs only when g4.c0_2.b() returns true, but the
                                    // scheduling below runs in either case.
                                    if (g4.c0_2.b()) {
                                        v4.b_2.a();
                                    }
                                    int schedulerState = v4.a_2.a;
                                    if (!x4.a_2.b(v4.a_2.class)) {
                                        try {
                                            // Starts immediately with no delay and repeats every
                                            // 500 ms on the scheduler held in v4.a_2.b. With
                                            // fixed-rate scheduling, a run that takes longer than
                                            // 500 ms delays the next start instead of overlapping
                                            // with it.
                                            v4.a_2.b.scheduleAtFixedRate(v4.a_2.d, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable e) {
                                            x4.a_2.a(v4.a_2.class, e);
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                x4.a_2.a(owner, e);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Every branch makes the same call with this instance as the first argument, so kind can
        // affect the result only through that instance.
        switch (kind) {
            case 8:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
            case 9:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
            case 11:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
            case 12:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
            case 13:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
            default:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
        }
    }

    @Override
    public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) obj, flags);
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // The kind picks which extractor set is built; kind 10 and any other unlisted value use
        // the default set.
        switch (kind) {
            case 8:
                return com.applovin.exoplayer2.e.a.a_2.e();
            case 9:
                return com.applovin.exoplayer2.e.c.b_2.e();
            case 11:
                return com.applovin.exoplayer2.e.g.g_2.g();
            case 12:
                return com.applovin.exoplayer2.e.i.a_2.b();
            case 13:
                return com.applovin.exoplayer2.e.i.e_2.b();
            default:
                return com.applovin.exoplayer2.e.b0.b();
        }
    }

    @Override
    public boolean checkValue(Object obj) {
        // The kind fixes both the cast and the rule: String kinds need at least one character,
        // most Integer kinds accept zero or more, kind 20 needs a Double strictly above zero, and
        // kind 21 needs an Integer strictly above zero. For example, 0 passes kind 2 but fails
        // kind 21.
        switch (kind) {
            case 0: {
                String it = (String) obj;
                cb.l_2.f(it, "it");
                return it.length() >= 1;
            }
            case 2: {
                int it = (Integer) obj;
                Setting<Integer> setting = IntegerConfig.value;
                return it >= 0;
            }
            case 3: {
                int it = (Integer) obj;
                Setting<Integer> setting = CountConfig.count;
                return it >= 0;
            }
            case 4: {
                int it = (Integer) obj;
                Setting<Integer> setting = CountConfig.count;
                return it >= 0;
            }
            case 5: {
                int it = (Integer) obj;
                Setting<Integer> setting = CountConfig.count;
                return it >= 0;
            }
            case 6: {
                String it = (String) obj;
                Setting<Config.Choice> setting = Config.choice;
                cb.l_2.f(it, "it");
                return it.length() >= 1;
            }
            case 8: {
                String it = (String) obj;
                Setting<Config.Choice> setting = ChoiceConfig.choice;
                cb.l_2.f(it, "it");
                return it.length() >= 1;
            }
            case 9: {
                String it = (String) obj;
                Setting<Config.Choice> setting = ChoiceConfig.choice;
                cb.l_2.f(it, "it");
                return it.length() >= 1;
            }
            case 10: {
                String it = (String) obj;
                Property property = PropertyConfig.property;
                cb.l_2.f(it, "it");
                return it.length() >= 1;
            }
            case 12: {
                String it = (String) obj;
                Property property = ActivityUtils.property;
                cb.l_2.f(it, "it");
                return it.length() >= 1;
            }
            case 14: {
                String it = (String) obj;
                ModeDelegate validator = ActivityUtils.Validators.validator;
                cb.l_2.f(it, "it");
                return it.length() >= 1;
            }
            case 16: {
                int it = (Integer) obj;
                Setting<Integer> setting = LimitConfig.limit;
                return it >= 0;
            }
            case 20: {
                double it = (Double) obj;
                DecimalSetting setting = DecimalConfig.decimal;
                // The lower bound is strict: 0.0 fails, 0.5 passes, and NaN fails because the
                // comparison is false.
                return it > 0.0d;
            }
            case 21: {
                int it = (Integer) obj;
                ModeDelegate delegate = DelegateConfig.delegate;
                return it > 0;
            }
            case 22: {
                int it = (Integer) obj;
                Setting<Boolean> setting = FlagConfig.flag;
                return it >= 0;
            }
            case 24: {
                int it = (Integer) obj;
                Setting<Integer> setting = IndexConfig.index;
                return it >= 0;
            }
            case 25: {
                int it = (Integer) obj;
                Setting<Integer> setting = OffsetConfig.offset;
                return it >= 0;
            }
            // Unlisted kinds such as 1, 7 or 11 expect an Integer here, so a String passed under
            // those kinds throws ClassCastException.
            default: {
                int it = (Integer) obj;
                Config config = MainConfig.config;
                return it >= 0;
            }
        }
    }

    /**
     * The kind is not range-checked; any int is accepted and values without a branch take each
     * method's default.
     */
    public ModeDelegate(int kind) {
        this.kind = kind;
    }

}
