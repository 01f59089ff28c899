/*
 * Holds the statsLearning answer as a text result code and a list of boxed Integer counts, so
 * unboxing a null element throws.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of statsLearning: resultCd and the unit's learning count for each day (or hour) of the range.
 */
public class StatsLearningBean {

    private String resultCd;
    private List<Integer> countList;

    public String getResultCd() {
        return resultCd;
    }

    public List<Integer> getCountList() {
        return countList;
    }
}
