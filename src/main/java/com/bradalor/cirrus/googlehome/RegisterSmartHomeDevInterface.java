/*
 * Retrofit endpoints like the Google ones, but each reply is parsed as RegisterAmazonHomeBean.
 * Each method POSTs a form-encoded body to the base URL with a command and macAddr.
 */
package com.bradalor.cirrus.googlehome;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RegisterSmartHomeDevInterface {
    @Headers({
            "contentType:application/json;charset=utf-8"
    })
    @FormUrlEncoded
    @POST(".")
    Call<RegisterAmazonHomeBean> checkDeviceStatus(@Field("command") String command,
                                                   @Field("macAddr") String macAddr);

    /**
     * channelInfo goes as a single form field, converted to a string, by default the array's
     * toString() JSON text.
     */
    @Headers({
            "contentType:application/json;charset=utf-8"
    })
    @FormUrlEncoded
    @POST(".")
    Call<RegisterAmazonHomeBean> operateRegisterDevice(@Field("command") String command,
                                                       @Field("userName") String userName,
                                                       @Field("macAddr") String macAddr,
                                                       @Field("ChannelInfo") JSONArray channelInfo);

    /**
     * Unbinding identifies the account by email, while registering uses userName.
     */
    @Headers({
            "contentType:application/json;charset=utf-8"
    })
    @FormUrlEncoded
    @POST(".")
    Call<RegisterAmazonHomeBean> unBindDevice(@Field("command") String command,
                                              @Field("email") String email,
                                              @Field("macAddr") String macAddr);
}
