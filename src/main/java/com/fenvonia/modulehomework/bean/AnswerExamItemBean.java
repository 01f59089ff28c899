/*
 * Holds only a status code and a message, both text, with getters and no setters.
 */
package com.fenvonia.modulehomework.bean;

/**
 * Answer of answerExamItem.json.
 */
public class AnswerExamItemBean {

    private String resultCd;
    private String resultMsg;

    public String getResultCd() {
        return resultCd;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
