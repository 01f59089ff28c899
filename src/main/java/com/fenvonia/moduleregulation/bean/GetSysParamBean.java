package com.fenvonia.moduleregulation.bean;

/**
 * Answer of getSysParam: the value of the system parameter asked for by name.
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
