/*
 * Holds six ability scores and a shared point total as ints, stored and returned without checks.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class PlayerAbilityBean implements Serializable {
    private int passBall;
    private int defend;
    private int shoot;
    private int agility;
    private int constitution;
    /**
     * The six scores are independent fields, so a sum must add each by hand: for 10, 20, 15, 5, 25
     * and 10 that is 85.
     */
    private int reflexes;
    /**
     * The points the six abilities may share.
     */
    private int maxNumber;

    public int getPassBall() {
        return passBall;
    }

    public void setPassBall(int passBall) {
        this.passBall = passBall;
    }

    public int getDefend() {
        return defend;
    }

    public void setDefend(int defend) {
        this.defend = defend;
    }

    public int getShoot() {
        return shoot;
    }

    public void setShoot(int shoot) {
        this.shoot = shoot;
    }

    public int getAgility() {
        return agility;
    }

    public void setAgility(int agility) {
        this.agility = agility;
    }

    public int getConstitution() {
        return constitution;
    }

    public void setConstitution(int constitution) {
        this.constitution = constitution;
    }

    public int getReflexes() {
        return reflexes;
    }

    public void setReflexes(int reflexes) {
        this.reflexes = reflexes;
    }

    /**
     * Nothing in this class checks the six scores against maxNumber, so scores of 30 each with a
     * total of 100 are stored as given.
     */
    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }
}
