/*
 * Holds listAdminId's answer read-only; each entry of manageIdList is an id kept as a string, and
 * an absent list stays null.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of listAdminId: resultCd and the ids of the administrations the member supervises.
 */
public class ListAdminIdBean {

    private String resultCd;
    private List<String> manageIdList;

    public String getResultCd() {
        return resultCd;
    }

    public List<String> getManageIdList() {
        return manageIdList;
    }
}
