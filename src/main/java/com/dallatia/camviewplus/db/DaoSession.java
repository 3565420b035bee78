/*
 * Builds one greenDAO session over a single Database, holding one DAO for each of fifteen entity
 * types: six legacy Old* types and nine current model types. The constructor takes the caller's
 * map of DaoConfig templates keyed by DAO class. It clones each template and gives the clone an
 * identity scope of the requested type. It then builds each DAO from its clone plus this session
 * and registers it under its entity class. Because the configs are clones, the identity scopes
 * belong to this session alone, and clear() empties exactly those. The getters hand back the DAO
 * instances created once in the constructor.
 */
package com.dallatia.camviewplus.db;

import com.dallatia.camviewplus.db.transfer.model.OldAlarmInfoModel;
import com.dallatia.camviewplus.db.transfer.model.OldDeviceModel;
import com.dallatia.camviewplus.db.transfer.model.OldImageModel;
import com.dallatia.camviewplus.db.transfer.model.OldVideoModel;
import com.dallatia.camviewplus.db.transfer.model.bradalor.OldBradalorAlarmInfoModel;
import com.dallatia.camviewplus.db.transfer.model.bradalor.OldBradalorDeviceModel;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;
import com.dallatia.camviewplus.model.BradalorRealIDModel;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Inherits entity-level insert, load, update and delete from AbstractDaoSession, which dispatch to
 * the DAO registered for the entity's class.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each a private clone holding the table metadata and this session's
     * identity scope for its entity; clear() reaches the scopes through these fields.
     */
    private final DaoConfig oldAlarmInfoModelDaoConfig;
    private final DaoConfig oldDeviceModelDaoConfig;
    private final DaoConfig oldImageModelDaoConfig;
    private final DaoConfig oldVideoModelDaoConfig;
    private final DaoConfig oldBradalorAlarmInfoModelDaoConfig;
    private final DaoConfig oldBradalorDeviceModelDaoConfig;
    private final DaoConfig alarmInfoModelDaoConfig;
    private final DaoConfig channelModelDaoConfig;
    private final DaoConfig deviceModelDaoConfig;
    private final DaoConfig groupChannelModelDaoConfig;
    private final DaoConfig groupModelDaoConfig;
    private final DaoConfig bradalorRealIDModelDaoConfig;
    private final DaoConfig onlineDeviceDetailDaoConfig;
    private final DaoConfig dallaTiaPushQueryResultModelDaoConfig;
    private final DaoConfig dallaTiaPushTokenModelDaoConfig;

    /**
     * Final and assigned exactly once in the constructor, so every getter returns the same
     * instance for the whole life of the session.
     */
    private final OldAlarmInfoModelDao oldAlarmInfoModelDao;
    private final OldDeviceModelDao oldDeviceModelDao;
    private final OldImageModelDao oldImageModelDao;
    private final OldVideoModelDao oldVideoModelDao;
    private final OldBradalorAlarmInfoModelDao oldBradalorAlarmInfoModelDao;
    private final OldBradalorDeviceModelDao oldBradalorDeviceModelDao;
    private final AlarmInfoModelDao alarmInfoModelDao;
    private final ChannelModelDao channelModelDao;
    private final DeviceModelDao deviceModelDao;
    private final GroupChannelModelDao groupChannelModelDao;
    private final GroupModelDao groupModelDao;
    private final BradalorRealIDModelDao bradalorRealIDModelDao;
    private final OnlineDeviceDetailDao onlineDeviceDetailDao;
    private final DallaTiaPushQueryResultModelDao dallaTiaPushQueryResultModelDao;
    private final DallaTiaPushTokenModelDao dallaTiaPushTokenModelDao;

    /**
     * The map must contain an entry for every DAO class used below. A missing key makes get return
     * null and the following clone throw NullPointerException, so no partly built session escapes.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // initIdentityScope acts on the config it is called on. Cloning first leaves the caller's
        // templates untouched, so two sessions built from the same map do not share cached
        // entities.
        oldAlarmInfoModelDaoConfig = daoConfigMap.get(OldAlarmInfoModelDao.class).clone();
        oldAlarmInfoModelDaoConfig.initIdentityScope(type);

        oldDeviceModelDaoConfig = daoConfigMap.get(OldDeviceModelDao.class).clone();
        oldDeviceModelDaoConfig.initIdentityScope(type);

        oldImageModelDaoConfig = daoConfigMap.get(OldImageModelDao.class).clone();
        oldImageModelDaoConfig.initIdentityScope(type);

        oldVideoModelDaoConfig = daoConfigMap.get(OldVideoModelDao.class).clone();
        oldVideoModelDaoConfig.initIdentityScope(type);

        oldBradalorAlarmInfoModelDaoConfig = daoConfigMap.get(OldBradalorAlarmInfoModelDao.class).clone();
        oldBradalorAlarmInfoModelDaoConfig.initIdentityScope(type);

        oldBradalorDeviceModelDaoConfig = daoConfigMap.get(OldBradalorDeviceModelDao.class).clone();
        oldBradalorDeviceModelDaoConfig.initIdentityScope(type);

        alarmInfoModelDaoConfig = daoConfigMap.get(AlarmInfoModelDao.class).clone();
        alarmInfoModelDaoConfig.initIdentityScope(type);

        channelModelDaoConfig = daoConfigMap.get(ChannelModelDao.class).clone();
        channelModelDaoConfig.initIdentityScope(type);

        deviceModelDaoConfig = daoConfigMap.get(DeviceModelDao.class).clone();
        deviceModelDaoConfig.initIdentityScope(type);

        groupChannelModelDaoConfig = daoConfigMap.get(GroupChannelModelDao.class).clone();
        groupChannelModelDaoConfig.initIdentityScope(type);

        groupModelDaoConfig = daoConfigMap.get(GroupModelDao.class).clone();
        groupModelDaoConfig.initIdentityScope(type);

        bradalorRealIDModelDaoConfig = daoConfigMap.get(BradalorRealIDModelDao.class).clone();
        bradalorRealIDModelDaoConfig.initIdentityScope(type);

        onlineDeviceDetailDaoConfig = daoConfigMap.get(OnlineDeviceDetailDao.class).clone();
        onlineDeviceDetailDaoConfig.initIdentityScope(type);

        dallaTiaPushQueryResultModelDaoConfig = daoConfigMap.get(DallaTiaPushQueryResultModelDao.class).clone();
        dallaTiaPushQueryResultModelDaoConfig.initIdentityScope(type);

        dallaTiaPushTokenModelDaoConfig = daoConfigMap.get(DallaTiaPushTokenModelDao.class).clone();
        dallaTiaPushTokenModelDaoConfig.initIdentityScope(type);

        // AbstractDao takes the identity scope from its config when it is constructed, so every
        // config must have its scope initialized before this point. Passing this lets each DAO
        // reach back to the session.
        oldAlarmInfoModelDao = new OldAlarmInfoModelDao(oldAlarmInfoModelDaoConfig, this);
        oldDeviceModelDao = new OldDeviceModelDao(oldDeviceModelDaoConfig, this);
        oldImageModelDao = new OldImageModelDao(oldImageModelDaoConfig, this);
        oldVideoModelDao = new OldVideoModelDao(oldVideoModelDaoConfig, this);
        oldBradalorAlarmInfoModelDao = new OldBradalorAlarmInfoModelDao(oldBradalorAlarmInfoModelDaoConfig, this);
        oldBradalorDeviceModelDao = new OldBradalorDeviceModelDao(oldBradalorDeviceModelDaoConfig, this);
        alarmInfoModelDao = new AlarmInfoModelDao(alarmInfoModelDaoConfig, this);
        channelModelDao = new ChannelModelDao(channelModelDaoConfig, this);
        deviceModelDao = new DeviceModelDao(deviceModelDaoConfig, this);
        groupChannelModelDao = new GroupChannelModelDao(groupChannelModelDaoConfig, this);
        groupModelDao = new GroupModelDao(groupModelDaoConfig, this);
        bradalorRealIDModelDao = new BradalorRealIDModelDao(bradalorRealIDModelDaoConfig, this);
        onlineDeviceDetailDao = new OnlineDeviceDetailDao(onlineDeviceDetailDaoConfig, this);
        dallaTiaPushQueryResultModelDao = new DallaTiaPushQueryResultModelDao(dallaTiaPushQueryResultModelDaoConfig, this);
        dallaTiaPushTokenModelDao = new DallaTiaPushTokenModelDao(dallaTiaPushTokenModelDaoConfig, this);

        // Maps each entity class to its DAO, so the inherited session methods can find the right
        // DAO from an entity's class alone. The two Bradalor legacy classes come from their own
        // subpackage but register the same way.
        registerDao(OldAlarmInfoModel.class, oldAlarmInfoModelDao);
        registerDao(OldDeviceModel.class, oldDeviceModelDao);
        registerDao(OldImageModel.class, oldImageModelDao);
        registerDao(OldVideoModel.class, oldVideoModelDao);
        registerDao(OldBradalorAlarmInfoModel.class, oldBradalorAlarmInfoModelDao);
        registerDao(OldBradalorDeviceModel.class, oldBradalorDeviceModelDao);
        registerDao(AlarmInfoModel.class, alarmInfoModelDao);
        registerDao(ChannelModel.class, channelModelDao);
        registerDao(DeviceModel.class, deviceModelDao);
        registerDao(GroupChannelModel.class, groupChannelModelDao);
        registerDao(GroupModel.class, groupModelDao);
        registerDao(BradalorRealIDModel.class, bradalorRealIDModelDao);
        registerDao(OnlineDeviceDetail.class, onlineDeviceDetailDao);
        registerDao(DallaTiaPushQueryResultModel.class, dallaTiaPushQueryResultModelDao);
        registerDao(DallaTiaPushTokenModel.class, dallaTiaPushTokenModelDao);
    }
    
    /**
     * Empties every identity scope, so later loads build fresh objects from the database instead
     * of returning cached ones. It touches neither the tables nor the DAOs, and the scopes stay
     * usable afterwards.
     */
    public void clear() {
        oldAlarmInfoModelDaoConfig.clearIdentityScope();
        oldDeviceModelDaoConfig.clearIdentityScope();
        oldImageModelDaoConfig.clearIdentityScope();
        oldVideoModelDaoConfig.clearIdentityScope();
        oldBradalorAlarmInfoModelDaoConfig.clearIdentityScope();
        oldBradalorDeviceModelDaoConfig.clearIdentityScope();
        alarmInfoModelDaoConfig.clearIdentityScope();
        channelModelDaoConfig.clearIdentityScope();
        deviceModelDaoConfig.clearIdentityScope();
        groupChannelModelDaoConfig.clearIdentityScope();
        groupModelDaoConfig.clearIdentityScope();
        bradalorRealIDModelDaoConfig.clearIdentityScope();
        onlineDeviceDetailDaoConfig.clearIdentityScope();
        dallaTiaPushQueryResultModelDaoConfig.clearIdentityScope();
        dallaTiaPushTokenModelDaoConfig.clearIdentityScope();
    }

    /**
     * All getters below simply return the field set in the constructor; callers may keep the
     * reference for as long as this session is in use.
     */
    public OldAlarmInfoModelDao getOldAlarmInfoModelDao() {
        return oldAlarmInfoModelDao;
    }

    public OldDeviceModelDao getOldDeviceModelDao() {
        return oldDeviceModelDao;
    }

    public OldImageModelDao getOldImageModelDao() {
        return oldImageModelDao;
    }

    public OldVideoModelDao getOldVideoModelDao() {
        return oldVideoModelDao;
    }

    public OldBradalorAlarmInfoModelDao getOldBradalorAlarmInfoModelDao() {
        return oldBradalorAlarmInfoModelDao;
    }

    public OldBradalorDeviceModelDao getOldBradalorDeviceModelDao() {
        return oldBradalorDeviceModelDao;
    }

    public AlarmInfoModelDao getAlarmInfoModelDao() {
        return alarmInfoModelDao;
    }

    public ChannelModelDao getChannelModelDao() {
        return channelModelDao;
    }

    public DeviceModelDao getDeviceModelDao() {
        return deviceModelDao;
    }

    public GroupChannelModelDao getGroupChannelModelDao() {
        return groupChannelModelDao;
    }

    public GroupModelDao getGroupModelDao() {
        return groupModelDao;
    }

    public BradalorRealIDModelDao getBradalorRealIDModelDao() {
        return bradalorRealIDModelDao;
    }

    public OnlineDeviceDetailDao getOnlineDeviceDetailDao() {
        return onlineDeviceDetailDao;
    }

    public DallaTiaPushQueryResultModelDao getDallaTiaPushQueryResultModelDao() {
        return dallaTiaPushQueryResultModelDao;
    }

    public DallaTiaPushTokenModelDao getDallaTiaPushTokenModelDao() {
        return dallaTiaPushTokenModelDao;
    }

}
