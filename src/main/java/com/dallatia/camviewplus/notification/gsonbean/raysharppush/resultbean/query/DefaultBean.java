/*
 * Holds twelve public boolean flags named after the same alarm kinds as FilterBean's fields, each
 * false until assigned, with no logic.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query;

public class DefaultBean {
    public boolean IOAlarm ;
    public boolean Intellect ;
    public boolean LowBattery ;
    public boolean Motion ;
    public boolean PIRAlarm ;
    public boolean Person ;
    public boolean VideoLoss ;
    public boolean StorageFull;
    public boolean StorageNull;
    public boolean StorageReadOnly;
    public boolean StorageUnformatted;
    public boolean StorageError;
}
