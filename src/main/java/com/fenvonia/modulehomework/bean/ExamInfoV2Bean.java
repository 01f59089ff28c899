/*
 * The counters come as text in a positional list, so a reader checks its size before taking index
 * 2 and parses the numbers itself.
 */
package com.fenvonia.modulehomework.bean;

import java.util.List;

/**
 * Answer of examInfoV2.json: the counters of a category, in order all, to answer, complete.
 */
public class ExamInfoV2Bean {

    private String resultCd;
    private List<String> examInfoVoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<String> getExamInfoVoList() {
        return examInfoVoList;
    }
}
