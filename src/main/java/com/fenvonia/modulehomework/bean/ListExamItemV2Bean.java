/*
 * Maps the JSON answer that lists the items of an exam attempt and makes one item Parcelable, so
 * that a whole item with its picture ids and answer options can travel in a Bundle to its page.
 * The outer class holds nothing itself. ExamItemVoListBean is the unit that is parceled. Its
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, and it
 * rebuilds the nested PoolImageListBean and PoolAnswerListBean lists through their own CREATORs.
 */
package com.fenvonia.modulehomework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of listExamItemV2.json; one item goes to its page (MultiplesFragment) as a Parcelable.
 */
public class ListExamItemV2Bean {

    /**
     * One exam item, with its text, the answer saved for it, and its pictures and options;
     * examItemResultId and resultSerialNo share their names with fields of AnswerExamItemV2Entity.
     */
    public static class ExamItemVoListBean implements Parcelable {

        private String examItemResultId;
        private String itemContent;
        private String resultOptionNo;
        private String resultSerialNo;
        private List<PoolImageListBean> poolImageList;
        private List<PoolAnswerListBean> poolAnswerList;

        public String getExamItemResultId() {
            return examItemResultId;
        }

        public String getItemContent() {
            return itemContent;
        }

        public String getResultOptionNo() {
            return resultOptionNo;
        }

        public String getResultSerialNo() {
            return resultSerialNo;
        }

        public List<PoolImageListBean> getPoolImageList() {
            return poolImageList;
        }

        public List<PoolAnswerListBean> getPoolAnswerList() {
            return poolAnswerList;
        }

        /**
         * A Parcel carries no field names, only values in sequence, so this read order must match
         * writeToParcel step for step. Swapping two readString calls here would silently swap the
         * values, for example giving resultOptionNo the text of itemContent.
         */
        protected ExamItemVoListBean(Parcel in) {
            examItemResultId = in.readString();
            itemContent = in.readString();
            resultOptionNo = in.readString();
            resultSerialNo = in.readString();
            // A list written as null by writeTypedList comes back as null here, not as an empty
            // list, so callers must still check both lists for null after unparceling.
            poolImageList = in.createTypedArrayList(PoolImageListBean.CREATOR);
            poolAnswerList = in.createTypedArrayList(PoolAnswerListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this order the same as the constructor's; any field added must be written and
            // read at the same place in both.
            dest.writeString(examItemResultId);
            dest.writeString(itemContent);
            dest.writeString(resultOptionNo);
            dest.writeString(resultSerialNo);
            // writeTypedList writes the list's size and then each element through that element's
            // own writeToParcel.
            dest.writeTypedList(poolImageList);
            dest.writeTypedList(poolAnswerList);
        }

        @Override
        public int describeContents() {
            // Zero, because none of these fields holds a file descriptor.
            return 0;
        }

        /**
         * Android finds this by its exact name CREATOR when it unparcels an item, so it must stay
         * public static final.
         */
        public static final Creator<ExamItemVoListBean> CREATOR = new Creator<ExamItemVoListBean>() {
            @Override
            public ExamItemVoListBean createFromParcel(Parcel in) {
                return new ExamItemVoListBean(in);
            }

            @Override
            public ExamItemVoListBean[] newArray(int size) {
                // Used when a whole array of items is unparceled.
                return new ExamItemVoListBean[size];
            }
        };

        /**
         * One picture of the item, known only by its id; it is parceled as a single string.
         */
        public static class PoolImageListBean implements Parcelable {

            private String imageId;

            public String getImageId() {
                return imageId;
            }

            /**
             * Reads the one string that writeToParcel wrote.
             */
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
         * One answer option, parceled as three strings in the order optionNo, optionContent,
         * optionImage; the constructor must read them in that same order.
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
             * Reads in the same order that writeToParcel below writes.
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
