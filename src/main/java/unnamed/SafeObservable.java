/*
 * An Observable that keeps its own list of the observers added to it, which callers can read
 * through getObservers. It also marks itself changed before each notify, so notifyObservers(data)
 * always reaches the observers. Only addObserver and deleteObservers change the local list, and
 * both hold the object's lock while they change it and the parent's list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SafeObservable extends Observable {

    /**
     * Kept next to the parent's private list. The contains check below keeps it free of
     * duplicates.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer o) {
        long currentTimeMillis = System.currentTimeMillis();
        // Observable.addObserver throws a NullPointerException for a null observer.
        super.addObserver(o);
        if (o == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709535520367L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!observers.contains(o)) {
            observers.add(o);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709535520367L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520367L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<Observer> getObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the field itself, not a copy. Changes made through it show up in later calls but
        // do not change whom Observable notifies.
        List<Observer> list = observers;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520367L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void notifyObservers(Object data) {
        long currentTimeMillis = System.currentTimeMillis();
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag after delivering. Setting it here makes every call notify. The no-argument
        // notifyObservers also comes through this method, passing null.
        setChanged();
        super.notifyObservers(data);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520367L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
