/*
 * Holds one page of listGatherRef rows. Each row gives a course's id, name and image id together
 * with the class it belongs to, by class id and class number. The rows are filled from the
 * response, have no setters, and are read only through their getters.
 */
package com.fenvonia.modulecourse.bean;

import com.fenvonia.librarycommon.bean.ResultBean;

import java.util.List;

/**
 * Answer of listGatherRef: a page of the member's class courses.
 */
public class ListGatherRefBean extends ResultBean {

    private List<GatherRefListBean> gatherRefList;

    public List<GatherRefListBean> getGatherRefList() {
        return gatherRefList;
    }

    public static class GatherRefListBean {

        private String teachingGatherId;
        private String teachingGatherName;
        private String teachingGatherImgId;
        private String classId;
        private String classNo;

        public String getTeachingGatherId() {
            return teachingGatherId;
        }

        public String getTeachingGatherName() {
            return teachingGatherName;
        }

        public String getTeachingGatherImgId() {
            return teachingGatherImgId;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassNo() {
            return classNo;
        }
    }
}
