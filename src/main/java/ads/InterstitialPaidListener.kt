/*
 * Reports each paid impression's value to YandexMetrica as AdRevenue in micros with its currency,
 * tagged Admob, with an ad type and unit id chosen by kind. Any kind other than 0 or 1 counts as
 * MREC. An unknown currency code makes Currency.getInstance throw.
 */
package ads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.yandex.metrica.AdRevenue
import com.yandex.metrica.AdType
import com.yandex.metrica.YandexMetrica
import java.util.Currency

/** Reports a paid AdMob impression to AppMetrica: 0 the interstitial, 1 the banner, 2 the MREC. */
class InterstitialPaidListener(val kind: Int) : OnPaidEventListener {
    // The interstitial is set before its listener is made, and cleared once shown, before it pays.
    private val interstitialUnitId = AdManager.admobInterstitial?.getAdUnitId()

    override fun onPaidEvent(adValue: AdValue) {
        val adUnitId = when (kind) {
            // Only the interstitial uses the id captured at construction; banner and MREC ids are
            // read when the payment arrives, so they name whatever AdManager holds then, or null.
            0 -> interstitialUnitId
            1 -> AdManager.admobBanner?.getAdUnitId()
            else -> AdManager.admobMrec?.getAdUnitId()
        }
        val adType = when (kind) {
            0 -> AdType.INTERSTITIAL
            1 -> AdType.BANNER
            else -> AdType.MREC
        }
        YandexMetrica.reportAdRevenue(
            AdRevenue.newBuilder(adValue.getValueMicros(), Currency.getInstance(adValue.getCurrencyCode()))
                .withAdNetwork("Admob").withAdType(adType).withAdUnitId(adUnitId).build()
        )
    }
}
