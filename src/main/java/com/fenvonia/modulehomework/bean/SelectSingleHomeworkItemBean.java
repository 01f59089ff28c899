/*
 * Maps the JSON answer that lists a homework's items: a result code and, for each item, only its
 * id.
 */
package com.fenvonia.modulehomework.bean;

import java.util.List;

/**
 * Answer of selectSingleHomeworkItem.json: the items of a homework, in order.
 */
public class SelectSingleHomeworkItemBean {

    private String resultCd;
    private List<DataBean> data;

    public String getResultCd() {
        return resultCd;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One item of the list, holding only its id.
     */
    public static class DataBean {

        private String itemId;

        public String getItemId() {
            return itemId;
        }
    }
}
