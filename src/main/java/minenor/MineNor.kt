package minenor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import banner.BannerSize

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zipoapps.ads.AdManager
import com.zipoapps.premiumhelper.PremiumHelper

import app.config.AdsConfiguration

import io.browser.xbrowsers.R

import kotlin.coroutines.resume
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import logging.TimberLoggerProperty

import nativeads.NativeAdViewBinder

import util.ActivityLifecycleCallbacksAdapter
import util.LoadResult
import util.resultError

class MineNor(
    private val adManager: AdManager,
    private val application: Application
) {

    private val log by TimberLoggerProperty("PremiumHelper")
    private var activityCallbacks: Application.ActivityLifecycleCallbacks? = null
    private var exitShown = false
    private var pendingContainer: ExitViewContainer? = null

    fun isMineNorDisabled() = !shouldShowMineNor()

    fun isExitShown(): Boolean {
        return exitShown
    }

    fun resetExitShown() {
        exitShown = false
    }

    fun updateActivityCallbacks() {
        if (shouldShowMineNor()) {
            if (activityCallbacks == null) {
                val callback = object : ActivityLifecycleCallbacksAdapter() {
                    override fun onActivityResumed(activity: Activity) {
                        CoroutineScope(Dispatchers.Main).launch {
                            // Preload the native exit ad once an activity with the exit container is resumed
                            if (activity.findViewById<View>(R.id.ph_ad_close_container) != null) {
                                activityCallbacks?.let {
                                    application.unregisterActivityLifecycleCallbacks(it)
                                }
                                activityCallbacks = null
                                if (shouldShowMineNor()) {
                                    pendingContainer = showNativeExitAd(activity, false)
                                }
                            }
                        }
                    }
                }

                activityCallbacks = callback
                application.registerActivityLifecycleCallbacks(callback)
            }
        } else {
            activityCallbacks?.let {
                application.unregisterActivityLifecycleCallbacks(it)
            }
            activityCallbacks = null
        }
    }

    fun showExitAd(z: Boolean, activity: Activity) {
        if (shouldShowMineNor() && !exitShown) {
            exitShown = true
            pendingContainer?.let {
                addViewToCloseContainer(activity, it)
                pendingContainer = null
                trackExitAdShown(it)
            } ?: CoroutineScope(wc.w0_2.b()).launch {
                getBannerView(activity)?.takeIf { c -> c.exitView != null }?.let {
                    withContext(Dispatchers.Main) { addViewToCloseContainer(activity, it) }
                    trackExitAdShown(it)
                }
            }

            val exitDialogContainer = activity.findViewById<ViewGroup>(R.id.ph_ad_close_view)
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && exitDialogContainer != null && exitDialogContainer.visibility != View.VISIBLE) {
                val exitDialogBackground = activity.findViewById<ViewGroup>(R.id.ph_ad_close_background)
                exitDialogBackground.post { exitDialogBackground.visibility = View.VISIBLE }
                exitDialogContainer.post {
                    exitDialogContainer.translationY = exitDialogBackground.height.toFloat()
                    exitDialogContainer.visibility = View.VISIBLE
                    exitDialogContainer.animate().translationY(0f).setStartDelay(200).setDuration(500).start()
                }

                activity.findViewById<TextView>(R.id.confirm_exit_text).setOnClickListener { finishExitActivity(activity) }
                exitDialogBackground.setOnClickListener { animateExitViews(exitDialogBackground, exitDialogContainer, activity, z) }
            }
        }
    }

    private fun finishExitActivity(activity: Activity) {
        activity.findViewById<ViewGroup>(R.id.ph_ad_close_container).removeAllViews()
        exitShown = false
        activity.finish()
    }

    private fun shouldShowMineNor(): Boolean {
        val instance = PremiumHelper.getInstance()
        return !instance.hasActivePurchase() && instance.configuration.get(AdsConfiguration.SHOW_EXIT_ADS)
    }

    internal fun animateExitViews(exitDialogBackground: ViewGroup, exitDialogContainer: ViewGroup, activity: Activity, z: Boolean) {
        exitDialogBackground.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(ViewListener(exitDialogBackground))
            .start()

        exitShown = false

        exitDialogContainer.animate()
            .translationY(exitDialogBackground.height.toFloat())
            .setStartDelay(200)
            .setDuration(500)
            .setInterpolator(q0.b_2())
            .setListener(FinishExitListener(activity, exitDialogContainer, this, z))
            .start()
    }

    private fun addViewToCloseContainer(activity: Activity, container: ExitViewContainer) {
        activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)?.let {
            if (container.exitView != null && container.exitView.parent == null) {
                it.addView(container.exitView)
            }
            val progress = activity.findViewById<View>(R.id.ph_ad_close_progress)
            progress.visibility = View.GONE
        }
    }

    private fun trackExitAdShown(exitView: ExitViewContainer) {
        val adType = if (exitView.isNative) AdManager.AdType.NATIVE else AdManager.AdType.BANNER_MEDIUM_RECT
        PremiumHelper.getInstance().analytics.trackAdShown(adType, "exit_ad")
    }

    private suspend fun getBannerView(activity: Activity): ExitViewContainer? {
        if (adManager.isAdAvailable(AdManager.AdType.BANNER, true)) {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val adWidthPixels = displayMetrics.widthPixels.toFloat()
            val density = displayMetrics.density
            val adWidth = (adWidthPixels / density).roundToInt()

            val adSize = BannerSize.Adaptive(adWidth, 250)
            val banner = try {
                adManager.loadBanner(adSize, true)
            } catch (ignore: Exception) {
                null
            }
            return ExitViewContainer(banner?.getView(), false)
        }
        return null
    }

    private suspend fun showNativeExitAd(activity: Activity, fullscreen: Boolean): ExitViewContainer? {
        val adContainer = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)!!
        return getNativeAdView(activity, adContainer, fullscreen)
    }

    private suspend fun getNativeAdView(
        context: Context,
        adRoot: ViewGroup,
        fullscreen: Boolean
    ): ExitViewContainer? {
        return try {
            if (adManager.isAdAvailable(AdManager.AdType.NATIVE, true)) {
                if (adManager.adsProvider == AdsConfiguration.AdsProvider.APPLOVIN) {
                    ExitViewContainer(loadNativeAppLovinView(context), true)
                } else {
                    val result = adManager.loadNativeAd(null, true)
                    if (result is LoadResult.Success<*>) {
                        val adView = LayoutInflater.from(context)
                            .inflate(R.layout.ph_exit_native_ad_layout, adRoot, false) as NativeAdView
                        NativeAdViewBinder.bind(result.value as NativeAd, adView)
                        ExitViewContainer(adView, true)
                    } else {
                        log.error("Failed to get native ad for ExitAd view. Error: ${resultError(result)}")
                        null
                    }
                }
            } else null
        } catch (e: Exception) {
            log.error("Failed to get native ad for ExitAd view. Error: ${e.message}")
            null
        }
    }

    private suspend fun loadNativeAppLovinView(context: Context) : View? {
        return try {
            suspendCancellableCoroutine<View?> { continuation ->
                GlobalScope.launch {
                    continuation.resume(adManager.loadAppLovinNativeView(context))
                }
            }
        } catch (e: Exception) {
            log.exception(e)
            null
        }
    }

    data class ExitViewContainer(val exitView: View?, val isNative: Boolean)
}
