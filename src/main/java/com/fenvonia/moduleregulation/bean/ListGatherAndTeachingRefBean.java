/*
 * Carries a member's courses for a year and their lessons, read from the response and passed
 * between screens. The outer bean only exposes resultCd and the course list. Each course and each
 * lesson is Parcelable, and a course writes its lessons through the lesson's CREATOR, so one
 * parcel holds the whole tree. Writing and reading must keep the same field order in both classes.
 */
package com.fenvonia.moduleregulation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response of listGatherAndTeachingRef and listGatherAndTeachingRefAdmin: resultCd and a member's
 * courses of a year, each with its lessons. The courses travel to MineUnfinishedCourseActivity in
 * an intent, so they are Parcelable.
 */
public class ListGatherAndTeachingRefBean {

    private String resultCd;
    private List<TeachingGatherVoListBean> teachingGatherVoList;

    public String getResultCd() {
        return resultCd;
    }

    public List<TeachingGatherVoListBean> getTeachingGatherVoList() {
        return teachingGatherVoList;
    }

    /**
     * One course and its lessons.
     */
    public static class TeachingGatherVoListBean implements Parcelable {

        private String teachingGatherName;
        /**
         * May be null: writeTypedList then writes a null marker and createTypedArrayList returns
         * null, so a round trip keeps it null.
         */
        private List<TeachingVoListBean> teachingVoList;

        public String getTeachingGatherName() {
            return teachingGatherName;
        }

        public List<TeachingVoListBean> getTeachingVoList() {
            return teachingVoList;
        }

        /**
         * Reads in the order writeToParcel writes: the name, then the lessons.
         */
        protected TeachingGatherVoListBean(Parcel in) {
            teachingGatherName = in.readString();
            // Uses the lesson's CREATOR, so any change to the lesson's parcel layout carries
            // through here.
            teachingVoList = in.createTypedArrayList(TeachingVoListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(teachingGatherName);
            dest.writeTypedList(teachingVoList);
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * The Parcelable mechanism finds this static field by the name CREATOR, so it must keep
         * that name and stay public static.
         */
        public static final Creator<TeachingGatherVoListBean> CREATOR = new Creator<TeachingGatherVoListBean>() {
            @Override
            public TeachingGatherVoListBean createFromParcel(Parcel in) {
                return new TeachingGatherVoListBean(in);
            }

            @Override
            public TeachingGatherVoListBean[] newArray(int size) {
                return new TeachingGatherVoListBean[size];
            }
        };

        /**
         * One lesson; countLearning is how many times the member learned it ("0" or null: not yet).
         */
        public static class TeachingVoListBean implements Parcelable {

            /**
             * Kept as text, so comparing it as a number needs parsing first.
             */
            private String countLearning;
            private String planName;
            private String teachingRefId;

            /**
             * Unlike the course, a lesson has a public no-argument constructor and setters, so
             * code can build and change it.
             */
            public TeachingVoListBean() {
            }

            public String getCountLearning() {
                return countLearning;
            }

            public void setCountLearning(String countLearning) {
                this.countLearning = countLearning;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public String getTeachingRefId() {
                return teachingRefId;
            }

            public void setTeachingRefId(String teachingRefId) {
                this.teachingRefId = teachingRefId;
            }

            /**
             * Reads countLearning, planName and teachingRefId, the exact order writeToParcel uses
             * below; a new field has to go into both at the same place.
             */
            protected TeachingVoListBean(Parcel in) {
                countLearning = in.readString();
                planName = in.readString();
                teachingRefId = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(countLearning);
                dest.writeString(planName);
                dest.writeString(teachingRefId);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<TeachingVoListBean> CREATOR = new Creator<TeachingVoListBean>() {
                @Override
                public TeachingVoListBean createFromParcel(Parcel in) {
                    return new TeachingVoListBean(in);
                }

                @Override
                public TeachingVoListBean[] newArray(int size) {
                    return new TeachingVoListBean[size];
                }
            };
        }
    }
}
