package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum singleton of the stored DallaTiaPushTokenModel rows, one per device, loaded on first use.
 */
public enum DallaTiaPushTokenRepostiory implements DataSource<DallaTiaPushTokenModel> {
    INSTANCE;

    private final List<DallaTiaPushTokenModel> models = new ArrayList<>();

    DallaTiaPushTokenRepostiory() {
        setList(GreenDaoHelper.getDallaTiaPushTokenModelDao().loadAll());
    }

    @Override
    public List<DallaTiaPushTokenModel> getList() {
        return models;
    }

    @Override
    public void setList(List<DallaTiaPushTokenModel> list) {
        models.clear();
        if (list != null) {
            models.addAll(list);
        }
    }

    /** The row of the device with this primary key, or null. */
    public DallaTiaPushTokenModel getModelByDeviceKey(Long deviceKey) {
        for (DallaTiaPushTokenModel model : models) {
            if (deviceKey != null && deviceKey.equals(model.getDeviceKey())) {
                return model;
            }
        }
        return null;
    }
}
