/*
 * Holds the answer to getTeachingRefItemLearningInfo: a list of questions, each with its id and
 * link id, type, text, the member's answer, the correct answer and analysis, and lists of options
 * and pictures. The fields are filled from the response and read through getters, and only an
 * option's number can be changed after parsing. OptionAdapter reads an option's number and text,
 * and PictureAdapter reads a picture's URL.
 */
package com.fenvonia.modulecourse.bean;

import com.fenvonia.librarycommon.bean.ResultBean;

import java.util.List;

/**
 * Answer of getTeachingRefItemLearningInfo: a lesson's questions, each with the member's answer
 * (null until answered) and, once answered, the right answer and its analysis.
 */
public class GetTeachingRefItemLearningInfoBean extends ResultBean {

    private List<LearningItemListBean> learningItemList;

    public List<LearningItemListBean> getLearningItemList() {
        return learningItemList;
    }

    public static class LearningItemListBean {

        private String itemId;
        private String teachingItemLinkid;
        /**
         * Read by OptionAdapter, where "1" and "3" show the options as multiple choice.
         */
        private String itemType;
        private String itemContent;
        /**
         * OptionAdapter checks each option number against this string with a substring test.
         */
        private String userAnswer;
        private String itemAnswer;
        private String itemAnalysis;
        private List<PaListBean> paList;
        private List<PiListBean> piList;

        public String getItemId() {
            return itemId;
        }

        public String getTeachingItemLinkid() {
            return teachingItemLinkid;
        }

        public String getItemType() {
            return itemType;
        }

        public String getItemContent() {
            return itemContent;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public String getItemAnswer() {
            return itemAnswer;
        }

        public String getItemAnalysis() {
            return itemAnalysis;
        }

        public List<PaListBean> getPaList() {
            return paList;
        }

        public List<PiListBean> getPiList() {
            return piList;
        }

        /**
         * An option: its letter (or T/F) and its text.
         */
        public static class PaListBean {

            /**
             * Also the text OptionAdapter shows in the number view.
             */
            private String optionNo;
            private String optionContent;

            public String getOptionNo() {
                return optionNo;
            }

            /**
             * This is the only setter here; the other values stay as parsed.
             */
            public void setOptionNo(String optionNo) {
                this.optionNo = optionNo;
            }

            public String getOptionContent() {
                return optionContent;
            }
        }

        /**
         * A picture of the question.
         */
        public static class PiListBean {

            private String pictureUrl;

            public String getPictureUrl() {
                return pictureUrl;
            }
        }
    }
}
