/*
 * Carries two int values, message and where, as a simple event object. The one-argument
 * constructor leaves where at 0, and the no-argument constructor leaves both at 0.
 */
package com.valvovik.football.bean;

public class ScheduleMassageEvent {
    private int message;
    private int where;

    public ScheduleMassageEvent() {
    }

    public ScheduleMassageEvent(int message) {
        this.message = message;
    }

    public ScheduleMassageEvent(int message, int where) {
        this.message = message;
        this.where = where;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getWhere() {
        return where;
    }

    public void setWhere(int where) {
        this.where = where;
    }
}
