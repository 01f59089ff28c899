/*
 * Models graded question items so that one can be put in a Bundle or Intent and rebuilt on the
 * other side. An item carries its content, correct answer, chosen option, result, and analysis
 * text and image, plus lists of pictures and options. The picture and option beans are Parcelable
 * too, so both lists travel inside the item's parcel. The outer class has no fields of its own,
 * only these nested types.
 */
package com.fenvonia.modulehomework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of listExamItemResultV2.json; one graded item goes to its review page (MultiplesFragment) as
 * a Parcelable.
 */
public class ListExamItemResultV2Bean {

    public static class ExamItemResultVoListBean implements Parcelable {

        private String itemContent;
        private String itemAnswer;
        private String resultOptionNo;
        private String answerResult;
        private String itemAnalysis;
        private String itemAnalysisImage;
        private List<PoolImageListBean> poolImageList;
        private List<PoolAnswerListBean> poolAnswerList;

        public String getItemContent() {
            return itemContent;
        }

        public String getItemAnswer() {
            return itemAnswer;
        }

        public String getResultOptionNo() {
            return resultOptionNo;
        }

        public String getAnswerResult() {
            return answerResult;
        }

        public String getItemAnalysis() {
            return itemAnalysis;
        }

        public String getItemAnalysisImage() {
            return itemAnalysisImage;
        }

        public List<PoolImageListBean> getPoolImageList() {
            return poolImageList;
        }

        public List<PoolAnswerListBean> getPoolAnswerList() {
            return poolAnswerList;
        }

        /**
         * Reads fields back in exactly the order writeToParcel wrote them, because a Parcel keeps
         * values by position only: reading itemAnswer before itemContent would swap the two
         * strings.
         */
        protected ExamItemResultVoListBean(Parcel in) {
            itemContent = in.readString();
            itemAnswer = in.readString();
            resultOptionNo = in.readString();
            answerResult = in.readString();
            itemAnalysis = in.readString();
            itemAnalysisImage = in.readString();
            // Each list is rebuilt with its element type's CREATOR, and a list written as null
            // reads back as null, not as an empty list.
            poolImageList = in.createTypedArrayList(PoolImageListBean.CREATOR);
            poolAnswerList = in.createTypedArrayList(PoolAnswerListBean.CREATOR);
        }

        /**
         * Writes six strings, then the picture list, then the option list. A new field must go in
         * at the same place here and in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(itemContent);
            dest.writeString(itemAnswer);
            dest.writeString(resultOptionNo);
            dest.writeString(answerResult);
            dest.writeString(itemAnalysis);
            dest.writeString(itemAnalysisImage);
            dest.writeTypedList(poolImageList);
            dest.writeTypedList(poolAnswerList);
        }

        /**
         * No file descriptors are written, so the contents bitmask is 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static CREATOR field to rebuild items. It calls the Parcel
         * constructor for one item and newArray to size an array of items.
         */
        public static final Creator<ExamItemResultVoListBean> CREATOR = new Creator<ExamItemResultVoListBean>() {
            @Override
            public ExamItemResultVoListBean createFromParcel(Parcel in) {
                return new ExamItemResultVoListBean(in);
            }

            @Override
            public ExamItemResultVoListBean[] newArray(int size) {
                return new ExamItemResultVoListBean[size];
            }
        };

        /**
         * One picture of the item. imageId is its only field and the only value in its parcel, and
         * ImagePagerAdapter loads it as the picture's address.
         */
        public static class PoolImageListBean implements Parcelable {

            private String imageId;

            public String getImageId() {
                return imageId;
            }

            protected PoolImageListBean(Parcel in) {
                imageId = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(imageId);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * createTypedArrayList in the item's Parcel constructor uses this to rebuild the
             * picture list.
             */
            public static final Creator<PoolImageListBean> CREATOR = new Creator<PoolImageListBean>() {
                @Override
                public PoolImageListBean createFromParcel(Parcel in) {
                    return new PoolImageListBean(in);
                }

                @Override
                public PoolImageListBean[] newArray(int size) {
                    return new PoolImageListBean[size];
                }
            };
        }

        /**
         * One option of the item, written and read as optionNo, optionContent and optionImage, in
         * that order.
         */
        public static class PoolAnswerListBean implements Parcelable {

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

            /**
             * Uses the same order as writeToParcel below; swapping the first two reads would put
             * the option text in optionNo.
             */
            protected PoolAnswerListBean(Parcel in) {
                optionNo = in.readString();
                optionContent = in.readString();
                optionImage = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(optionNo);
                dest.writeString(optionContent);
                dest.writeString(optionImage);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * createTypedArrayList in the item's Parcel constructor uses this to rebuild the
             * option list.
             */
            public static final Creator<PoolAnswerListBean> CREATOR = new Creator<PoolAnswerListBean>() {
                @Override
                public PoolAnswerListBean createFromParcel(Parcel in) {
                    return new PoolAnswerListBean(in);
                }

                @Override
                public PoolAnswerListBean[] newArray(int size) {
                    return new PoolAnswerListBean[size];
                }
            };
        }
    }
}
