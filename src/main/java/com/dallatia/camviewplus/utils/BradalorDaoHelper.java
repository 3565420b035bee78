/*
 * Maps a device address to a stored real ID through a greenDAO table whose lookup column is
 * BradalorID. The device overload reads the address and passes it to the string overload, which
 * runs the single-row query. insertOrReplace writes an ID pair, and delete removes the pair after
 * looking it up.
 */
package com.dallatia.camviewplus.utils;

import android.text.TextUtils;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.BradalorRealIDModelDao;
import com.dallatia.camviewplus.model.BradalorRealIDModel;
import com.dallatia.camviewplus.model.data.RSDevice;

public class BradalorDaoHelper {
    /**
     * 获取Lorex真实ID
     *
     * @return
     */
    public static String getBradalorRealID(RSDevice rsDevice) {

        if (rsDevice == null) return null;

        // The device's address is the lookup key stored in the BradalorID column.
        return getBradalorRealID(rsDevice.getModel().getAddress());

    }

    /**
     * 获取Lorex真实ID
     *
     * @return
     */
    public static String getBradalorRealID(String address) {

        // Null here means no row matched the address, so the caller gets null and not an empty
        // string.
        BradalorRealIDModel realID = queryBradalorRealIDModel(address);

        if (realID == null) return null;

        return realID.getRealID();

    }


    public static BradalorRealIDModel queryBradalorRealIDModel(String bradalorID) {

        // greenDAO's unique() returns null when no row matches and throws a DaoException when more
        // than one row shares the ID.
        return GreenDaoHelper.getBradalorRealIDModelDao().queryBuilder().where(BradalorRealIDModelDao.Properties.BradalorID.eq(bradalorID)).build().unique();
    }


    public static void insertOrReplace(String bradalorID, String realId) {

        BradalorRealIDModel bradalorRealIDModel = new BradalorRealIDModel();
        bradalorRealIDModel.setBradalorID(bradalorID);
        bradalorRealIDModel.setRealID(realId);

        GreenDaoHelper.getBradalorRealIDModelDao().insertOrReplace(bradalorRealIDModel);
    }

    public static void delete(String bradalorId) {
        // Null or empty IDs return at once. Otherwise the row is loaded first because the DAO
        // deletes by entity, so an ID with no stored row is a no-op.
        if (TextUtils.isEmpty(bradalorId)) return;

        BradalorRealIDModel bradalorRealIDModel = queryBradalorRealIDModel(bradalorId);
        if (bradalorRealIDModel != null) {
            GreenDaoHelper.getBradalorRealIDModelDao().delete(bradalorRealIDModel);
        }
    }
}
