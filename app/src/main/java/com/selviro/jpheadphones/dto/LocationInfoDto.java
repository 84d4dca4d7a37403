package com.selviro.jpheadphones.dto;

import com.orm.SugarRecord;

/**
 * A recorded position of the earbuds (Sugar ORM table). The device name is "" when the position
 * was recorded without one.
 */
public class LocationInfoDto extends SugarRecord {
    private String time;
    private double lon;
    private double lat;
    private String deviceName;

    /**
     * Required by Sugar ORM to load rows.
     */
    public LocationInfoDto() {
    }

    public LocationInfoDto(String time, double lon, double lat, String deviceName) {
        this.time = time;
        this.lon = lon;
        this.lat = lat;
        this.deviceName = deviceName;
    }

    public String getTime() {
        return time;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    /**
     * Never null: a null name is stored as "".
     */
    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }
}
