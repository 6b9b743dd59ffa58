// Stand-in for IBidding of the Tencent GDT ad SDK: win/loss notices of a bidding ad.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerAdn);
}
