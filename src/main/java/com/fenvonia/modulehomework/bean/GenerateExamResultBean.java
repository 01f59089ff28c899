/*
 * Carries just a status code and a message as text; nothing here sets them.
 */
package com.fenvonia.modulehomework.bean;

/**
 * Answer of generateExamResult.json.
 */
public class GenerateExamResultBean {

    private String resultCd;
    private String resultMsg;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
