/*
 * Carries the listUnitDynamic answer that UnitDynamicUnitFragment pages through: a text result
 * code and one page of change entries, each a time and a text.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of listUnitDynamic: resultCd and one page of a unit's change history.
 */
public class ListUnitDynamicBean {

    private String resultCd;
    private List<UnitDynamicVoListBean> unitDynamicVoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<UnitDynamicVoListBean> getUnitDynamicVoList() {
        return unitDynamicVoList;
    }

    /**
     * One change: when (createTime, milliseconds as text) and what (content).
     */
    public static class UnitDynamicVoListBean {

        /**
         * Needs Long.parseLong before it can be used as a time, and that call throws on null or
         * non-digits.
         */
        private String createTime;
        private String content;

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
