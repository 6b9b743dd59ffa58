// Stand-in for AdData of the Tencent GDT ad SDK: the price data bound to an express ad.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
