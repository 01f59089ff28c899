/*
 * Holds the statsLogin answer the same way as StatsLearningBean: a text result code and boxed
 * Integer counts, where unboxing a null element throws.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of statsLogin: resultCd and the unit's sign-in count for each day (or hour) of the range.
 */
public class StatsLoginBean {

    private String resultCd;
    private List<Integer> countList;

    public String getResultCd() {
        return resultCd;
    }

    public List<Integer> getCountList() {
        return countList;
    }
}
