package com.syvetor.basis.wx;

/**
 * WeChat login answer screen of the basis layer: the same handling as the pay/login answer screen it extends.
 */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
