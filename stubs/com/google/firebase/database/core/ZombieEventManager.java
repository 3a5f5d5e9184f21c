// Stand-in for Firebase Realtime Database's ZombieEventManager: the one manager, holding the
// registrations the caller binds to it (globalEventRegistrations, under its own lock).
package com.google.firebase.database.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZombieEventManager {

    public static final ZombieEventManager defaultInstance = new ZombieEventManager();

    public final Map<EventRegistration, List<EventRegistration>> globalEventRegistrations = new HashMap<>();

    private ZombieEventManager() {
    }
}
