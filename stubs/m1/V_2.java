package m1;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** Stand-in for kotlinx's Job, holding the real one. */
public class V_2 {
    public final Job job;

    public V_2(Job job) {
        this.job = job;
    }

    /** Cancels the job. */
    public final void o(CancellationException cause) {
        job.cancel(cause);
    }
}
