/*
 * Gson fills both fields from the reply's fields of the same names; there are no setters.
 */
package com.fenvonia.librarycommon.bean;

/**
 * The plain answer of the server: resultCd "00" is success, "91" an expired sign-in.
 */
public class ResultBean {

    private String resultCd;
    private String resultMsg;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
