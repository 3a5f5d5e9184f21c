// Stand-in for the listener Firebase Realtime Database wraps around a single-value listener (obfuscated
// name b.b.b.n.l): it hands the event on. The real wrapper also detaches itself from the query after
// the first event; a registration here only ever gets one event, so there is nothing to detach.
package b.b.b.n;

public class l implements q {

    private final q listener;

    public l(o query, q listener) {
        this.listener = listener;
    }

    @Override
    public void onDataChange(c_2 snapshot) {
        listener.onDataChange(snapshot);
    }

    @Override
    public void onCancelled(d_2 error) {
        listener.onCancelled(error);
    }
}
