// Stand-in for IBasicCPUData of the Baidu mobads SDK: one item of Baidu's content feed (none are served here).
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();
}
