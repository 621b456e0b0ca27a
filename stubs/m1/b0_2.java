package m1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Stand-in for kotlinx's SupervisorJob, as a coroutine context. */
public final class b0_2 extends W0.i {
    public b0_2(Job parent) {
        super(SupervisorKt.SupervisorJob(parent));
    }
}
