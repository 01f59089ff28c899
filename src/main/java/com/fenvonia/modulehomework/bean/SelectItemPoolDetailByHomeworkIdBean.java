/*
 * Maps the JSON answer for one homework item: its text, its answer and analysis, its pictures and
 * options, and the option the member has saved. These nested types are plain classes, unlike the
 * same-named ones in ListExamItemV2Bean, which are Parcelable.
 */
package com.fenvonia.modulehomework.bean;

import java.util.List;

/**
 * Answer of selectItemPoolDetailByHomeworkId.json: one homework item with the member's answer.
 */
public class SelectItemPoolDetailByHomeworkIdBean {

    private String resultCd;
    /**
     * Read the item through this field; a missing detail leaves it null.
     */
    private ItemPoolDetailBean itemPoolDetail;

    public String getResultCd() {
        return resultCd;
    }

    public ItemPoolDetailBean getItemPoolDetail() {
        return itemPoolDetail;
    }

    /**
     * One homework item with everything a page needs to show it and to mark the member's saved
     * option.
     */
    public static class ItemPoolDetailBean {

        private String itemId;
        private String itemTypeName;
        private String itemContent;
        private String itemAnswer;
        private String itemAnalysis;
        /**
         * Check this for null before reading optionNo.
         */
        private HomeworkItemResultBean homeworkItemResult;
        /**
         * PoolImageV2Bean is its own type here and cannot go into a Bundle the way
         * ListExamItemV2Bean's picture beans can.
         */
        private List<PoolImageV2Bean> poolImageList;
        private List<PoolAnswerListBean> poolAnswerList;

        public String getItemId() {
            return itemId;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public String getItemContent() {
            return itemContent;
        }

        public String getItemAnswer() {
            return itemAnswer;
        }

        public String getItemAnalysis() {
            return itemAnalysis;
        }

        public HomeworkItemResultBean getHomeworkItemResult() {
            return homeworkItemResult;
        }

        public List<PoolImageV2Bean> getPoolImageList() {
            return poolImageList;
        }

        public List<PoolAnswerListBean> getPoolAnswerList() {
            return poolAnswerList;
        }

        /**
         * The member's saved answer, or null.
         */
        public static class HomeworkItemResultBean {

            /**
             * Match this against PoolAnswerListBean.optionNo to find which option was chosen.
             */
            private String optionNo;

            public String getOptionNo() {
                return optionNo;
            }
        }

        public static class PoolImageV2Bean {

            private String imageId;

            public String getImageId() {
                return imageId;
            }
        }

        /**
         * Not Parcelable and not the same class as ListExamItemV2Bean's PoolAnswerListBean,
         * although the fields match.
         */
        public static class PoolAnswerListBean {

            private String optionNo;
            private String optionContent;
            private String optionImage;

            public String getOptionNo() {
                return optionNo;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public String getOptionImage() {
                return optionImage;
            }
        }
    }
}
