/*
 * Holds one member's yearly figures as text: a result code, lessons learned, learning time and
 * average accuracy. All are read through getters only.
 */
package com.fenvonia.moduleregulation.bean;

/**
 * Response of statsMemberTeachingById and statsAdminMemberTeachingById: a member's yearly
 * lessons learned, learning time (learningTimes, shown times 2 as minutes) and average accuracy.
 */
public class StatsMemberTeachingByIdBean {

    private String resultCd;
    private String countLearning;
    /**
     * To show minutes, parse the value and multiply by 2; for example, "15" is shown as 30.
     */
    private String learningTimes;
    private String percentage;

    public String getResultCd() {
        return resultCd;
    }

    public String getCountLearning() {
        return countLearning;
    }

    public String getLearningTimes() {
        return learningTimes;
    }

    public String getPercentage() {
        return percentage;
    }
}
