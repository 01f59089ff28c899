/*
 * Declares the account HTTP endpoints as a Retrofit interface. Each method POSTs to a path
 * relative to the base URL of the Retrofit instance that creates it, and returns an RxJava
 * Observable of the parsed response.
 */
package com.fenvonia.modulelogin.api;

import rx.Observable;

import com.fenvonia.modulelogin.bean.ClassBean;
import com.fenvonia.modulelogin.bean.GetIdentifyCodeBean;
import com.fenvonia.modulelogin.bean.GetRegisteredRoleBean;
import com.fenvonia.modulelogin.bean.LoginForMobileMSABean;
import com.fenvonia.modulelogin.entity.ChangeRoleToEntity;
import com.fenvonia.modulelogin.entity.ListClassEntity;
import com.fenvonia.modulelogin.entity.RegisterRoleEntity;
import com.fenvonia.modulelogin.entity.SendVerCodeForAppEntity;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApi {
    /**
     * The body is serialized by the configured converter; ForgetPasswordActivity sends an empty
     * Object here.
     */
    @POST("getIdentifyCode.json")
    Observable<GetIdentifyCodeBean> getIdentifyCode(@Body Object obj);

    @FormUrlEncoded
    @POST("checkLoginPhone.json")
    Observable<com.fenvonia.librarycommon.bean.ResultBean> checkLoginPhone(@Field("username") String username);

    @POST("sendVerCodeForApp.json")
    Observable<com.fenvonia.librarycommon.bean.ResultBean> sendVerificationCode(@Body SendVerCodeForAppEntity entity);

    @FormUrlEncoded
    @POST("loginForMobileMSA_S.json")
    Observable<LoginForMobileMSABean> loginForMobile(
            @Field("userId") String userId,
            @Field("password") String password,
            @Field("terminalType") String terminalType);

    @FormUrlEncoded
    @POST("resetMemberByPhoneForApp.json")
    Observable<com.fenvonia.librarycommon.bean.ResultBean> resetPasswordByPhone(
            @Field("registerMemberType") String registerMemberType,
            @Field("username") String username,
            @Field("msgCaptcha") String msgCaptcha,
            @Field("newpassword") String newpassword);

    @POST("getRegisteredRole.json")
    Observable<GetRegisteredRoleBean> getRegisteredRole(@Body Object obj);

    @POST("registerRole.json")
    Observable<com.fenvonia.librarycommon.bean.ResultBean> registerRole(@Body RegisterRoleEntity entity);

    @POST("listClass.json")
    Observable<ClassBean> listClasses(@Body ListClassEntity entity);

    @POST("changeRoleTo.json")
    Observable<com.fenvonia.librarycommon.bean.ResultBean> changeRole(@Body ChangeRoleToEntity changeRoleToEntity);
}
