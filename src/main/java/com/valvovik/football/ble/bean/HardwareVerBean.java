/*
 * Carries the newest firmware's version string, a description and a file path, stored exactly as
 * set. The version is text, so nothing here orders two versions.
 */
package com.valvovik.football.ble.bean;

import java.io.Serializable;

/**
 * The newest firmware of the band.
 */
public class HardwareVerBean implements Serializable {
    private String version;
    private String description;
    private String path;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
