/*
 * Records one band sports session: numeric id, data index, indoor or outdoor type, place name, the
 * band's id and name, a creation time and a sync flag. Values pass through getters and setters
 * unchanged.
 */
package com.valvovik.football.ble.bean;

import java.io.Serializable;

/**
 * A sports session of the band: type 1 indoor, 2 outdoor; isSynchronization 1 synced, 2 not yet.
 */
public class GoSportsBean implements Serializable {
    /**
     * The id is an int that defaults to 0, while the band's identifier is a string.
     */
    private int id;
    private String dataIndex;
    /**
     * A new instance has type 0, which is neither of the two documented kinds.
     */
    private int type;
    private String placeName;
    private String equipmentId;
    private String equipmentName;
    private String createTime;
    /**
     * The sync flag also defaults to 0, neither synced nor pending. Code creating a session must
     * set it explicitly before anything checks its sync state.
     */
    private int isSynchronization;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(String dataIndex) {
        this.dataIndex = dataIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsSynchronization() {
        return isSynchronization;
    }

    public void setIsSynchronization(int isSynchronization) {
        this.isSynchronization = isSynchronization;
    }
}
