// Stand-in for LiteAbstractAD of the Tencent GDT ad SDK: the base of a loaded ad with its price and request ids.
package com.qq.e.ads;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.pi.IBidding;

import java.util.Map;

public class LiteAbstractAD implements IBidding {
    protected final String posId;
    protected final String token;
    protected String requestId;
    private int winPrice = -1;
    private int lossPrice = -1;

    protected LiteAbstractAD(String posId, String token) {
        this.posId = posId;
        this.token = token;
    }

    /**
     * Fixed here; GDT returns the ad's own price.
     */
    public int getECPM() {
        return StandIn.ECPM;
    }

    public String getECPMLevel() {
        return String.valueOf(StandIn.ECPM);
    }

    public Map<String, Object> getExtraInfo() {
        return StandIn.extraInfo(posId, requestId);
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String winnerAdn) {
        lossPrice = price;
    }
}
