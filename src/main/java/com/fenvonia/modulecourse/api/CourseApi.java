/*
 * Declares the course service calls for Retrofit: each method posts to a path relative to the
 * client's base URL and yields an RxJava 1 Observable of the parsed answer, which sends the
 * request when subscribed. Most calls send their entity object as the request body, converted by
 * the client's converter; listTeachingRef instead sends a form-encoded body of two fields.
 */
package com.fenvonia.modulecourse.api;

import com.fenvonia.modulecourse.bean.AnswerLearningItemBean;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean;
import com.fenvonia.modulecourse.bean.ListCollectedGatherReturnBean;
import com.fenvonia.modulecourse.bean.ListGatherRefBean;
import com.fenvonia.modulecourse.bean.ListPlatformGatherReturnBean;
import com.fenvonia.modulecourse.bean.ListPlatformGatherV2Bean;
import com.fenvonia.modulecourse.bean.ListTeachingRefBean;
import com.fenvonia.modulecourse.entity.AnswerLearningItemEntity;
import com.fenvonia.modulecourse.entity.GetTeachingRefItemLearningInfoEntity;
import com.fenvonia.modulecourse.entity.ListCollectedGatherEntity;
import com.fenvonia.modulecourse.entity.ListGatherRefEntity;
import com.fenvonia.modulecourse.entity.ListPlatformGatherEntity;
import com.fenvonia.modulecourse.entity.ListPlatformGatherV2Entity;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The course paths: course lists, a course's lessons, a lesson's questions and their answers.
 */
public interface CourseApi {

    @POST("listGatherRef.json")
    Observable<ListGatherRefBean> listGatherRef(@Body ListGatherRefEntity entity);

    @POST("listPlatformGather.json")
    Observable<ListPlatformGatherReturnBean> listPlatformGather(@Body ListPlatformGatherEntity entity);

    /**
     * listPlatformGather and listPlatformGatherV2 take different request entities, but their
     * answers share ListPlatformGatherV2Bean's shape.
     */
    @POST("listPlatformGatherV2.json")
    Observable<ListPlatformGatherV2Bean> listPlatformGatherV2(@Body ListPlatformGatherV2Entity entity);

    @POST("listCollectedGather.json")
    Observable<ListCollectedGatherReturnBean> listCollectedGather(@Body ListCollectedGatherEntity entity);

    /**
     * FormUrlEncoded is required for the Field parameters, and Retrofit leaves a null value out of
     * the form.
     */
    @FormUrlEncoded
    @POST("listTeachingRef.json")
    Observable<ListTeachingRefBean> listTeachingRef(@Field("teachingGatherId") String teachingGatherId, @Field("classId") String classId);

    @POST("getTeachingRefItemLearningInfo.json")
    Observable<GetTeachingRefItemLearningInfoBean> getTeachingRefItemLearningInfo(@Body GetTeachingRefItemLearningInfoEntity entity);

    /**
     * The answer type adds no fields to ResultBean.
     */
    @POST("answerLearningItem.json")
    Observable<AnswerLearningItemBean> answerLearningItem(@Body AnswerLearningItemEntity entity);
}
