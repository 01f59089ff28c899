/*
 * Carries the content and learning ids that pick one lesson's questions as the request body of
 * getTeachingRefItemLearningInfo; both are write-only here.
 */
package com.fenvonia.modulecourse.entity;

/**
 * Request of getTeachingRefItemLearningInfo: a lesson's questions with the member's answers.
 */
public class GetTeachingRefItemLearningInfoEntity {

    private String teachingContentId;
    private String teachingRefLearningId;

    public void setTeachingContentId(String teachingContentId) {
        this.teachingContentId = teachingContentId;
    }

    public void setTeachingRefLearningId(String teachingRefLearningId) {
        this.teachingRefLearningId = teachingRefLearningId;
    }
}
