package V0;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.ListIterator;

/** Stand-in for Kotlin's ListBuilder: a list that turns read-only once built. */
public final class c_2 extends AbstractList {
    /** The empty read-only one. */
    public static final c_2 d_2 = new c_2(0);

    static {
        d_2.c = true;
    }

    private final ArrayList elements;
    /** Its length. */
    public int b;
    /** Read-only flag. */
    public boolean c;

    public c_2(int capacity) {
        elements = new ArrayList(capacity);
    }

    /** Throws UnsupportedOperationException once read-only. */
    public final void f() {
        if (c) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void add(int index, Object element) {
        f();
        elements.add(index, element);
        b++;
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return b;
    }

    @Override
    public ListIterator listIterator(int index) {
        return new a_2(this, index);
    }
}
