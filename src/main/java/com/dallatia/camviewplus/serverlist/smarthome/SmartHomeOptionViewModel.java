/*
 * Holds only the context it is built with; SmartHomeOptionActivity hands it to the layout binding.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.content.Context;

public class SmartHomeOptionViewModel {

    private final Context mContext;


    public SmartHomeOptionViewModel(Context context) {
        this.mContext = context;
    }

}
