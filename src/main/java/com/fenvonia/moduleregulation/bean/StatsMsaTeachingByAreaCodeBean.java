/*
 * Five statistics and a result code, all strings with plain getters and setters.
 * StatsMsaTeachingByIdBean carries these same six fields plus countFinished.
 */
package com.fenvonia.moduleregulation.bean;

/**
 * Answer of statsMsaTeachingByAreaCode: an area's or school's learning statistics.
 */
public class StatsMsaTeachingByAreaCodeBean {

    private String countTeaching;
    private String countLearning;
    /**
     * Passed through unchanged, so any rounding or percent sign comes from the source.
     */
    private String percentage;
    private String resultCd;
    /**
     * Raw seconds as text; 3600 becomes 1 hour only after a caller parses it and divides by 3600.
     */
    private String learningSeconds;
    /**
     * Held apart from the counts; nothing here relates it to countLearning or countTeaching.
     */
    private String totalMember;
    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getLearningSeconds() {
        return learningSeconds;
    }

    public void setLearningSeconds(String learningSeconds) {
        this.learningSeconds = learningSeconds;
    }

    public String getCountTeaching() {
        return countTeaching;
    }

    public void setCountTeaching(String countTeaching) {
        this.countTeaching = countTeaching;
    }

    public String getCountLearning() {
        return countLearning;
    }

    public void setCountLearning(String countLearning) {
        this.countLearning = countLearning;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getTotalMember() {
        return totalMember;
    }

    public void setTotalMember(String totalMember) {
        this.totalMember = totalMember;
    }
}
