// Stand-in for AppMetrica's YandexMetrica, not the SDK: nothing is sent anywhere. Each reported
// AdRevenue is kept in a list that tests read with getReportedAdRevenues() and empty with
// clearReportedAdRevenues() (these two exist only in the stand-in).
package com.yandex.metrica;

import java.util.ArrayList;
import java.util.List;

public final class YandexMetrica {
    private static final List<AdRevenue> REPORTED = new ArrayList<>();

    private YandexMetrica() {
    }

    public static void reportAdRevenue(AdRevenue adRevenue) {
        synchronized (REPORTED) {
            REPORTED.add(adRevenue);
        }
    }

    /** A copy of the reports so far, oldest first. */
    public static List<AdRevenue> getReportedAdRevenues() {
        synchronized (REPORTED) {
            return new ArrayList<>(REPORTED);
        }
    }

    public static void clearReportedAdRevenues() {
        synchronized (REPORTED) {
            REPORTED.clear();
        }
    }
}
