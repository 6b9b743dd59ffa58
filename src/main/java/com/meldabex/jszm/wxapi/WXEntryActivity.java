/*
 * Subclasses the base WXEntryActivity unchanged, giving it a class under this wxapi package.
 */
package com.meldabex.jszm.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {

}
