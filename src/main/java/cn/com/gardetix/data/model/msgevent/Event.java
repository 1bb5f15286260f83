/*
 * Carries a named event with an optional Android Bundle payload. Callers build it through one of
 * three constructors or the setters and read both fields back, with no checks on either value.
 */
package cn.com.gardetix.data.model.msgevent;

import android.os.Bundle;

public class Event {

    private String eventName ;

    /**
     * Stores the caller's Bundle reference as given, so later changes to that Bundle show through
     * getEventData.
     */
    private Bundle eventData ;

    public Event() {
    }

    public Event(String eventName) {
        this.eventName = eventName;
    }

    public Event(String eventName, Bundle bundleData) {
        this.eventName = eventName ;
        this.eventData = bundleData ;
    }

    public String getEventName() {
        return eventName;
    }


    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Bundle getEventData() {
        return eventData;
    }

    public void setEventData(Bundle eventData) {
        this.eventData = eventData;
    }

    @Override
    public String toString() {
        return "Event{" +
                "eventName='" + eventName + '\'' +
                ", eventData=" + eventData +
                '}';
    }
}
