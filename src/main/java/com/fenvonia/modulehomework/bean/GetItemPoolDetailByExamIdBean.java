/*
 * Holds a result code and one nested item-detail object, which in turn holds plain string fields
 * and two lists of nested option and image beans. Every value is read and written through a
 * getter/setter pair with no checks or conversion. Fields stay null until a setter runs, so
 * callers must null-check the nested object and both lists before walking them. Setters keep the
 * list reference they are given rather than a copy, so later changes to that list show through the
 * getter.
 */
package com.fenvonia.modulehomework.bean;

import java.util.List;

public class GetItemPoolDetailByExamIdBean {

    /**
     * Kept as text, so comparing it against an expected code needs equals rather than ==.
     */
    private String resultCd;
    /**
     * Null until setExamItemDetailVo is called; every item field is reached through this object.
     */
    private ExamItemDetailVoBean examItemDetailVo;

    public String getResultCd() {
        return resultCd;
    }

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public ExamItemDetailVoBean getExamItemDetailVo() {
        return examItemDetailVo;
    }

    public void setExamItemDetailVo(ExamItemDetailVoBean examItemDetailVo) {
        this.examItemDetailVo = examItemDetailVo;
    }

    /**
     * Static nested, so it can be created without an enclosing GetItemPoolDetailByExamIdBean
     * instance.
     */
    public static class ExamItemDetailVoBean {

        /**
         * All item fields are Strings, even where the value may be numeric, so any arithmetic or
         * type switch must parse them first.
         */
        private String answerResult;
        private String itemId;
        private String itemAnswer;
        private String itemContent;
        private String itemType;
        private String itemAnalysis;
        private String itemAnalysisImage;
        private String itemTypeName;
        /**
         * Kept as a String like the other ids; nothing here links it to itemId.
         */
        private String examItemResultId;
        private String resultOptionNo;
        /**
         * May be null or empty; each element describes one option through PoolAnswerListBean.
         */
        private List<PoolAnswerListBean> poolAnswerList;
        /**
         * May be null or empty; each element carries only an image id, not image data.
         */
        private List<PoolImageListBean> poolImageList;

        public String getAnswerResult() {
            return answerResult;
        }

        public void setAnswerResult(String answerResult) {
            this.answerResult = answerResult;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemAnswer() {
            return itemAnswer;
        }

        public void setItemAnswer(String itemAnswer) {
            this.itemAnswer = itemAnswer;
        }

        public String getItemContent() {
            return itemContent;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getItemAnalysis() {
            return itemAnalysis;
        }

        public void setItemAnalysis(String itemAnalysis) {
            this.itemAnalysis = itemAnalysis;
        }

        public String getItemAnalysisImage() {
            return itemAnalysisImage;
        }

        public void setItemAnalysisImage(String itemAnalysisImage) {
            this.itemAnalysisImage = itemAnalysisImage;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public void setItemTypeName(String itemTypeName) {
            this.itemTypeName = itemTypeName;
        }

        public String getExamItemResultId() {
            return examItemResultId;
        }

        public void setExamItemResultId(String examItemResultId) {
            this.examItemResultId = examItemResultId;
        }

        public String getResultOptionNo() {
            return resultOptionNo;
        }

        public void setResultOptionNo(String resultOptionNo) {
            this.resultOptionNo = resultOptionNo;
        }

        public List<PoolAnswerListBean> getPoolAnswerList() {
            return poolAnswerList;
        }

        public void setPoolAnswerList(List<PoolAnswerListBean> poolAnswerList) {
            this.poolAnswerList = poolAnswerList;
        }

        public List<PoolImageListBean> getPoolImageList() {
            return poolImageList;
        }

        public void setPoolImageList(List<PoolImageListBean> poolImageList) {
            this.poolImageList = poolImageList;
        }

        /**
         * One answer option; optionNo is the key that resultOptionNo can be compared against, as
         * text.
         */
        public static class PoolAnswerListBean {

            private String optionNo;
            private String optionImage;
            private String optionContent;
            /**
             * A count stored as text; Integer.parseInt on it throws NumberFormatException for null
             * or non-digit values.
             */
            private String optionCount;

            public String getOptionNo() {
                return optionNo;
            }

            public void setOptionNo(String optionNo) {
                this.optionNo = optionNo;
            }

            public String getOptionImage() {
                return optionImage;
            }

            public void setOptionImage(String optionImage) {
                this.optionImage = optionImage;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }

            public String getOptionCount() {
                return optionCount;
            }

            public void setOptionCount(String optionCount) {
                this.optionCount = optionCount;
            }
        }

        /**
         * Holds nothing but an id string, so any image lookup from it happens elsewhere.
         */
        public static class PoolImageListBean {

            private String imageId;

            public String getImageId() {
                return imageId;
            }

            public void setImageId(String imageId) {
                this.imageId = imageId;
            }
        }
    }
}
