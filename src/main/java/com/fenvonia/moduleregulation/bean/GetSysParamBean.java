package com.fenvonia.moduleregulation.bean;

/**
 * Holds one paramValue with its resultCd; both stay null unless set.
 */
public class GetSysParamBean {

    private String resultCd;

    private String paramValue;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

}
