/*
 * Holds the yearly figures of a unit or administration as text: result code, certified members,
 * lessons learned, learning time, lessons, total members and finished count.
 */
package com.fenvonia.moduleregulation.bean;

/**
 * Response of statsTeachingById and statsAdminTeachingById: a unit's or administration's yearly
 * totals, each per member. learningTimes is shown times 2 as minutes.
 */
public class StatsTeachingByIdBean {

    private String resultCd;
    private String certMember;
    private String countLearning;
    /**
     * As with the member figures, parse the value and double it for minutes; for example, "40" is
     * shown as 80.
     */
    private String learningTimes;
    private String countTeaching;
    /**
     * Text like the others, so Integer.parseInt throws on null or non-digits.
     */
    private String totalMember;
    private String countFinished;

    public String getResultCd() {
        return resultCd;
    }

    public String getCertMember() {
        return certMember;
    }

    public String getCountLearning() {
        return countLearning;
    }

    public String getLearningTimes() {
        return learningTimes;
    }

    public String getCountTeaching() {
        return countTeaching;
    }

    public String getTotalMember() {
        return totalMember;
    }

    public String getCountFinished() {
        return countFinished;
    }
}
