package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Device ids from the MSA (OAID) SDK, as the SYH component hands them out; null when the device gave none.
 */
public class MdidInfoBean {

    private final String oaid;
    private final String cdid;

    /**
     * Either id may be null. Both are fixed once the bean is constructed.
     */
    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
