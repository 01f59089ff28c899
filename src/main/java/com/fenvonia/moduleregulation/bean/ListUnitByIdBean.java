/*
 * Carries the listUnitById answer: a text result code and a list of canteen entries. Each entry
 * has its own id, its own name and its school's name.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of listUnitById: resultCd and a school's canteens in listUnit.
 */
public class ListUnitByIdBean {

    private String resultCd;
    /**
     * The nested type shares its simple name with this package's top-level ListUnitBean, so code
     * using both must qualify one, as in ListUnitByIdBean.ListUnitBean.
     */
    private List<ListUnitBean> listUnit;

    public String getResultCd() {
        return resultCd;
    }

    public List<ListUnitBean> getListUnit() {
        return listUnit;
    }

    /**
     * One canteen: its id and name and its school's name.
     */
    public static class ListUnitBean {

        private String canteenName;
        private String schoolName;
        private String id;

        public String getCanteenName() {
            return canteenName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getId() {
            return id;
        }
    }
}
