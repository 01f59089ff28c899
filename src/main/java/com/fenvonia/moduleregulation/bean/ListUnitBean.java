/*
 * Carries the listUnit answer: a text result code and a list of enterprise entries, each with an
 * id, a name and an address, read through getters only.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of listUnit: resultCd and one page of enterprises in unitList.
 */
public class ListUnitBean {

    private String resultCd;
    /**
     * Not initialized, so getUnitList returns null unless a list has been filled in.
     */
    private List<UnitListBean> unitList;

    public String getResultCd() {
        return resultCd;
    }

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    /**
     * One enterprise: its id, name and address.
     */
    public static class UnitListBean {

        private String unitId;
        private String unitName;
        private String address;

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getAddress() {
            return address;
        }
    }
}
