/*
 * Base RecyclerView holder that lets subclasses ask whether their item is on screen in the owning
 * list. checkViewInListVisible compares the holder's layout position with the
 * LinearLayoutManager's first and last visible positions. checkViewFullVisible requires that check
 * to pass, then also checks the item's own visible rectangle. Binding, resuming and scroll stops
 * all call trackModuleShow.
 */
package com.syvetor.jieya.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val TAG = StringDecoder.decode("6f9c89c8c11f2f44561c9b28840c496da238")

    /**
     * Must be assigned by the owner. While it is null, or its layout manager is not a
     * LinearLayoutManager, both visibility checks return false.
     */
    var recyclerView: RecyclerView? = null

    var moduleName: String? = null

    var moduleOrder = 0

    //是否首次调用onBind
    private var callOnBindTrackModuleShow = true

    /**
     * Overrides should call super so that show tracking still runs on each bind.
     */
    open fun onBind(position: Int) {
        trackModuleShow()
    }

    /**
     * Only the bottom of the visible rectangle is compared with the measured height. For example,
     * with a height of 300, a bottom of 300 returns true and a bottom of 180 returns false.
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        //itemView显示则根据显示的高度来判断其是否完全可见
        val localVisibleRect = Rect()

        // Returns false when no part of the view is visible, which leads straight to the final
        // false.
        val globalVisible = itemView.getLocalVisibleRect(localVisibleRect)
        StringDecoder.decode("674612a4f0b2744f0ccdd80c33a526454c2a33071d63")

        if (globalVisible) {

            localVisibleRect.height()

            val bottom = localVisibleRect.bottom
            StringDecoder.decode("674612a4f0b2744f0ccdd80c33a526454c2a33071d63")

            val itemViewHeight = itemView.measuredHeight
            StringDecoder.decode("674612a4f0b2744f0ccdd80c33a526454c2a33071d63")

            // A measured height of 0, such as before measuring, never counts as fully visible.
            if (itemViewHeight > 0 && localVisibleRect.bottom >= itemViewHeight) {
                StringDecoder.decode("674612a4f0b2744f0ccdd80c33a526454c2a33071d63")
                return true
            }
        }
        StringDecoder.decode("674612a4f0b2744f0ccdd80c33a526454c2a33071d63")
        return false
    }

    /**
     * 是否在列表中可见
     */
    fun checkViewInListVisible(): Boolean {
        recyclerView?.let {
            if (it.layoutManager is LinearLayoutManager) {
                val layoutManager = it.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val layoutPosition = layoutPosition

                StringDecoder.decode("674612a4f0b2744f0ccdd80c33a526454c2a33071d63")
                StringDecoder.decode("674612a4f0b2744f0ccdd80c33a526454c2a33071d63")
                StringDecoder.decode("674612a4f0b2744f0ccdd80c33a526454c2a33071d63")

                // -1 means the holder has no layout position, so it is treated as not visible.
                if (layoutPosition == -1) {
                    return false
                }

                //itemView的位置在第一个可见的itemview之后且在最后一个可见的itemview之前
                if (lastVisibleItemPosition > layoutPosition) {
                    // Example: with first 5 and last 9, position 7 returns here, while position 9
                    // falls through to the range check and also passes.
                    return true
                } else return layoutPosition in firstVisibleItemPosition..lastVisibleItemPosition
            }
        }
        return false
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        // Posting defers the work to the main thread's queue, so it runs after the current bind or
        // layout pass.
        itemView.post {
            // Only reads the first-bind flag; no report is made here
            val callOnBindTrackModuleShow = callOnBindTrackModuleShow
        }
    }
}
