/*
 * Carries the ids that place one homework answer and the answer itself as an option number, text
 * or image; each field stays null until it is set.
 */
package com.fenvonia.modulehomework.entity;

/**
 * Body of answerHomeworkItemV2.json: the member's answer to one homework item.
 */
public class AnswerHomeworkItemV2Entity {

    /**
     * The four ids share their names with ListHomeworkBean.HomeworkVoListBean fields.
     */
    private String itemId;
    private String homeworkClassId;
    private String homeworkId;
    private String classId;
    private String homeworkResultId;
    /**
     * A field left unset for an item stays null.
     */
    private String optionNo;
    private String answerContent;
    private String answerImage;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setHomeworkClassId(String homeworkClassId) {
        this.homeworkClassId = homeworkClassId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setHomeworkResultId(String homeworkResultId) {
        this.homeworkResultId = homeworkResultId;
    }

    public void setOptionNo(String optionNo) {
        this.optionNo = optionNo;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setAnswerImage(String answerImage) {
        this.answerImage = answerImage;
    }
}
