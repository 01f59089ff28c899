/*
 * Plain holder of five strings; nothing converts or checks them, so units and formats depend on
 * whoever fills the bean.
 */
package com.fenvonia.moduleregulation.bean;

/**
 * Answer of statsMsaMemberTeachingById: one member's lessons, learning time and accuracy.
 */
public class StatsMsaMemberTeachingByIdBean {

    private String countLearning;
    /**
     * Stored exactly as given, with or without a percent sign; this class does no formatting.
     */
    private String percentage;
    private String resultCd;
    /**
     * Seconds as text; showing minutes needs parsing and division, for example 150 gives 2 with
     * integer division by 60.
     */
    private String learningSeconds;
    private String requiredTimes;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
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

    public String getLearningSeconds() {
        return learningSeconds;
    }

    public void setLearningSeconds(String learningSeconds) {
        this.learningSeconds = learningSeconds;
    }

    public String getRequiredTimes() {
        return requiredTimes;
    }

    public void setRequiredTimes(String requiredTimes) {
        this.requiredTimes = requiredTimes;
    }
}
