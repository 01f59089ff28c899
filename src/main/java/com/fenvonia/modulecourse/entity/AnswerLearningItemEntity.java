/*
 * Carries one answer to a lesson question as the request body of answerLearningItem: the answer
 * text, the question's id and link id, and the lesson and learning ids that locate it. The fields
 * are only set, never read in this class; the converter reads them when the request is built.
 */
package com.fenvonia.modulecourse.entity;

/**
 * Request of answerLearningItem: the member's answer to one question of a lesson.
 */
public class AnswerLearningItemEntity {

    private String itemAnswer;
    private String itemId;
    private String teachingItemLinkId;
    private String teachingRefId;
    private String teachingContentId;
    private String teachingRefLearningId;

    public void setItemAnswer(String itemAnswer) {
        this.itemAnswer = itemAnswer;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setTeachingItemLinkId(String teachingItemLinkId) {
        this.teachingItemLinkId = teachingItemLinkId;
    }

    public void setTeachingRefId(String teachingRefId) {
        this.teachingRefId = teachingRefId;
    }

    public void setTeachingContentId(String teachingContentId) {
        this.teachingContentId = teachingContentId;
    }

    public void setTeachingRefLearningId(String teachingRefLearningId) {
        this.teachingRefLearningId = teachingRefLearningId;
    }
}
