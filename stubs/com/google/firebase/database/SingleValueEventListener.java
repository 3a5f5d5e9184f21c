// Stand-in for the listener Firebase Realtime Database's Query wraps around a single-value listener
// (addListenerForSingleValueEvent): it hands the event on. The real wrapper also detaches itself from
// the query after the first event; a registration here only ever gets one event, so there is nothing
// to detach.
package com.google.firebase.database;

public class SingleValueEventListener implements ValueEventListener {

    private final ValueEventListener listener;

    public SingleValueEventListener(Query query, ValueEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        listener.onDataChange(snapshot);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        listener.onCancelled(error);
    }
}
