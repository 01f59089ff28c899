/*
 * Plain holder of four strings with getters and setters; the three counts must be parsed before
 * they can be compared.
 */
package com.fenvonia.moduleregulation.bean;

/**
 * Answer of statsMsaMemberPositionTeaching: a member's required, issued and learned lessons.
 */
public class StatsMsaMemberPositionTeachingBean {

    /**
     * Compared with countLearning only after both are parsed, for example 5 and 3 differ by 2.
     */
    private String requiredTeaching;
    private String countTeaching;
    private String countLearning;
    /**
     * Null until set, like every field here.
     */
    private String resultCd;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getRequiredTeaching() {
        return requiredTeaching;
    }

    public void setRequiredTeaching(String requiredTeaching) {
        this.requiredTeaching = requiredTeaching;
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
}
