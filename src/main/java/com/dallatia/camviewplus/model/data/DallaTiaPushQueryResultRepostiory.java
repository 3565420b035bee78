package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum singleton of the stored DallaTiaPushQueryResultModel rows, one per device, loaded on first use.
 */
public enum DallaTiaPushQueryResultRepostiory implements DataSource<DallaTiaPushQueryResultModel> {
    INSTANCE;

    private final List<DallaTiaPushQueryResultModel> models = new ArrayList<>();

    DallaTiaPushQueryResultRepostiory() {
        setList(GreenDaoHelper.getDallaTiaPushQueryResultModelDao().loadAll());
    }

    @Override
    public List<DallaTiaPushQueryResultModel> getList() {
        return models;
    }

    @Override
    public void setList(List<DallaTiaPushQueryResultModel> list) {
        models.clear();
        if (list != null) {
            models.addAll(list);
        }
    }

    /** The row of the device with this primary key, or null. */
    public DallaTiaPushQueryResultModel getModelByDeviceKey(Long deviceKey) {
        for (DallaTiaPushQueryResultModel model : models) {
            if (deviceKey != null && deviceKey.equals(model.getDeviceKey())) {
                return model;
            }
        }
        return null;
    }
}
