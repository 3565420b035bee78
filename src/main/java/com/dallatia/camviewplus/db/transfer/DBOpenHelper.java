package com.dallatia.camviewplus.db.transfer;

import android.content.Context;

/**
 * Open helper of the old app's "equipment.db" for the default transfer. The old database and its
 * upgrade steps are the ones BradalorDBOpenHelper handles.
 */
public class DBOpenHelper extends BradalorDBOpenHelper {

    public DBOpenHelper(Context context) {
        super(context);
    }
}
