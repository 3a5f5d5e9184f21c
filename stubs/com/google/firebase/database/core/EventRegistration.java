// Stand-in for Firebase Realtime Database's EventRegistration: isUserInitiated says the user made it,
// listener is the manager it is bound to, isZombied() whether it has ended.
package com.google.firebase.database.core;

public abstract class EventRegistration {

    public boolean isUserInitiated;
    public ZombieEventManager listener;

    /** Registrations are never removed in this stand-in, so none has ended. */
    public boolean isZombied() {
        return false;
    }
}
