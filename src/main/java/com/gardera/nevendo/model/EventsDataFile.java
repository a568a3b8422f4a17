/*
 * Holds a name and URL pair for an event data file through plain getters and setters; both read
 * null until set.
 */
package com.gardera.nevendo.model;

public class EventsDataFile {

    /**
     * The fields start with an uppercase letter, so the setters can assign without this.
     */
    private  String EventsDataFileName,EventsDataFileUrl;

    public String getEventsDataFileName() {
        return EventsDataFileName;
    }

    public String getEventsDataFileUrl() {
        return EventsDataFileUrl;
    }

    public void setEventsDataFileName(String eventsDataFileName) {
        EventsDataFileName = eventsDataFileName;
    }

    public void setEventsDataFileUrl(String eventsDataFileUrl) {
        EventsDataFileUrl = eventsDataFileUrl;
    }
}
