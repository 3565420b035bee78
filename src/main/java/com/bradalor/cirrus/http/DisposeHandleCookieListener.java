package com.bradalor.cirrus.http;

import java.util.ArrayList;

 /** 响应回调中的header中的Set-Cookie */
interface DisposeHandleCookieListener {
    /**
     * Package-private; only types in com.bradalor.cirrus.http can implement it.
     */
    void onCookie(ArrayList<String> cookies);
}
