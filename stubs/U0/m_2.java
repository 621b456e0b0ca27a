package U0;

import java.util.AbstractList;

/** Stand-in for Kotlin's EmptyList: the empty read-only list. */
public final class m_2 extends AbstractList {
    public static final m_2 a = new m_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
