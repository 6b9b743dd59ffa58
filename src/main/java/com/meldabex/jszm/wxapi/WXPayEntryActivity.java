/*
 * Subclasses another package's WXEntryActivity unchanged, publishing it here as
 * WXPayEntryActivity.
 */
package com.meldabex.jszm.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
