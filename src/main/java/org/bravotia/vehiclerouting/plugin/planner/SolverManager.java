/*
 * Wraps one OptaPlanner Solver. startSolver runs solve on the injected executor, and the add,
 * remove and change methods queue problem fact changes that the solver applies to its working
 * solution. Each change method first asks RouteChangedEventPublisher to republish after the
 * current commit. Best solutions are published only once every queued change is processed. A
 * non-null solverFuture marks a run: startSolver refuses a second one, and stopSolver terminates
 * the solver and waits.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Default;
import javax.inject.Inject;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.Standstill;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.bravotia.vehiclerouting.service.error.ErrorEvent;
import org.jboss.logging.Logger;
import org.optaplanner.core.api.score.director.ScoreDirector;
import org.optaplanner.core.api.solver.Solver;
import org.optaplanner.core.api.solver.event.BestSolutionChangedEvent;
import org.optaplanner.core.api.solver.event.SolverEventListener;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Runs the solver on its own thread and hands it the changes of the problem while it solves.
 */
@ApplicationScoped
@Default
public class SolverManager implements SolverEventListener<VehicleRoutingSolution> {

    private static final Logger logger = Logger.getLogger(SolverManager.class);

    /**
     * The injected constructor registers this manager as the solver's event listener, so best
     * solutions reach bestSolutionChanged.
     */
    private final Solver<VehicleRoutingSolution> solver;
    private final ListeningExecutorService executor;
    private final RouteChangedEventPublisher routeChangedEventPublisher;
    private final Event<ErrorEvent> errorEvent;

    /**
     * Set by startSolver and cleared only by stopSolver, even when a run ends or fails on its own.
     */
    private ListenableFuture<VehicleRoutingSolution> solverFuture;

    /**
     * Client-proxy constructor: all fields stay null, so only the injected constructor yields a
     * usable manager.
     */
    SolverManager() {
        // for the client proxy
        solver = null;
        executor = null;
        routeChangedEventPublisher = null;
        errorEvent = null;
    }

    @Inject
    public SolverManager(Solver<VehicleRoutingSolution> solver, ListeningExecutorService executor,
            RouteChangedEventPublisher routeChangedEventPublisher, Event<ErrorEvent> errorEvent) {
        this.solver = solver;
        this.executor = executor;
        this.routeChangedEventPublisher = routeChangedEventPublisher;
        this.errorEvent = errorEvent;
        solver.addEventListener(this);
    }

    public void startSolver(VehicleRoutingSolution solution) {
        // A second start without a stopSolver in between throws.
        if (solverFuture != null) {
            throw new IllegalStateException("The solver is already running");
        }
        // solve blocks until the solver terminates, so it runs on the executor and the caller
        // returns at once.
        solverFuture = executor.submit(() -> solver.solve(solution));
        // Registered in the caller's transaction, so the newest solution is fired again once the
        // data that started this run is committed.
        routeChangedEventPublisher.publishAgainAfterCommit();
        // directExecutor runs the callback on whichever thread completes the future.
        Futures.addCallback(solverFuture, new FutureCallback<>() {
            // A normal end needs no action here; solutions reach listeners through
            // bestSolutionChanged.
            @Override
            public void onSuccess(VehicleRoutingSolution result) {
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failure is logged and turned into an ErrorEvent that carries the throwable's
                // toString text.
                logger.error("Solving failed", throwable);
                errorEvent.fire(new ErrorEvent(SolverManager.this, throwable.toString()));
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Returns once solving has ended.
     */
    public void stopSolver() {
        if (solverFuture == null) {
            return;
        }
        // The solver forgets an early termination that comes before it starts, and keeps the problem fact changes
        // it has not processed for its next run; so terminate once all changes are processed, and again until done.
        while (!solverFuture.isDone()) {
            if (solver.isEveryProblemFactChangeProcessed()) {
                solver.terminateEarly();
            }
            try {
                // The short timeout turns get into a poll, so the loop comes back to ask for
                // termination again.
                solverFuture.get(10, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                // not done yet
            } catch (ExecutionException e) {
                // reported by the callback
            } catch (InterruptedException e) {
                // Restores the interrupt flag before giving up. solverFuture stays set, so a later
                // stopSolver waits again.
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for the solver to stop", e);
            }
        }
        // Cleared only once the future is done, which is what lets the next startSolver through.
        solverFuture = null;
    }

    public void addVisit(PlanningVisit visit) {
        routeChangedEventPublisher.publishAgainAfterCommit();
        // The lambda runs later on the solver thread against the working solution, not against the
        // caller's objects.
        solver.addProblemFactChange(
                scoreDirector -> addEntity(scoreDirector, scoreDirector.getWorkingSolution().getVisitList(), visit));
    }

    public void removeVisit(PlanningVisit visit) {
        routeChangedEventPublisher.publishAgainAfterCommit();
        solver.addProblemFactChange(scoreDirector -> {
            // The caller's visit is a fresh copy; lookUpWorkingObject finds the solver's own
            // instance of it.
            PlanningVisit workingVisit = scoreDirector.lookUpWorkingObject(visit);
            PlanningVisit nextVisit = workingVisit.getNextVisit();
            // The visit is unlinked from its chain before removal by pointing the next visit at
            // its predecessor. Example: depot, A, B, C; removing B sets C's previous standstill to
            // A, leaving depot, A, C.
            if (nextVisit != null) {
                setPreviousStandstill(scoreDirector, nextVisit, workingVisit.getPreviousStandstill());
            }
            removeEntity(scoreDirector, scoreDirector.getWorkingSolution().getVisitList(), workingVisit);
        });
    }

    public void addVehicle(PlanningVehicle vehicle) {
        routeChangedEventPublisher.publishAgainAfterCommit();
        solver.addProblemFactChange(
                scoreDirector -> addEntity(scoreDirector, scoreDirector.getWorkingSolution().getVehicleList(), vehicle));
    }

    public void removeVehicle(PlanningVehicle vehicle) {
        routeChangedEventPublisher.publishAgainAfterCommit();
        solver.addProblemFactChange(scoreDirector -> {
            PlanningVehicle workingVehicle = scoreDirector.lookUpWorkingObject(vehicle);
            // Its visits become unassigned, cut off from the end of the chain so that it stays whole.
            List<PlanningVisit> chain = new ArrayList<>();
            // Collects the vehicle's visits in driving order, starting from the vehicle's first
            // next visit.
            for (PlanningVisit visit = workingVehicle.getNextVisit(); visit != null; visit = visit.getNextVisit()) {
                chain.add(visit);
            }
            // Example: a vehicle followed by A, B and C is cut as C, then B, then A, so at each
            // step the part still linked starts at the vehicle.
            Collections.reverse(chain);
            chain.forEach(visit -> setPreviousStandstill(scoreDirector, visit, null));
            // The vehicle is removed only once no visit links to it.
            removeEntity(scoreDirector, scoreDirector.getWorkingSolution().getVehicleList(), workingVehicle);
        });
    }

    public void changeCapacity(PlanningVehicle vehicle) {
        routeChangedEventPublisher.publishAgainAfterCommit();
        solver.addProblemFactChange(scoreDirector -> {
            PlanningVehicle workingVehicle = scoreDirector.lookUpWorkingObject(vehicle);
            // Capacity is a problem property, not a planning variable, so the change is announced
            // with the problem-property calls around the setter.
            scoreDirector.beforeProblemPropertyChanged(workingVehicle);
            workingVehicle.setCapacity(vehicle.getCapacity());
            scoreDirector.afterProblemPropertyChanged(workingVehicle);
            // Triggering the variable listeners brings shadow variables up to date before the
            // solver continues.
            scoreDirector.triggerVariableListeners();
        });
    }

    @Override
    public void bestSolutionChanged(BestSolutionChangedEvent<VehicleRoutingSolution> event) {
        // A best solution found while changes are still queued belongs to an outdated problem, so
        // it is skipped.
        if (event.isEveryProblemFactChangeProcessed()) {
            routeChangedEventPublisher.publishSolution(event.getNewBestSolution());
        }
    }

    private static <T> void addEntity(ScoreDirector<VehicleRoutingSolution> scoreDirector, List<T> entities, T entity) {
        // The before and after notifications bracket each change so the score director can keep
        // its incremental score in step.
        scoreDirector.beforeEntityAdded(entity);
        entities.add(entity);
        scoreDirector.afterEntityAdded(entity);
        scoreDirector.triggerVariableListeners();
    }

    private static <T> void removeEntity(ScoreDirector<VehicleRoutingSolution> scoreDirector, List<T> entities,
            T entity) {
        scoreDirector.beforeEntityRemoved(entity);
        entities.remove(entity);
        scoreDirector.afterEntityRemoved(entity);
        scoreDirector.triggerVariableListeners();
    }

    private static void setPreviousStandstill(ScoreDirector<VehicleRoutingSolution> scoreDirector, PlanningVisit visit,
            Standstill previousStandstill) {
        // The string must match the name of the planning variable on PlanningVisit.
        scoreDirector.beforeVariableChanged(visit, "previousStandstill");
        visit.setPreviousStandstill(previousStandstill);
        scoreDirector.afterVariableChanged(visit, "previousStandstill");
    }
}
