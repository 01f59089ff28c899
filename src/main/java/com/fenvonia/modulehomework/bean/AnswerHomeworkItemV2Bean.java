/*
 * HomeworkDetailActivity treats resultCd "00" as sent and "91" as a new login, and shows resultMsg
 * for any other code.
 */
package com.fenvonia.modulehomework.bean;

/**
 * Answer of answerHomeworkItemV2.json.
 */
public class AnswerHomeworkItemV2Bean {

    private String resultCd;
    private String resultMsg;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
