/*
 * Carries only a result code string, which stays null until set.
 */
package com.fenvonia.modulehomework.bean;

public class SubmitExamItemBean {

    private String resultCd;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }
}
