/*
 * One class implements many callback interfaces, and the constructor's kind chooses what the
 * branching methods do. Only createExtractors, f, fromBundle and g look at kind, and f's branches
 * are identical; every other method acts the same for every instance. Kind is the only state, and
 * it is set once. In g, kind 12 registers three report handlers in a fixed order, and one of them
 * is a new instance with kind 17. Kind 17 has no branch of its own, so it takes g's else path.
 */
package work.store

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup

import com.applovin.exoplayer2.a0_2
import com.applovin.exoplayer2.e.b0
import com.facebook.GraphRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.components.ComponentRegistrar
import com.inmobi.media.f0_2
import com.yandex.metrica.AdRevenue
import com.yandex.metrica.AdType
import com.yandex.metrica.YandexMetrica

import g4.c0_2

import java.io.File
import java.util.ArrayList
import java.util.Currency

import org.json.JSONArray
import org.json.JSONException

// One class standing for several callbacks; the behaviour is picked by kind.
class SwitchingCallbacks(@JvmField val kind: Int) :
    com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    com.applovin.exoplayer2.l.h_2<Any?>,
    com.applovin.exoplayer2.e.l_2,
    com.facebook.internal.e_2.a_2,
    n6.f_2.a_2,
    c6.g_2,
    OnPaidEventListener,
    ka.h_2,
    x9.k_2<String>,
    aa.k_2,
    aa.g_2.a_2,
    aa.w_2,
    ka.n_2.a_2 {

    override fun a(uri: Uri?, map: Map<*, *>?): Array<com.applovin.exoplayer2.e.h_2> =
        b0.a(this, uri, map)

    /**
     * Throws if listener is null or is not a com.applovin.exoplayer2.d.g_2.a_2.
     */
    override fun accept(listener: Any?) {
        (listener as com.applovin.exoplayer2.d.g_2.a_2).a()
    }

    override fun b(item: aa.p_2?) {
    }

    /**
     * Reads ka.n_2.p without using it and returns Int.MAX_VALUE for every kind.
     */
    override fun c(): Int {
        ka.n_2.p
        return Int.MAX_VALUE
    }

    /**
     * Only kinds 3 to 7 have their own factory. Any other kind, such as 1 or 17, gets the j.a_2
     * array.
     */
    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        return when (kind) {
            3 -> com.applovin.exoplayer2.e.b.b_2.d()
            4 -> com.applovin.exoplayer2.e.f.d_2.e()
            5 -> com.applovin.exoplayer2.e.g.e_2.e()
            6 -> com.applovin.exoplayer2.e.h.c_2.b()
            7 -> com.applovin.exoplayer2.e.i.c_2.b()
            else -> com.applovin.exoplayer2.e.j.a_2.d()
        }
    }

    override fun d(group: ViewGroup?, mediaItem: f0_2?, playerItem: com.applovin.exoplayer2.i.n_2?): ka.o_2.a_2 {
        return ka.i_2(group, mediaItem, playerItem)
    }

    /**
     * Gives minSdkVersion as text only on API 24 or later with non-null applicationInfo; otherwise
     * returns the empty string. For example, minSdkVersion 21 gives "21" on API 30 and "" on API
     * 23.
     */
    override fun e(context: Context): String {
        var str = ""
        context.applicationInfo?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.N }?.minSdkVersion?.toString()
            ?.let { str = it }
        return str
    }

    /**
     * Both branches agree, so the result is true exactly when value is non-empty, whatever the
     * kind.
     */
    override fun f(value: String): Boolean {
        return when (kind) {
            28 -> value.length >= 1
            else -> value.length >= 1
        }
    }

    /**
     * Kinds 1, 9 and 10 have their own parsers; every other kind falls through to m.b_2.
     */
    override fun fromBundle(bundle: Bundle?): com.applovin.exoplayer2.g_2 {
        return when (kind) {
            1 -> com.applovin.exoplayer2.b.d_2.b(bundle)
            9 -> com.applovin.exoplayer2.h.a.a_2.b(bundle)
            10 -> com.applovin.exoplayer2.j.c_2.e_2.b(bundle)
            else -> com.applovin.exoplayer2.m.b_2.b(bundle)
        }
    }

    override fun g(enabled: Boolean) {
        when (kind) {
            12 -> {
                g4.j_2.a
                // Nothing is registered unless enabled is true and c0_2.b() holds. The three
                // handlers are then passed to g_2.c in order: crash, error, then ANR.
                if (enabled && c0_2.b()) {
                    com.facebook.internal.e_2.a
                    val crashReport = com.facebook.internal.e_2.b_2.CrashReport
                    val crashReportCallback = a0_2(15)
                    com.facebook.internal.g_2.c(com.facebook.internal.f_2(crashReportCallback, crashReport))
                    val errorReport = com.facebook.internal.e_2.b_2.ErrorReport
                    val errorReportCallback = SwitchingCallbacks(17)
                    com.facebook.internal.g_2.c(com.facebook.internal.f_2(errorReportCallback, errorReport))
                    val anrReport = com.facebook.internal.e_2.b_2.AnrReport
                    val anrReportCallback = la.d_2(26)
                    com.facebook.internal.g_2.c(com.facebook.internal.f_2(anrReportCallback, anrReport))
                }
            }
            // Reads g4.j_2.a and does nothing else, whether or not enabled is set.
            13 -> {
                g4.j_2.a
            }
            15 -> {
                if (enabled) {
                    p4.c_2.a
                    // The task is skipped when x4.a_2.b reports true for p4.c_2.
                    if (!x4.a_2.b(p4.c_2::class.java)) {
                        try {
                            val task = m4.b_2(1)
                            com.facebook.internal.t_2.a
                            try {
                                // Exceptions thrown while getting the executor or submitting the
                                // task are swallowed here. Throwables from building the task go to
                                // x4.a_2.a.
                                g4.j_2.c().execute(task)
                            } catch (e: Exception) {
                            }
                        } catch (e: Throwable) {
                            x4.a_2.a(p4.c_2::class.java, e)
                        }
                    }
                }
            }
            16 -> {
                if (enabled) {
                    val tag = i4.d_2.b
                    val behavior = g4.t_2.APP_EVENTS
                    // Requests the cloudbridge settings of the app.
                    try {
                        val callback = i4.c_2(0)
                        // The path is "/cloudbridge_settings" followed by g4.j_2.b(), sent as a
                        // GET with the i4.c_2 callback. A JSONException is passed to cb.j_2.L0
                        // instead of being rethrown.
                        val request = GraphRequest(null, "/cloudbridge_settings" + g4.j_2.b(),
                            null, g4.s_2.GET, callback)
                        com.facebook.internal.m_2.d
                        tag as String
                        g4.j_2.h(behavior)
                        request.d()
                    } catch (e: JSONException) {
                        com.facebook.internal.m_2.d
                        tag as String
                        cb.j_2.L0(e)
                        g4.j_2.h(behavior)
                    }
                }
            }
            else -> {
                if (enabled) {
                    g4.j_2.a
                    // Reached by kinds without their own branch, such as 17. It needs enabled,
                    // c0_2.b() true and t_2.s() false.
                    if (c0_2.b() && !com.facebook.internal.t_2.s()) {
                        val reportDir = l5.a_2.z()
                        // A null directory gives an empty array, so no reports are read.
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(u4.b_2(1))
                        }
                        val list = ArrayList<y4.a_2>()
                        for (reportFile in files) {
                            val report = y4.a_2(reportFile)
                            // Reports with a null b or c are dropped before sorting and sending.
                            if (report.b != null && report.c != null) {
                                list.add(report)
                            }
                        }
                        qa.n_2.e0(list, com.applovin.exoplayer2.j.l_2(1))
                        // Sends at most 1000 of the valid reports.
                        val array = JSONArray()
                        var i = 0
                        // Stops at the smaller of the list size and 1000. For example, 1500 valid
                        // reports put indices 0 to 999 into the array.
                        while (i < list.size && i < 1000) {
                            array.put(list[i])
                            i++
                        }
                        // The callback built by g4.m_2 receives the whole filtered list, not only
                        // the first 1000 entries put into the array.
                        l5.a_2.W("error_reports", array, g4.m_2(list))
                    }
                }
            }
        }
    }

    /**
     * Always false, whatever the kind.
     */
    override fun h(): Boolean 
        = false

    /**
     * Accepts every list, including null, after reading aa.g_2.a.
     */
    override fun isValid(list: List<*>?): Boolean {
        aa.g_2.a
        return true
    }

    override fun onPaidEvent(adValue: AdValue) {
        // The value stays in micros. Currency.getInstance throws IllegalArgumentException for a
        // code that is not ISO 4217.
        val revenuMicros = adValue.valueMicros
        val currencyCode = adValue.currencyCode
        val bannerAd: BaseAdView? = c7.a_2.c
        // Null when no banner is held in c7.a_2.c, and the revenue is then reported without an ad
        // unit id.
        val adUnitId = bannerAd?.adUnitId
        YandexMetrica.reportAdRevenue(AdRevenue
            .newBuilder(
                revenuMicros,
                Currency.getInstance(currencyCode)
            )
            .withAdNetwork("Admob")
            .withAdType(AdType.MREC)
            .withAdUnitId(adUnitId)
            .build())
    }

    override fun a(registrar: ComponentRegistrar): List<*>
        = registrar.components
}
