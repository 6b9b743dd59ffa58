// Stand-in for the TongDun risk SDK callback (packaged as cn.zenbedex.mobrisk.TDRiskCallback): gets the black box.
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
