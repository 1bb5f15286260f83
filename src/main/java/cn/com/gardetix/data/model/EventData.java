/*
 * Holds two strings, name and message, both null until their setters run; there is no constructor
 * taking them.
 */
package cn.com.gardetix.data.model;

/**
 * Sticky event carrying a name and a message.
 */
public class EventData {
    private String name;
    private String message;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
