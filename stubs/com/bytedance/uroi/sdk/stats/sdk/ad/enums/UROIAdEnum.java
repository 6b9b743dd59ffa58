// Stand-in for UROIAdEnum of the ByteDance UROI statistics SDK: only the members this app calls.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
