/*
 * Holds the nested type for one finished homework item, kept as three strings; the outer class has
 * no fields.
 */
package com.fenvonia.modulehomework.bean;

/**
 * Answer of selectSingleHomeworkItemFinished.json: a finished homework's items and how each was
 * answered.
 */
public class SelectSingleHomeworkItemFinishedBean {

    /**
     * answerResult is kept as text, so compare it as a string.
     */
    public static class DataBean {

        private String itemTypeName;
        private String itemContent;
        private String answerResult;

        public String getItemTypeName() {
            return itemTypeName;
        }

        public String getItemContent() {
            return itemContent;
        }

        public String getAnswerResult() {
            return answerResult;
        }
    }
}
