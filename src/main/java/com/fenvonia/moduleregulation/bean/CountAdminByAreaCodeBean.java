/*
 * Holds a result code and a school count, both kept as strings, so a caller must parse countSchool
 * before doing arithmetic with it.
 */
package com.fenvonia.moduleregulation.bean;

public class CountAdminByAreaCodeBean {

    private String resultCd;

    private String countSchool;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getCountSchool() {
        return countSchool;
    }

    public void setCountSchool(String countSchool) {
        this.countSchool = countSchool;
    }

}
