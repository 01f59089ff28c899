/*
 * Declares the regulation module's HTTP endpoints as a Retrofit interface. Each method is a POST
 * to a relative ".json" path, resolved against the base URL of the Retrofit instance that creates
 * it, and its result is wrapped in an RxJava Observable. With the RxJava call adapter, the request
 * is sent only when the Observable is subscribed. Most methods send a typed entity as the request
 * body through the configured converter. getSysParam sends a form field instead, and statsLogin
 * and statsLearning send query parameters. Each response is deserialized into the bean type named
 * in the Observable.
 */
package com.fenvonia.moduleregulation.api;

import rx.Observable;

import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.moduleregulation.bean.CountAdminByAreaCodeBean;
import com.fenvonia.moduleregulation.bean.CountUnitByIdBean;
import com.fenvonia.moduleregulation.bean.CountUnitMemberBean;
import com.fenvonia.moduleregulation.bean.GetSysParamBean;
import com.fenvonia.moduleregulation.bean.GetUnitByIdBean;
import com.fenvonia.moduleregulation.bean.ListAdminBean;
import com.fenvonia.moduleregulation.bean.ListAdminByAreaCodeBean;
import com.fenvonia.moduleregulation.bean.ListAdminIdBean;
import com.fenvonia.moduleregulation.bean.ListAdminUnfinishedMemberBean;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;
import com.fenvonia.moduleregulation.bean.ListLearningCertBean;
import com.fenvonia.moduleregulation.bean.ListLearningCertMemberBean;
import com.fenvonia.moduleregulation.bean.ListMemberBean;
import com.fenvonia.moduleregulation.bean.ListMemberMeetExamBean;
import com.fenvonia.moduleregulation.bean.ListMsaGatherAndTeachingRefBean;
import com.fenvonia.moduleregulation.bean.ListMsaUnfinishedMemberBean;
import com.fenvonia.moduleregulation.bean.ListPlatformGatherReturnBean;
import com.fenvonia.moduleregulation.bean.ListPositionBean;
import com.fenvonia.moduleregulation.bean.ListUnfinishedMemberBean;
import com.fenvonia.moduleregulation.bean.ListUnitBean;
import com.fenvonia.moduleregulation.bean.ListUnitByIdBean;
import com.fenvonia.moduleregulation.bean.ListUnitDynamicBean;
import com.fenvonia.moduleregulation.bean.StatsLearningBean;
import com.fenvonia.moduleregulation.bean.StatsLoginBean;
import com.fenvonia.moduleregulation.bean.StatsMemberTeachingByIdBean;
import com.fenvonia.moduleregulation.bean.StatsMsaMemberPositionTeachingBean;
import com.fenvonia.moduleregulation.bean.StatsMsaMemberTeachingByIdBean;
import com.fenvonia.moduleregulation.bean.StatsMsaTeachingByAreaCodeBean;
import com.fenvonia.moduleregulation.bean.StatsMsaTeachingByIdBean;
import com.fenvonia.moduleregulation.bean.StatsTeachingByIdBean;
import com.fenvonia.moduleregulation.entity.CountAdminByAreaCodeEntity;
import com.fenvonia.moduleregulation.entity.CountUnitByIdEntity;
import com.fenvonia.moduleregulation.entity.CountUnitMemberEntity;
import com.fenvonia.moduleregulation.entity.GetUnitByIdEntity;
import com.fenvonia.moduleregulation.entity.ListAdminByAreaCodeEntity;
import com.fenvonia.moduleregulation.entity.ListAdminEntity;
import com.fenvonia.moduleregulation.entity.ListAdminMemberEntity;
import com.fenvonia.moduleregulation.entity.ListAdminUnfinishedMemberEntity;
import com.fenvonia.moduleregulation.entity.ListGatherAndTeachingRefAdminEntity;
import com.fenvonia.moduleregulation.entity.ListGatherAndTeachingRefEntity;
import com.fenvonia.moduleregulation.entity.ListLearningCertEntity;
import com.fenvonia.moduleregulation.entity.ListLearningCertMemberEntity;
import com.fenvonia.moduleregulation.entity.ListMemberEntity;
import com.fenvonia.moduleregulation.entity.ListMemberMeetExamEntity;
import com.fenvonia.moduleregulation.entity.ListMsaGatherAndTeachingRefEntity;
import com.fenvonia.moduleregulation.entity.ListMsaUnfinishedMemberEntity;
import com.fenvonia.modulecourse.entity.ListPlatformGatherEntity;
import com.fenvonia.moduleregulation.entity.ListUnfinishedMemberEntity;
import com.fenvonia.moduleregulation.entity.ListUnitByIdEntity;
import com.fenvonia.moduleregulation.entity.ListUnitDynamicEntity;
import com.fenvonia.moduleregulation.entity.ListUnitEntity;
import com.fenvonia.moduleregulation.entity.StatsAdminMemberTeachingByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsAdminTeachingByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsMemberTeachingByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsMsaMemberPositionTeachingEntity;
import com.fenvonia.moduleregulation.entity.StatsMsaMemberTeachingByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsMsaTeachingByAreaCodeEntity;
import com.fenvonia.moduleregulation.entity.StatsMsaTeachingByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsTeachingByIdEntity;
import com.fenvonia.moduleregulation.entity.UpdateAttentionUnitEntity;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Callers get an implementation through
 * HttpMethod.getInstance(context).create(RegulationApi.class), as AdminActivity does.
 */
public interface RegulationApi {
    @POST("countAdminByAreaCode.json")
    Observable<CountAdminByAreaCodeBean> countAdminByAreaCode(
            @Body CountAdminByAreaCodeEntity entity);

    @POST("countUnitById.json")
    Observable<CountUnitByIdBean> countUnitById(
            @Body CountUnitByIdEntity entity);

    @POST("countUnitMember.json")
    Observable<CountUnitMemberBean> countUnitMember(
            @Body CountUnitMemberEntity entity);

    @POST("getUnitById.json")
    Observable<GetUnitByIdBean> getUnitById(
            @Body GetUnitByIdEntity entity);

    /**
     * Takes an area-code entity and returns admins. AdminActivity's list instead goes through
     * listAdminId and then listAdmin.
     */
    @POST("listAdminByAreaCode.json")
    Observable<ListAdminByAreaCodeBean> listAdminByAreaCode(
            @Body ListAdminByAreaCodeEntity entity);

    /**
     * Second call in AdminActivity's chain: its entity carries the id list taken from a
     * listAdminId response.
     */
    @POST("listAdmin.json")
    Observable<ListAdminBean> listAdmin(
            @Body ListAdminEntity entity);

    /**
     * Returns the same ListMemberBean as listMember, so both endpoints must return that response
     * shape.
     */
    @POST("listAdminMember.json")
    Observable<ListMemberBean> listAdminMember(
            @Body ListAdminMemberEntity entity);

    @POST("listAdminUnfinishedMember.json")
    Observable<ListAdminUnfinishedMemberBean> listAdminUnfinishedMember(
            @Body ListAdminUnfinishedMemberEntity entity);

    /**
     * Shares ListGatherAndTeachingRefBean with listGatherAndTeachingRef below; only the request
     * entity and path differ.
     */
    @POST("listGatherAndTeachingRefAdmin.json")
    Observable<ListGatherAndTeachingRefBean> listGatherAndTeachingRefAdmin(
            @Body ListGatherAndTeachingRefAdminEntity entity);

    @POST("listGatherAndTeachingRef.json")
    Observable<ListGatherAndTeachingRefBean> listGatherAndTeachingRef(
            @Body ListGatherAndTeachingRefEntity entity);

    @POST("listLearningCert.json")
    Observable<ListLearningCertBean> listLearningCert(
            @Body ListLearningCertEntity entity);

    @POST("listLearningCertMember.json")
    Observable<ListLearningCertMemberBean> listLearningCertMember(
            @Body ListLearningCertMemberEntity entity);

    /**
     * The path "listMember_S.json" does not match the method name, so search by path when tracing
     * this call on the server side.
     */
    @POST("listMember_S.json")
    Observable<ListMemberBean> listMember(
            @Body ListMemberEntity entity);

    @POST("listMemberMeetExam.json")
    Observable<ListMemberMeetExamBean> listMemberMeetExam(
            @Body ListMemberMeetExamEntity entity);

    @POST("listMsaGatherAndTeachingRef.json")
    Observable<ListMsaGatherAndTeachingRefBean> listMsaGatherAndTeachingRef(
            @Body ListMsaGatherAndTeachingRefEntity entity);

    @POST("listMsaUnfinishedMember.json")
    Observable<ListMsaUnfinishedMemberBean> listMsaUnfinishedMember(
            @Body ListMsaUnfinishedMemberEntity entity);

    /**
     * The request entity comes from the course module's package, while the response bean belongs
     * to this module.
     */
    @POST("listPlatformGather.json")
    Observable<ListPlatformGatherReturnBean> listPlatformGather(
            @Body ListPlatformGatherEntity entity);

    @POST("listUnfinishedMember.json")
    Observable<ListUnfinishedMemberBean> listUnfinishedMember(
            @Body ListUnfinishedMemberEntity entity);

    @POST("listUnitById.json")
    Observable<ListUnitByIdBean> listUnitById(
            @Body ListUnitByIdEntity entity);

    @POST("listUnitDynamic.json")
    Observable<ListUnitDynamicBean> listUnitDynamic(
            @Body ListUnitDynamicEntity entity);

    @POST("listUnit.json")
    Observable<ListUnitBean> listUnit(
            @Body ListUnitEntity entity);

    /**
     * Returns the same StatsMemberTeachingByIdBean as statsMemberTeachingById, so a change to that
     * bean affects both endpoints.
     */
    @POST("statsAdminMemberTeachingById.json")
    Observable<StatsMemberTeachingByIdBean> statsAdminMemberTeachingById(
            @Body StatsAdminMemberTeachingByIdEntity entity);

    /**
     * Shares StatsTeachingByIdBean with statsTeachingById; only the entity type tells the two
     * requests apart.
     */
    @POST("statsAdminTeachingById.json")
    Observable<StatsTeachingByIdBean> statsAdminTeachingById(
            @Body StatsAdminTeachingByIdEntity entity);

    @POST("statsMemberTeachingById.json")
    Observable<StatsMemberTeachingByIdBean> statsMemberTeachingById(
            @Body StatsMemberTeachingByIdEntity entity);

    @POST("statsMsaMemberPositionTeaching.json")
    Observable<StatsMsaMemberPositionTeachingBean> statsMsaMemberPositionTeaching(
            @Body StatsMsaMemberPositionTeachingEntity entity);

    @POST("statsMsaMemberTeachingById.json")
    Observable<StatsMsaMemberTeachingByIdBean> statsMsaMemberTeachingById(
            @Body StatsMsaMemberTeachingByIdEntity entity);

    @POST("statsMsaTeachingByAreaCode.json")
    Observable<StatsMsaTeachingByAreaCodeBean> statsMsaTeachingByAreaCode(
            @Body StatsMsaTeachingByAreaCodeEntity entity);

    @POST("statsMsaTeachingById.json")
    Observable<StatsMsaTeachingByIdBean> statsMsaTeachingById(
            @Body StatsMsaTeachingByIdEntity entity);

    @POST("statsTeachingById.json")
    Observable<StatsTeachingByIdBean> statsTeachingById(
            @Body StatsTeachingByIdEntity entity);

    /**
     * Returns the shared ResultBean from the common library instead of a module-specific bean.
     */
    @POST("updateAttentionUnit.json")
    Observable<ResultBean> updateAttentionUnit(
            @Body UpdateAttentionUnitEntity entity);

    /**
     * The body is typed Object, so any object the converter can serialize is accepted;
     * AdminActivity sends a bare new Object().
     */
    @POST("listAdminId.json")
    Observable<ListAdminIdBean> listAdminId(@Body Object entity);

    @FormUrlEncoded
    @POST("getSysParam.json")
    Observable<GetSysParamBean> getSysParam(@Field("paramName") String paramName);

    /**
     * The three values are appended to the URL as query parameters, and this POST carries no body.
     * The time strings are passed through as given, with no formatting here.
     */
    @POST("statsLogin.json")
    Observable<StatsLoginBean> statsLogin(@Query("id") String id, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Like listAdminId, this takes an untyped body object.
     */
    @POST("listPosition.json")
    Observable<ListPositionBean> listPosition(@Body Object entity);

    /**
     * Same parameters and query encoding as statsLogin; only the path and the response bean
     * differ.
     */
    @POST("statsLearning.json")
    Observable<StatsLearningBean> statsLearning(@Query("id") String id, @Query("startTime") String startTime, @Query("endTime") String endTime);
}
