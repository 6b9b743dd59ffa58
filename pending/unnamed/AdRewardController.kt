package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AdRewardController(request: AdRequest) : AdComponent(request) {
    private val adLoader: AdController

    init {
        val eventHandler = EventHandler(request.getPositionId())
        val layoutState = LayoutState()
        val container = request.getAdContainer()
        if (container != null) {
            layoutState.setContainer(container)
        }
        val viewBuilder = request.getViewBuilder()
        if (viewBuilder != null) {
            layoutState.setCallback { index: Int, ctx: Context, group: ViewGroup, nativeAd: BaseNativeAd ->
                buildAdViewFallback(
                    viewBuilder,
                    index,
                    ctx,
                    group,
                    nativeAd
                )
            }
        }
        try {
            layoutState.setDirty(request.isDirty())
        } catch (ignored: Throwable) {
        }
        adLoader = AdController(
            request.getAdConfig(), eventHandler, layoutState, AdLoadListener(
                request, this
            )
        )
    }

    private inner class AdLoadListener(
        private val request: AdRequest,
        private val controller: AdRewardController
    ) : AdListener {
        override fun onAdExposed() {
            val callback = request.getCallback()
            callback?.onAdExposed()
        }

        override fun onAdStatusChanged(status: AdStatus?) {
            val callback = request.getCallback()
            callback?.onStatusChanged()
        }

        override fun onRewardStart() {
            endRewardTracking(controller)
        }

        override fun onRewardResult(info: StatusInfo?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(request.getPositionId())
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(if (info == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info)
                .toString()
            val callback = request.getCallback()
            callback?.onRewardResult(CodeMessage().apply {
                message = info?.message
                code = info?.code!!
            })
        }

        override fun onSkippedVideo() {
            val callback = request.getCallback()
            callback?.onSkippedVideo()
        }

        override fun onRewardEnd() {
            val callback = request.getCallback()
            callback?.onRewardEnd()
        }

        override fun onAdTapped() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.getPositionId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            startRewardTracking(controller)
            val callback = request.getCallback()
            callback?.onAdTapped()
        }

        override fun onAdReadyNotify() {
            val callback = request.getCallback()
            callback?.onAdReadyNotify()
        }

        override fun onAdRewardCompleted(info: StatusInfo?) {
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.getPositionId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            GatedTaskQueue.getInstance().finishTask(request.getPositionId())
            val callback = request.getCallback()
            callback?.onAdLoaded()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.getPositionId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            GatedTaskQueue.getInstance().finishTask(request.getPositionId())
            val callback = request.getCallback()
            callback?.onAdFailed(msg)
        }

        override fun onAdClosed() {
            endRewardTracking(controller)
            val callback = request.getCallback()
            callback?.onAdClosed()
        }

        override fun onAdClicked() {
            val callback = request.getCallback()
            callback?.onAdClicked()
        }
    }

    override fun collectAdInfo(): HistoryItem {
        val item = HistoryItem()
        val loader = adLoader.getLoader()
        if (loader != null) {
            val adInfo = loader.getAdInfo()
            item.setAdKey(adInfo?.getKey())
            item.setAdSource(loader.getAdSource())
            item.setAdPositionId(loader.getAdPositionId())
            item.setEcpm(loader.getEcpm())
        }
        val info = adLoader.getSourceInfo()
        if (info != null) {
            item.setSourceName(info.getSourceName())
            val sourceType = info.getAdSourceType()
            if (sourceType != null) {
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

    override fun isAdReady(): Boolean {
        val loader = adLoader.getLoader()
        return if (loader != null) loader.isReady() else false
    }

    override fun onResumeAd() {
        adLoader.resume()
    }

    override fun onPauseAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.getPositionId() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardPlaying()
        adLoader.pause(activity)
    }

    override fun onPreloadAd() {
        val task = Runnable { requestAdIfEligible(this) }
        GatedTaskQueue.getInstance().runTask(adRequest.getPositionId(), task)
    }

    override fun scheduleAdShow() {
        GatedTaskQueue.getInstance().runTask(adRequest.getPositionId()
        ) { requestAdFallback(this) }
    }

    override fun onShowAd() {
        adLoader.refresh()
    }

    override fun onHideAd() {
        adLoader.hide()
    }

    override fun onStopAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.getPositionId() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardPlaying()
        adLoader.stop(activity)
    }

    override fun onDestroyAd() {
        adLoader.destroy()
    }

    override fun onBindAd(activity: Activity?, request: AdRequest) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.getPositionId() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardPlaying()
        val layoutState = LayoutState()
        val container = request.getAdContainer()
        if (container != null) {
            layoutState.setContainer(container)
        }
        val viewBuilder = request.getViewBuilder()
        if (viewBuilder != null) {
            layoutState.setCallback { index: Int, ctx: Context, group: ViewGroup, nativeAd: BaseNativeAd ->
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
            layoutState.setDirty(request.isDirty())
        } catch (ignored: Throwable) {
        }
        adLoader.loadWithOptions(activity, layoutState)
    }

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

    private val adInfoSourceType: AInfoAdSourceType?
        get() = collectAdInfo().getAdSourceType()

    companion object {
        fun startRewardTracking(controller: AdRewardController) {
            controller.markRewardPlaying()
        }

        private fun requestAdIfEligible(controller: AdRewardController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                controller.adRequest.getPositionId()
            if (ComponentManager.getInstance().getAdConfigProvider()
                    .isBlocked(controller.adRequest.getPositionId())
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    controller.adRequest.getPositionId()
                val fallback = Runnable { notifyAdLoadFallback(controller) }
                TaskRunner2.runOnMainThread(fallback)
            } else if (AdFrequencyManager.getInstance().canShow(controller.adRequest.getPositionId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val skipMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    controller.adRequest.getPositionId()
                val runnableSkip = Runnable { notifyAdLoadAborted(controller) }
                TaskRunner2.runOnMainThread(runnableSkip)
            } else {
                controller.adLoader.loadRewardAd()
            }
        }

        private fun requestAdFallback(controller: AdRewardController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                controller.adRequest.getPositionId()
            if (ComponentManager.getInstance().getAdConfigProvider()
                    .isBlocked(controller.adRequest.getPositionId())
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    controller.adRequest.getPositionId()
                val fallback = Runnable { notifyAdLoadRetry(controller) }
                TaskRunner2.runOnMainThread(fallback)
            } else if (AdFrequencyManager.getInstance().canShow(controller.adRequest.getPositionId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val skipMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    controller.adRequest.getPositionId()
                val runnableSkip = Runnable { notifyAdLoadSkipped(controller) }
                TaskRunner2.runOnMainThread(runnableSkip)
            } else {
                controller.adLoader.showRewardAd()
            }
        }

        private fun buildAdView(
            viewBuilder: AdViewBuilder,
            adView: Int,
            ctx: Context,
            container: ViewGroup,
            controller: BaseNativeAd
        ): NativeAdLayout3 {
            return NativeAdViewBuilder(ctx, container, viewBuilder).build()
        }

        private fun buildAdViewFallback(
            viewBuilder: AdViewBuilder,
            adView: Int,
            ctx: Context,
            container: ViewGroup,
            controller: BaseNativeAd
        ): NativeAdLayout3 {
            return NativeAdViewBuilder(ctx, container, viewBuilder).build()
        }

        private fun notifyAdLoadRetry(controller: AdRewardController) {
            val callback = controller.adRequest.getCallback()
            callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdLoadFallback(controller: AdRewardController) {
            val callback = controller.adRequest.getCallback()
            callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdLoadSkipped(controller: AdRewardController) {
            val callback = controller.adRequest.getCallback()
            callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdLoadAborted(controller: AdRewardController) {
            val callback = controller.adRequest.getCallback()
            callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        fun endRewardTracking(controller: AdRewardController) {
            controller.clearRewardPlaying()
        }
    }
}
