package org.bravotia.vehiclerouting;

import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.transaction.Transactional;

/**
 * Runs test code in a transaction of its own, so that it reads what other transactions committed.
 */
@ApplicationScoped
public class InTransaction {

    @Transactional
    public <T> T get(Supplier<T> work) {
        return work.get();
    }

    @Transactional
    public void run(Runnable work) {
        work.run();
    }
}
