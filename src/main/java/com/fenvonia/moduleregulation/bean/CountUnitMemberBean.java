package com.fenvonia.moduleregulation.bean;

/**
 * Carries count and resultCd as strings; neither is checked or converted here.
 */
public class CountUnitMemberBean {

    private String count;
    private String resultCd;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }
}
