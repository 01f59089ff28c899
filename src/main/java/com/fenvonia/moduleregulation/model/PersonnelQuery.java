package com.fenvonia.moduleregulation.model;

/**
 * The personnel filter drawer's choices, posted on the app's bus when "complete" is tapped: the
 * position ("1" administrator, "2" operator), the area code and whether the member achieved ("1"/"0");
 * "" lets everything through.
 */
public class PersonnelQuery {

    private String positionId;
    private String areaCode;
    private String isAchieve;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getIsAchieve() {
        return isAchieve;
    }

    public void setIsAchieve(String isAchieve) {
        this.isAchieve = isAchieve;
    }
}
