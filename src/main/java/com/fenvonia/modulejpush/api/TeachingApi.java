/*
 * A Retrofit interface for one form-encoded POST to listTeachingRef.json, which returns an RxJava
 * Observable of the lessons for a teaching gather and a class.
 */
package com.fenvonia.modulejpush.api;

import com.fenvonia.modulecourse.bean.ListTeachingRefBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The lessons of a course in a class, asked for when a teaching reminder is opened.
 */
public interface TeachingApi {

    @FormUrlEncoded
    @POST("listTeachingRef.json")
    Observable<ListTeachingRefBean> listTeachingRef(@Field("teachingGatherId") String teachingGatherId,
                                                   @Field("classId") String classId);
}
