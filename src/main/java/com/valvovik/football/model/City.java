/*
 * Holds one city of the picker as a name and its pinyin spelling; nothing checks either value, so
 * both may be null and the setters can change them.
 */
package com.valvovik.football.model;

/**
 * A city of the city picker.
 */
public class City {
    private String name;
    private String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
