/*
 * Carries the listPosition answer: a text result code and a list of position entries. Each entry
 * is an id and a name, read through getters only.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of listPosition: resultCd and every position (job) a member can hold.
 */
public class ListPositionBean {

    private String resultCd;
    private List<PositionListBean> positionList;

    public String getResultCd() {
        return resultCd;
    }

    public List<PositionListBean> getPositionList() {
        return positionList;
    }

    /**
     * One position: its id and name.
     */
    public static class PositionListBean {

        /**
         * Text rather than a number, so ids are matched with String.equals.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
