/*
 * Base for animated dialogs whose init sets the window's navigation bar to the color_000000
 * resource through BarUtils, doing nothing when there is no window.
 */
package com.syvetor.jieya.base

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.jieya.R

abstract class NavBarColor000000Dialog : AnimationDialog {

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun init() {
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
    }
}
