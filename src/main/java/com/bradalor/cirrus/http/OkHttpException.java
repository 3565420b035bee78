package com.bradalor.cirrus.http;

//自定义异常类处理事件成功和事件失败
class OkHttpException extends Exception {

    /**
     * Package-private, so code outside com.bradalor.cirrus.http cannot refer to this type.
     */
    public OkHttpException(int ecode, Object emsg) {
    }
}
