/*
 * Stand-in for the no-internet watcher (org.imaginativeworld.oopsnointernet), which is not served
 * here: a small working replacement with the members this app calls.
 */
package org.imaginativeworld.oopsnointernet.callbacks;

public interface ConnectionCallback {
    void hasActiveConnection(boolean hasActiveConnection);
}
