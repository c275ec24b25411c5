/*
 * Holds one match id together with six string rule fields, each passed straight through its getter
 * and setter with no parsing or checks.
 */
package com.valvovik.football.bean;

/**
 * 赛事详细规则Bean
 */
public class MatchDetailRuleBean {

    /**
     * Only a plain string link to a match; nothing here ties it to a MatchBean instance or checks
     * that the id exists.
     */
    private String matchId;

    /**
     * The six fields are independent; setting one leaves the others null unless they are set too.
     */
    private String ssqxFx;

    private String ssqxGlysq;

    private String ssqxJxgl;

    private String ssqxQdsh;

    private String ssqxQxsc;

    private String ssqxScgl;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSsqxFx() {
        return ssqxFx;
    }

    public void setSsqxFx(String ssqxFx) {
        this.ssqxFx = ssqxFx;
    }

    public String getSsqxGlysq() {
        return ssqxGlysq;
    }

    public void setSsqxGlysq(String ssqxGlysq) {
        this.ssqxGlysq = ssqxGlysq;
    }

    public String getSsqxJxgl() {
        return ssqxJxgl;
    }

    public void setSsqxJxgl(String ssqxJxgl) {
        this.ssqxJxgl = ssqxJxgl;
    }

    public String getSsqxQdsh() {
        return ssqxQdsh;
    }

    public void setSsqxQdsh(String ssqxQdsh) {
        this.ssqxQdsh = ssqxQdsh;
    }

    public String getSsqxQxsc() {
        return ssqxQxsc;
    }

    public void setSsqxQxsc(String ssqxQxsc) {
        this.ssqxQxsc = ssqxQxsc;
    }

    public String getSsqxScgl() {
        return ssqxScgl;
    }

    public void setSsqxScgl(String ssqxScgl) {
        this.ssqxScgl = ssqxScgl;
    }


}
