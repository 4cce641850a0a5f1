/*
 * A LinkedList that keeps at most maxSize elements by evicting the oldest element when add is
 * called on a full list.
 */
package app.render;

import java.util.LinkedList;

public final class BoundedList<T> extends LinkedList<T> {
    private final int maxSize;

    public BoundedList(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(T element) {
        // With maxSize 3 and three elements, adding a fourth removes the head first, leaving
        // three.
        if (this.size() >= this.maxSize) this.removeFirst();
        return super.add(element);
    }
}
