/*
 * Pairs a result code with a unit count; both are strings and stay null until their setters run.
 */
package com.fenvonia.moduleregulation.bean;

public class CountUnitByIdBean {

    private String resultCd;
    private String countUnit;

      public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getCountUnit() {
        return countUnit;
    }

    public void setCountUnit(String countUnit) {
        this.countUnit = countUnit;
    }


}
