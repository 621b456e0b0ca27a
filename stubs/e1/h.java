package e1;

/** Stand-in for Kotlin's Lambda base class, handing on to kotlin-stdlib's. */
public abstract class h extends kotlin.jvm.internal.Lambda {
    public h(int arity) {
        super(arity);
    }
}
