/*
 * Retrofit endpoints that each POST a form-encoded body to the base URL itself (path ".") and
 * parse the reply as RegisterGoogleHomeBean. Every call carries a command field and macAddr.
 */
package com.bradalor.cirrus.googlehome;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterGoogleHomeDevInterface {

    @FormUrlEncoded
    @POST(".")
    Call<RegisterGoogleHomeBean> checkDeviceStatus(@Field("command") String command,
                                              @Field("macAddr") String macAddr);

    @FormUrlEncoded
    @POST(".")
    Call<RegisterGoogleHomeBean> operateRegisterDevice(@Field("command") String command,
                                                       @Field("deviceAlias") String deviceAlias,
                                                       @Field("email") String email,
                                                       @Field("macAddr") String macAddr);


    /**
     * Takes the same fields and types as operateRegisterDevice, so only the command value the
     * caller passes can tell the two requests apart.
     */
    @FormUrlEncoded
    @POST(".")
    Call<RegisterGoogleHomeBean> unBindDevice(@Field("command") String command,
                                                          @Field("deviceAlias") String deviceAlias,
                                                          @Field("email") String email,
                                                          @Field("macAddr") String macAddr);
}
