package com.bradalor.cirrus.camera;

import com.google.zxing.client.result.ParsedResult;

/**
 * What a scanned code says, read by zxing's result parsers (a link, a Wi-Fi setting, plain
 * text...).
 */
public class ResultHandler {

    private final ParsedResult mResult;

    ResultHandler(ParsedResult result) {
        mResult = result;
    }

    /**
     * The code's content as text, with carriage returns dropped.
     */
    public CharSequence getDisplayContents() {
        return mResult.getDisplayResult().replace("\r", "");
    }
}
