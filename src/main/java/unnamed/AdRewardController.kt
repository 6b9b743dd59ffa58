/*
 * Wraps an AdController for one ad position. Its load, show and reward events go to the request's
 * listener, and the AdComponent lifecycle overrides (pause, resume, stop, bind, destroy) are
 * handed to that same controller. Preload and show are queued through the GatedTaskQueue singleton
 * under the request's positionId, and each queued run checks the config provider's block list and
 * AdFrequencyManager before it touches the loader. The inner listener calls finishTask on load
 * success or failure. It also switches the queue's paused flag around reward video playback, using
 * the source type read back through collectAdInfo.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AdRewardController(request: AdRequest) : AdComponent(request) {
    /**
     * Created once in init and never replaced; every lifecycle override and both queued tasks act
     * on this instance.
     */
    private val adLoader: AdController

    /**
     * Builds the first layout state from the constructor's request; a null container or adapter
     * just leaves that setting unset. Views for this first load come from buildAdViewFallback,
     * while onBindAd later uses buildAdView; both build the same NativeAdViewBuilder.
     */
    init {
        val eventHandler = ValueHolder(request.positionId)
        val layoutState = LayoutState()
        val container = request.container
        if (container != null) {
            layoutState.setContainer(container)
        }
        val viewBuilder = request.adapter
        if (viewBuilder != null) {
            // The callback drops the index and native ad arguments; only the context, the parent
            // group and the request's builder shape the view.
            layoutState.setCallback { index: Int, ctx: Context, group: ViewGroup, nativeAd: BaseNativeAd<*> ->
                buildAdViewFallback(
                    viewBuilder,
                    index,
                    ctx,
                    group,
                    nativeAd
                )
            }
        }
        // Any throwable from setDirty is swallowed so construction still finishes; the layout
        // state then keeps whatever dirty flag it already had.
        try {
            layoutState.setDirty(request.isDirty)
        } catch (ignored: Throwable) {
        }
        // The listener gets this controller so its callbacks can reach the reward-tracking helpers
        // in the companion object.
        adLoader = AdController(
            request.context, eventHandler, layoutState, AdLoadListener(
                request, this
            )
        )
    }

    /**
     * Turns AdController events into calls on request.listener. The listener is read on every
     * event, so one set on the request after construction is still reached, and a null listener
     * silently drops the event.
     */
    private inner class AdLoadListener(
        private val request: AdRequest,
        private val controller: AdRewardController
    ) : AdListener {
        override fun onAdShown(statusInfo: StatusInfo?) {
            val callback = request.listener
            callback?.onAdShowed()
        }

        /**
         * Any status change is reported without the status itself; the listener only learns that
         * something changed.
         */
        override fun dispatchEvent(status: StatusInfo?) {
            val callback = request.listener
            callback?.onAdStateChanged()
        }

        /**
         * Completion releases the reward pause on the queue, the same as closing does, but nothing
         * is sent to the listener.
         */
        override fun onAdCompleted() {
            endRewardTracking(controller)
        }

        /**
         * Copies the status message and code into a CodeMessage for the listener's onRewardResult.
         */
        override fun onRewardFailed(info: StatusInfo?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(request.positionId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(if (info == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info)
                .toString()
            val callback = request.listener
            callback?.onRewardResult(CodeMessage().apply {
                message = info?.message
                code = info?.code!!
            })
        }

        override fun onSkippedVideo() {
            val callback = request.listener
            callback?.onSkippedVideo()
        }

        /**
         * Dismissal reaches the listener as onAdComplete, not as onAdClosed.
         */
        override fun onAdDismissed() {
            val callback = request.listener
            callback?.onAdComplete()
        }

        /**
         * The start of playback is when the queue gets paused for a reward video; the listener
         * then hears onAdTapped.
         */
        override fun onAdStarted() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            startRewardTracking(controller)
            val callback = request.listener
            callback?.onAdTapped()
        }

        /**
         * A finished preload is reported as onAdReady, separate from onAdLoaded.
         */
        override fun onAdPreloaded() {
            val callback = request.listener
            callback?.onAdReady()
        }

        fun onAdRewardCompleted(info: StatusInfo?) {
        }

        /**
         * Success and failure both call finishTask for this positionId, pairing with the runTask
         * calls in onPreloadAd and scheduleAdShow that use the same key.
         */
        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            GatedTaskQueue.getInstance().finishTask(request.positionId)
            val callback = request.listener
            callback?.onAdLoaded()
        }

        /**
         * The failure text from the loader is passed to the listener unchanged.
         */
        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            GatedTaskQueue.getInstance().finishTask(request.positionId)
            val callback = request.listener
            callback?.onAdFailed(msg)
        }

        /**
         * setPaused(false) is applied before the listener is told the ad closed.
         */
        override fun onAdClosed() {
            endRewardTracking(controller)
            val callback = request.listener
            callback?.onAdClosed()
        }

        override fun onAdClicked() {
            val callback = request.listener
            callback?.onAdClicked()
        }
    }

    /**
     * Builds a new HistoryItem from the loader's current state on each call. With no loader yet,
     * every field keeps its HistoryItem default. A null getAdInfo result sets a null key.
     */
    override fun collectAdInfo(): HistoryItem {
        val item = HistoryItem()
        val loader = adLoader.getAdLoader()
        if (loader != null) {
            val adInfo = loader.getAdInfo()
            item.setAdKey(adInfo?.getKey())
            item.setAdSource(loader.getSourceId())
            item.setAdPositionId(loader.getPositionId())
            item.setEcpm(loader.getEcpm())
        }
        // A second lookup of the same loader; the source name and type are set only when it is
        // non-null.
        val info = adLoader.getAdLoader()
        if (info != null) {
            item.setSourceName(info.getSourceName())
            val sourceType = info.getAdSourceType()
            if (sourceType != null) {
                // A when expression used as a value must be exhaustive, so each AdSourceType case
                // maps to the AInfoAdSourceType of the same name.
                val type = when (sourceType) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
                item.setAdSourceType(type)
            }
        }
        return item
    }

    /**
     * False until a loader exists; after that the loader decides.
     */
    override fun isAdReady(): Boolean {
        val loader = adLoader.getAdLoader()
        return if (loader != null) loader.isReady() else false
    }

    override fun onResumeAd() {
        adLoader.resume()
    }

    /**
     * Pause, stop and bind all lift the queue pause before acting, so a reward video cut off by
     * the activity does not leave queued tasks held back.
     */
    override fun onPauseAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.positionId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardPlaying()
        adLoader.pause()
    }

    /**
     * Queues a preload for this position. The task runs requestAdIfEligible, which either
     * refreshes the loader or reports failure.
     */
    override fun onPreloadAd() {
        val task = Runnable { requestAdIfEligible(this) }
        GatedTaskQueue.getInstance().runTask(adRequest.positionId, task)
    }

    /**
     * Same queue key and checks as onPreloadAd, but a request that passes shows the ad on
     * request.activity instead of refreshing.
     */
    override fun scheduleAdShow() {
        GatedTaskQueue.getInstance().runTask(adRequest.positionId
        ) { requestAdFallback(this) }
    }

    /**
     * Only refreshes the loader; the show call itself lives in requestAdFallback.
     */
    override fun onShowAd() {
        adLoader.refresh()
    }

    override fun onHideAd() {
        adLoader.hide()
    }

    override fun onStopAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.positionId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardPlaying()
        adLoader.stop()
    }

    override fun onDestroyAd() {
        adLoader.destroy()
    }

    /**
     * Rebuilds the layout state from the request passed in, not the constructor's one, then
     * reloads with the given activity.
     */
    override fun onBindAd(activity: Activity?, request: AdRequest) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.positionId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardPlaying()
        val layoutState = LayoutState()
        val container = request.container
        if (container != null) {
            layoutState.setContainer(container)
        }
        val viewBuilder = request.adapter
        if (viewBuilder != null) {
            layoutState.setCallback { index: Int, ctx: Context, group: ViewGroup, nativeAd: BaseNativeAd<*> ->
                buildAdView(
                    viewBuilder,
                    index,
                    ctx,
                    group,
                    nativeAd
                )
            }
        }
        try {
            layoutState.setDirty(request.isDirty)
        } catch (ignored: Throwable) {
        }
        adLoader.loadWithOptions(activity, layoutState)
    }

    /**
     * Lifts the queue pause only when the current source type is a reward video. Other types leave
     * the flag alone, and with no loader the type is null, so nothing happens.
     */
    private fun clearRewardPlaying() {
        val adInfoSourceType = adInfoSourceType
        if (adInfoSourceType != null && adInfoSourceType == AInfoAdSourceType.REWARD_VIDEO) {
            GatedTaskQueue.getInstance().setPaused(false)
        }
    }

    // Holds back the gated task queue while a reward video is playing.
    private fun markRewardPlaying() {
        val type = adInfoSourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            GatedTaskQueue.getInstance().setPaused(true)
        }
    }

    /**
     * Recomputed through collectAdInfo on every read, so it follows whichever source the loader
     * holds right now; each read allocates a new HistoryItem.
     */
    private val adInfoSourceType: AInfoAdSourceType?
        get() = collectAdInfo().getAdSourceType()

    companion object {
        // Called by the listener when the ad starts; paired with endRewardTracking.
        fun startRewardTracking(controller: AdRewardController) {
            controller.markRewardPlaying()
        }

        // Three outcomes. A blocked position gets onAdFailed posted to the main thread. A position
        // for which AdFrequencyManager.canShow returns true also gets onAdFailed posted there. Any
        // other position refreshes the loader directly inside the queued task.
        private fun requestAdIfEligible(controller: AdRewardController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                controller.adRequest.positionId
            if (ComponentManager.getInstance().getAdConfigProvider()
                    .isBlocked(controller.adRequest.positionId)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    controller.adRequest.positionId
                val fallback = Runnable { notifyAdLoadFallback(controller) }
                MainThreadExecutor.runOnMainThread(fallback)
            } else if (AdFrequencyManager.getInstance().canShow(controller.adRequest.positionId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val skipMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    controller.adRequest.positionId
                val runnableSkip = Runnable { notifyAdLoadAborted(controller) }
                MainThreadExecutor.runOnMainThread(runnableSkip)
            } else {
                controller.adLoader.refresh()
            }
        }

        // Same branch order as requestAdIfEligible, but the last branch shows the ad on
        // request.activity.
        private fun requestAdFallback(controller: AdRewardController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                controller.adRequest.positionId
            if (ComponentManager.getInstance().getAdConfigProvider()
                    .isBlocked(controller.adRequest.positionId)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    controller.adRequest.positionId
                val fallback = Runnable { notifyAdLoadRetry(controller) }
                MainThreadExecutor.runOnMainThread(fallback)
            } else if (AdFrequencyManager.getInstance().canShow(controller.adRequest.positionId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val skipMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    controller.adRequest.positionId
                val runnableSkip = Runnable { notifyAdLoadSkipped(controller) }
                MainThreadExecutor.runOnMainThread(runnableSkip)
            } else {
                controller.adLoader.show(controller.adRequest.activity)
            }
        }

        // The index and native ad are unused; the view comes only from the builder, the context
        // and the parent.
        private fun buildAdView(
            viewBuilder: AdViewBuilder,
            adView: Int,
            ctx: Context,
            container: ViewGroup,
            controller: BaseNativeAd<*>
        ): NativeAdLayout3 {
            return NativeAdViewBuilder(ctx, container, viewBuilder).build()
        }

        private fun buildAdViewFallback(
            viewBuilder: AdViewBuilder,
            adView: Int,
            ctx: Context,
            container: ViewGroup,
            controller: BaseNativeAd<*>
        ): NativeAdLayout3 {
            return NativeAdViewBuilder(ctx, container, viewBuilder).build()
        }

        // Each notify helper reads the listener at call time and reports failure with its own
        // fixed message string.
        private fun notifyAdLoadRetry(controller: AdRewardController) {
            val callback = controller.adRequest.listener
            callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdLoadFallback(controller: AdRewardController) {
            val callback = controller.adRequest.listener
            callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdLoadSkipped(controller: AdRewardController) {
            val callback = controller.adRequest.listener
            callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdLoadAborted(controller: AdRewardController) {
            val callback = controller.adRequest.listener
            callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // Called from onAdCompleted and onAdClosed to undo startRewardTracking.
        fun endRewardTracking(controller: AdRewardController) {
            controller.clearRewardPlaying()
        }
    }
}
