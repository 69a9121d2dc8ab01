/*
 * Gives CDI a solver for the routing solution, built from the injected factory, and a
 * single-thread executor wrapped so its tasks return listenable futures. When the container
 * destroys each produced bean, it calls the matching disposer below.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import java.util.concurrent.Executors;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;

import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.optaplanner.core.api.solver.Solver;
import org.optaplanner.core.api.solver.SolverFactory;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Makes the solver and the thread it solves on, and stops both when the application shuts down.
 */
@ApplicationScoped
public class SolverProducer {

    @Produces
    Solver<VehicleRoutingSolution> solver(SolverFactory<VehicleRoutingSolution> solverFactory) {
        return solverFactory.buildSolver();
    }

    @Produces
    ListeningExecutorService executor() {
        // One thread means at most one submitted task runs at a time, and later tasks wait in its
        // queue.
        return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    }

    void terminateSolver(@Disposes Solver<VehicleRoutingSolution> solver) {
        // Asks a solve in progress to stop early, so the thread blocked in it can return.
        solver.terminateEarly();
    }

    void shutDownExecutor(@Disposes ListeningExecutorService executor) {
        // shutdownNow interrupts the running task and drops the queued ones.
        executor.shutdownNow();
    }
}
