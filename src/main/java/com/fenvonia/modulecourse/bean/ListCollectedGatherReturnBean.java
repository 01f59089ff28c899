/*
 * Holds one page of collected courses in the same row type as listPlatformGatherV2, so
 * CourseAdapter can show them unchanged.
 */
package com.fenvonia.modulecourse.bean;

import com.fenvonia.librarycommon.bean.ResultBean;

import java.util.List;

/**
 * Answer of listCollectedGather: a page of the member's collected courses.
 */
public class ListCollectedGatherReturnBean extends ResultBean {

    private List<ListPlatformGatherV2Bean.ListPlatformGatherBean> listCollectedGather;

    public List<ListPlatformGatherV2Bean.ListPlatformGatherBean> getListCollectedGather() {
        return listCollectedGather;
    }
}
