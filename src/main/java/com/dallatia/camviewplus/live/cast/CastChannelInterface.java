/*
 * Callback for casting a chosen channel; castType is GOOGLE_CAST or AMAZON_FLING.
 */
package com.dallatia.camviewplus.live.cast;

import com.dallatia.camviewplus.model.data.RSChannel;

public interface CastChannelInterface {

    int GOOGLE_CAST = 0; // google cast

    int AMAZON_FLING = 1; // amazon fling

    void onCastChannel(RSChannel rsChannel, int castType);

}
