/*
 * Maps the error text reported when a stream fails to open to a localized message from the app's
 * string resources.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.dallatia.camviewplus.R;

public class CheckOpenStreamErrorUtil {
    /**
     * Matching is exact and case-sensitive, and error must not be null since equals is called on
     * it; "no authority", "unknown error" and any unrecognized text all yield an empty string, so
     * callers should treat an empty result as no message.
     */
    public static String checkStreamError(String error, Context context){
        String msg = "";
        if(error.equals("device playback")){//回放中的码流过多了
            msg = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_PLAYBACKING);
        }else if(error.equals("hdd format")){//硬盘正在格式化中
            msg = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_HDD_FORMATING);
        }else if(error.equals("not enough bandwidth")){//未分配到足够的带宽给该码流使用
            msg = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_BANDWIDTH_NOT_ENOUGH);
        }else if(error.equals("no authority")){

        }else if(error.equals("modify hdd")){//硬盘正在修改或格式化
            msg = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_HDD_MODIFYING);
        }else if(error.equals("preview active failed")){//主动码流太多了
            msg = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_ACTIVE_FAILED);
        }else if(error.equals("record no data")){//没录像数据
            msg = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_RECORD_NO_DATA);
        }else if(error.equals("record I frame end")){//记录完I帧
            msg = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_RECORD_IFRAME_END);
        }else if(error.equals("unknown error")){

        }else if(error.equals("max preivew number")){//超过最大预览数量
            msg = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_MAX_PREVIEW_NUMBER);
        }
        return msg;
    }
}
