package app.codec;

import java.util.Iterator;

public class ArrayIterator implements Iterable, Iterator {
    public Object[] array = null;
    public int index = 0;


    public ArrayIterator(Object[] o) {
        array = o;
    }

    public boolean hasNext() {
        return index < array.length;
    }


    public Iterator iterator() {
        return this;
    }

    public Object next() {
        return array[index++];
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
