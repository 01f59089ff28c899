package com.fenvonia.moduleregulation.bean;

/**
 * Answer of countUnitMember: a dining room's member count, shown on its personnel card.
 */
public class CountUnitMemberBean {

    private String count;
    private String resultCd;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }
}
