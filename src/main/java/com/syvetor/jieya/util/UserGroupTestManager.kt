/*
 * Decides whether this device falls in an A/B test group by matching its device digit, as text,
 * against the ids in a separated group list; the single instance is reached through the companion.
 */
package com.syvetor.jieya.util

import android.text.TextUtils
import unnamed.CodeUtil
import unnamed.StringDecoder

/**
 * 使用设备号判断用户所属组别
 */
class UserGroupTestManager private constructor() {

    companion object {
        /**
         * Built on first read of instance; Kotlin's default lazy is synchronized.
         */
        private val lazyInstance: Lazy<UserGroupTestManager> = lazy { UserGroupTestManager() }

        /**
         * 外界获取单例对象的方法
         */
        val instance: UserGroupTestManager
            get() = lazyInstance.value
    }

    /**
     * AB测试 判断用户是否命中实验组
     *
     * @param groupId 实验组id列表
     * @return true: 属于实验组；false：属于对照组
     */
    fun isInTestGroup(groupId: String?): Boolean {
        if (groupId == null || TextUtils.isEmpty(groupId)) return false
        //备注：设备号转为字符串形式比较
        val deviceDigit = CodeUtil.getCurrentDeviceDigit().toString()

        try {
            // The separator is decoded at run time and used as a regex.
            val array = groupId.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (s in array) {
                // Matching is exact text equality, so digit 7 matches "7" but not "07".
                if (deviceDigit == s) {
                    //命中给定的实验组id
                    return true
                }
            }
        } catch (e: Exception) {
        }
        // Reached on no match or on any exception.
        return false
    }

}
