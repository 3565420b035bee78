package com.bradalor.cirrus.http;

/**
 * 请求回调数据接口
 */
public interface DisposeDataListener {
    /** 请求成功处理 */
     void onSuccess(Object responseObj);
    /** 请求失败处理 */
     void onFailure(Object reasonObj);

}
