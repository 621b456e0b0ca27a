package m1;

import kotlinx.coroutines.Job;

/** Stand-in for the Job that kotlinx's launch returns. */
public final class a0_2 extends V_2 {
    public a0_2(Job job) {
        super(job);
    }
}
