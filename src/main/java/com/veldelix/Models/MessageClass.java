package com.veldelix.Models;

/**
 * One chat message. The direction is "right" for a message the user sent; MessagingAdapter shows
 * any other direction as a left-hand bubble.
 */
public class MessageClass {

    private final String message;
    private final String direction;

    public MessageClass(String message, String direction) {
        this.message = message;
        this.direction = direction;
    }

    public String getMessage() {
        return message;
    }

    public String getDirection() {
        return direction;
    }
}
