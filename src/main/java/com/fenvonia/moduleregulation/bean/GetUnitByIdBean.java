/*
 * Holds getUnitById's answer as read-only fields; there are only getters, and any field the
 * response leaves out stays null.
 */
package com.fenvonia.moduleregulation.bean;

/**
 * Response of getUnitById: resultCd and the unit's details in unitVo.
 */
public class GetUnitByIdBean {

    private String resultCd;
    /**
     * Null when the response carries no unitVo, so the nested getters cannot be reached without
     * checking it.
     */
    private UnitVoBean unitVo;

    public String getResultCd() {
        return resultCd;
    }

    public UnitVoBean getUnitVo() {
        return unitVo;
    }

    /**
     * One unit. attention is "1" when the signed-in member follows it.
     */
    public static class UnitVoBean {

        private String attention;
        private String unitName;
        /**
         * Like every field here it is kept as text, even where the value looks numeric.
         */
        private String licenseNumber;
        private String unitType;
        private String address;
        private String department;

        public String getAttention() {
            return attention;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getUnitType() {
            return unitType;
        }

        public String getAddress() {
            return address;
        }

        public String getDepartment() {
            return department;
        }
    }
}
