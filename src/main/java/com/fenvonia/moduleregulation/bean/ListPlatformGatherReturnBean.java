/*
 * Carries the listPlatformGather answer as text fields: a result code and a list of course
 * entries. The class has getters only and no setters.
 */
package com.fenvonia.moduleregulation.bean;

import java.util.List;

/**
 * Response of listPlatformGather: resultCd and one page of the platform's courses.
 */
public class ListPlatformGatherReturnBean {

    private String resultCd;
    /**
     * The getter hands out this list itself, not a copy, so a change made through it changes the
     * bean.
     */
    private List<ListPlatformGatherBean> listPlatformGather;

    public String getResultCd() {
        return resultCd;
    }

    public List<ListPlatformGatherBean> getListPlatformGather() {
        return listPlatformGather;
    }

    /**
     * One platform course; collected is "1" when the member has collected it.
     */
    public static class ListPlatformGatherBean {

        private String teachingGatherName;
        private String teachingGatherImgId;
        private String teachingGatherId;
        /**
         * Text, not a boolean: test it with "1".equals(collected), which is also false when the
         * value is null.
         */
        private String collected;

        public String getTeachingGatherName() {
            return teachingGatherName;
        }

        public String getTeachingGatherImgId() {
            return teachingGatherImgId;
        }

        public String getTeachingGatherId() {
            return teachingGatherId;
        }

        public String getCollected() {
            return collected;
        }
    }
}
