/*
 * Plain data holder for one event and its login. It carries the event id, dates, logo URL, name,
 * URL and year, plus the delegate id and name, guest value, image and token. Every field has a
 * getter and setter with no validation. Ints read 0 and strings read null until set, so callers
 * must fill each field they later read.
 */
package com.gardera.nevendo.model;

public class EventSwitchModel {
    private  int eventId;
    private  String eventsDates;
    private  String eventsLogoUrl;
    private  String eventsName;
    private  String eventsUrl;
    private  int eventsYear;
    /**
     * Delegate id is held as a String, while the event id is an int.
     */
    private  String loginDelegateId;
    private  String loginDelegateName;
    /**
     * Stored as a plain int; nothing here limits its range.
     */
    private  int loginGuest;
    private  String loginImage;
    /**
     * Kept exactly as set; this class never clears or transforms it.
     */
    private  String loginToken;

    public int getEventId() {
        return eventId;
    }

    public String getEventsDates() {
        return eventsDates;
    }

    public String getEventsLogoUrl() {
        return eventsLogoUrl;
    }

    public String getEventsName() {
        return eventsName;
    }

    public String getEventsUrl() {
        return eventsUrl;
    }

    public int getEventsYear() {
        return eventsYear;
    }

    public String getLoginDelegateId() {
        return loginDelegateId;
    }

    public String getLoginDelegateName() {
        return loginDelegateName;
    }

    public int getLoginGuest() {
        return loginGuest;
    }

    public String getLoginImage() {
        return loginImage;
    }

    public String getLoginToken() {
        return loginToken;
    }

    /**
     * Setters assign directly with no checks, so passing null or 0 overwrites any earlier value.
     */
    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventsDates(String eventsDates) {
        this.eventsDates = eventsDates;
    }

    public void setEventsLogoUrl(String eventsLogoUrl) {
        this.eventsLogoUrl = eventsLogoUrl;
    }

    public void setEventsName(String eventsName) {
        this.eventsName = eventsName;
    }

    public void setEventsUrl(String eventsUrl) {
        this.eventsUrl = eventsUrl;
    }

    public void setEventsYear(int eventsYear) {
        this.eventsYear = eventsYear;
    }

    public void setLoginDelegateId(String loginDelegateId) {
        this.loginDelegateId = loginDelegateId;
    }

    public void setLoginDelegateName(String loginDelegateName) {
        this.loginDelegateName = loginDelegateName;
    }

    public void setLoginGuest(int loginGuest) {
        this.loginGuest = loginGuest;
    }

    public void setLoginImage(String loginImage) {
        this.loginImage = loginImage;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }
}
