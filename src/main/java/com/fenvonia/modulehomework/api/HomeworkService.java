/*
 * Declares the server calls for homework and assessments as a Retrofit interface.
 * AssessmentAnswerActivity gets an implementation from HttpMethod's create, and each relative path
 * resolves against that instance's base URL. Every method sends one POST with its argument as the
 * request body, encoded by whatever converter that instance uses. Each method returns an RxJava 1
 * Observable that performs the request only when subscribed, so callers pick the threads with
 * subscribeOn and observeOn.
 */
package com.fenvonia.modulehomework.api;

import rx.Observable;

import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.modulehomework.bean.AnswerExamItemBean;
import com.fenvonia.modulehomework.bean.AnswerHomeworkItemV2Bean;
import com.fenvonia.modulehomework.bean.ExamInfoV2Bean;
import com.fenvonia.modulehomework.bean.GenerateExamResultBean;
import com.fenvonia.modulehomework.bean.GetExamV2Bean;
import com.fenvonia.modulehomework.bean.GetExamVoBean;
import com.fenvonia.modulehomework.bean.GetItemPoolDetailByExamIdBean;
import com.fenvonia.modulehomework.bean.ListExamItemBean;
import com.fenvonia.modulehomework.bean.ListExamItemResultBean;
import com.fenvonia.modulehomework.bean.ListExamItemResultV2Bean;
import com.fenvonia.modulehomework.bean.ListExamItemV2Bean;
import com.fenvonia.modulehomework.bean.ListExamV2Bean;
import com.fenvonia.modulehomework.bean.ListHomeworkBean;
import com.fenvonia.modulehomework.bean.SelectItemPoolDetailByHomeworkIdBean;
import com.fenvonia.modulehomework.bean.SelectMyHomeworkDetailBean;
import com.fenvonia.modulehomework.bean.SelectSingleHomeworkItemBean;
import com.fenvonia.modulehomework.bean.SelectSingleHomeworkItemFinishedBean;
import com.fenvonia.modulehomework.bean.SubmitExamItemBean;
import com.fenvonia.modulehomework.bean.SubmitHomeworkItemBean;
import com.fenvonia.modulehomework.bean.UploadFileLocalBean;
import com.fenvonia.modulehomework.entity.AnswerExamItemEntity;
import com.fenvonia.modulehomework.entity.AnswerExamItemV2Entity;
import com.fenvonia.modulehomework.entity.AnswerHomeworkItemV2Entity;
import com.fenvonia.modulehomework.entity.ExamInfoV2Entity;
import com.fenvonia.modulehomework.entity.GenerateExamResultEntity;
import com.fenvonia.modulehomework.entity.GetExamV2Entity;
import com.fenvonia.modulehomework.entity.GetExamVoEntity;
import com.fenvonia.modulehomework.entity.GetItemPoolDetailByExamIdEntity;
import com.fenvonia.modulehomework.entity.ListExamItemEntity;
import com.fenvonia.modulehomework.entity.ListExamItemResultEntity;
import com.fenvonia.modulehomework.entity.ListExamItemResultV2Entity;
import com.fenvonia.modulehomework.entity.ListExamItemV2Entity;
import com.fenvonia.modulehomework.entity.ListExamV2Entity;
import com.fenvonia.modulehomework.entity.ListHomeworkEntity;
import com.fenvonia.modulehomework.entity.SelectItemPoolDetailByHomeworkIdEntity;
import com.fenvonia.modulehomework.entity.SelectMyHomeworkDetailEntity;
import com.fenvonia.modulehomework.entity.SelectSingleHomeworkItemEntity;
import com.fenvonia.modulehomework.entity.StartExamItemV2Entity;
import com.fenvonia.modulehomework.entity.SubmitExamItemEntity;
import com.fenvonia.modulehomework.entity.SubmitExamItemV2Entity;
import com.fenvonia.modulehomework.entity.SubmitHomeworkItemEntity;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeworkService {

    /**
     * Sends one answer during an assessment; AssessmentAnswerActivity checks the resultCd of the
     * returned bean.
     */
    @POST("answerExamItem.json")
    Observable<AnswerExamItemBean> answerExamItem(@Body AnswerExamItemEntity entity);

    /**
     * Several V2 calls return the shared ResultBean instead of a call-specific bean.
     */
    @POST("answerExamItemV2.json")
    Observable<ResultBean> answerExamItemV2(@Body AnswerExamItemV2Entity entity);

    /**
     * The multipart body is sent as the whole request, so its own content type and boundary are
     * used.
     */
    @POST("uploadFileLocal.json")
    Observable<UploadFileLocalBean> uploadFileLocal(@Body MultipartBody file);

    @POST("answerHomeworkItemV2.json")
    Observable<AnswerHomeworkItemV2Bean>answerHomeworkItemV2(@Body AnswerHomeworkItemV2Entity entity);

    @POST("examInfoV2.json")
    Observable<ExamInfoV2Bean> examInfoV2(@Body ExamInfoV2Entity entity);

    /**
     * Takes a GenerateExamResultEntity and yields a GenerateExamResultBean.
     */
    @POST("generateExamResult.json")
    Observable<GenerateExamResultBean> generateExamResult(@Body GenerateExamResultEntity entity);

    @POST("getExamV2.json")
    Observable<GetExamV2Bean> getExamV2(@Body GetExamV2Entity entity);

    @POST("getExamVo.json")
    Observable<GetExamVoBean> getExamVo(@Body GetExamVoEntity entity);

    @POST("getItemPoolDetailByExamId.json")
    Observable<GetItemPoolDetailByExamIdBean>getItemPoolDetailByExamId(@Body GetItemPoolDetailByExamIdEntity entity);

    /**
     * listExamItem, listExamItemResult and their V2 forms each take their own entity type and
     * return their own bean type.
     */
    @POST("listExamItem.json")
    Observable<ListExamItemBean> listExamItem(@Body ListExamItemEntity entity);

    @POST("listExamItemResult.json")
    Observable<ListExamItemResultBean> listExamItemResult(@Body ListExamItemResultEntity entity);

    @POST("listExamItemResultV2.json")
    Observable<ListExamItemResultV2Bean> listExamItemResultV2(@Body ListExamItemResultV2Entity entity);

    @POST("listExamItemV2.json")
    Observable<ListExamItemV2Bean> listExamItemV2(@Body ListExamItemV2Entity entity);

    @POST("listExamV2.json")
    Observable<ListExamV2Bean> listExamV2(@Body ListExamV2Entity entity);

    @POST("listHomework.json")
    Observable<ListHomeworkBean> listHomework(@Body ListHomeworkEntity entity);

    @POST("selectItemPoolDetailByHomeworkId.json")
    Observable<SelectItemPoolDetailByHomeworkIdBean> selectItemPoolDetailByHomeworkId(@Body SelectItemPoolDetailByHomeworkIdEntity entity);

    /**
     * The path ends in Finished, yet the request and response types are the general
     * SelectMyHomeworkDetail ones.
     */
    @POST("selectMyHomeworkDetailFinished.json")
    Observable<SelectMyHomeworkDetailBean>selectMyHomeworkDetailFinished(@Body SelectMyHomeworkDetailEntity entity);

    @POST("selectSingleHomeworkItem.json")
    Observable<SelectSingleHomeworkItemBean> selectSingleHomeworkItem(@Body SelectSingleHomeworkItemEntity entity);

    /**
     * startExamItemV2 and submitExamItemV2 both return the generic ResultBean.
     */
    @POST("startExamItemV2.json")
    Observable<ResultBean> startExamItemV2(@Body StartExamItemV2Entity entity);

    /**
     * Called when the assessment countdown ends, with an entity that holds only the exam id.
     */
    @POST("submitExamItem.json")
    Observable<SubmitExamItemBean> submitExamItem(@Body SubmitExamItemEntity entity);

    @POST("submitExamItemV2.json")
    Observable<ResultBean> submitExamItemV2(@Body SubmitExamItemV2Entity entity);

    @POST("submitHomeworkItem.json")
    Observable<SubmitHomeworkItemBean>submitHomeworkItem(@Body SubmitHomeworkItemEntity entity);

    /**
     * Takes the same request entity as selectSingleHomeworkItem, but returns a different bean
     * type.
     */
    @POST("selectSingleHomeworkItemFinished.json")
    Observable<SelectSingleHomeworkItemFinishedBean>selectSingleHomeworkItemFinished(@Body SelectSingleHomeworkItemEntity entity);

}
