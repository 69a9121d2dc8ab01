/*
 * Builds an OptaPlanner solver configuration at startup, passes it to OptaPlannerRecorder together
 * with a default solver manager configuration, and stores both results in the startup context.
 * deploy sets the build step name and then calls deploy_0 with a 35-slot scratch array. Every
 * intermediate object lives in a slot of that array, and many slots are aliases of earlier ones;
 * for example, s[2] holds the same object as s[1]. The solver config in s[27] is created early but
 * filled in only after its score director config, entity list and phase list are complete. The key
 * "proxykey65" is written at the start and read back near the end, and "proxykey67" and
 * "proxykey68" are read by the static synthetic-bean task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.optaplanner.quarkus.OptaPlannerRecorder;

public class OptaPlannerProcessor$recordAndRegisterBeans_997758169 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OptaPlannerProcessor.recordAndRegisterBeans");
        // The array has 35 slots because deploy_0 writes slots 0 through 34; a smaller array would
        // throw ArrayIndexOutOfBoundsException, which the catch block rethrows.
        deploy_0(context, new Object[35]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        // Any Throwable, including the checked ClassNotFoundException from Class.forName, is
        // rethrown unchanged through rethrow$, so deploy_0 needs no throws clause.
        try {
            org.optaplanner.quarkus.gizmo.OptaPlannerDroolsInitializer$Implementation v0 = new org.optaplanner.quarkus.gizmo.OptaPlannerDroolsInitializer$Implementation();
            // The initializer is wrapped in a RuntimeValue and stored here so that the
            // solverConfigSupplier call at the end can read it back by the same key.
            context.putValue("proxykey65", new RuntimeValue(v0));
            s[27] = new org.optaplanner.core.config.solver.SolverConfig();
            // The constraint provider class is loaded and initialized through the current thread's
            // context class loader; if the class is absent, Class.forName throws
            // ClassNotFoundException and the whole task fails.
            s[1] = new org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig();
            ((org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig) s[1]).setInitializingScoreTrend("ONLY_DOWN");
            ((org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig) s[1]).setConstraintProviderClass((Class) Class.forName(
                    "org.bravotia.vehiclerouting.plugin.planner.VehicleRoutingConstraintProvider", true, Thread.currentThread()
                            .getContextClassLoader()));
            s[2] = s[1];
            // The entity class list holds two domain classes in insertion order, and each is
            // loaded the same way as the constraint provider.
            s[3] = new ArrayList();
            ((Collection) s[3]).add(Class.forName("org.bravotia.vehiclerouting.plugin.planner.domain.Standstill", true, Thread
                    .currentThread().getContextClassLoader()));
            ((Collection) s[3]).add(Class.forName("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit", true, Thread
                    .currentThread().getContextClassLoader()));
            s[4] = s[3];
            // The phase list is filled further down with the construction heuristic first and
            // local search second, which is the order in which OptaPlanner runs the phases.
            s[25] = new ArrayList();
            s[5] = new org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicPhaseConfig();
            ((org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicPhaseConfig) s[5])
                    .setConstructionHeuristicType(org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicType
                            .valueOf("FIRST_FIT_DECREASING"));
            s[6] = s[5];
            s[23] = new org.optaplanner.core.config.localsearch.LocalSearchPhaseConfig();
            // The union selector combines four move selectors: change, swap, sub-chain change and
            // sub-chain swap; both sub-chain selectors also select reversing moves.
            s[17] = new org.optaplanner.core.config.heuristic.selector.move.composite.UnionMoveSelectorConfig();
            s[15] = new ArrayList();
            s[7] = new org.optaplanner.core.config.heuristic.selector.move.generic.ChangeMoveSelectorConfig();
            s[8] = s[7];
            s[9] = new org.optaplanner.core.config.heuristic.selector.move.generic.SwapMoveSelectorConfig();
            s[10] = s[9];
            s[11] = new org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainChangeMoveSelectorConfig();
            ((org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainChangeMoveSelectorConfig) s[11])
                    .setSelectReversingMoveToo(true);
            s[12] = s[11];
            s[13] = new org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainSwapMoveSelectorConfig();
            ((org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainSwapMoveSelectorConfig) s[13])
                    .setSelectReversingMoveToo(true);
            s[14] = s[13];
            ((Collection) s[15]).add(s[8]);
            ((Collection) s[15]).add(s[10]);
            ((Collection) s[15]).add(s[12]);
            ((Collection) s[15]).add(s[14]);
            s[16] = s[15];
            ((org.optaplanner.core.config.heuristic.selector.move.composite.UnionMoveSelectorConfig) s[17])
                    .setMoveSelectorConfigList((List) s[16]);
            s[18] = s[17];
            // The acceptor uses a late acceptance size of 200, and the forager below stops after 1
            // accepted move per step.
            s[19] = new org.optaplanner.core.config.localsearch.decider.acceptor.LocalSearchAcceptorConfig();
            ((org.optaplanner.core.config.localsearch.decider.acceptor.LocalSearchAcceptorConfig) s[19])
                    .setLateAcceptanceSize(200);
            s[20] = s[19];
            s[21] = new org.optaplanner.core.config.localsearch.decider.forager.LocalSearchForagerConfig();
            ((org.optaplanner.core.config.localsearch.decider.forager.LocalSearchForagerConfig) s[21])
                    .setAcceptedCountLimit(1);
            s[22] = s[21];
            ((org.optaplanner.core.config.localsearch.LocalSearchPhaseConfig) s[23]).setMoveSelectorConfig((org.optaplanner.core.config.heuristic.selector.move.MoveSelectorConfig) s[18]);
            ((org.optaplanner.core.config.localsearch.LocalSearchPhaseConfig) s[23]).setAcceptorConfig((org.optaplanner.core.config.localsearch.decider.acceptor.LocalSearchAcceptorConfig) s[20]);
            ((org.optaplanner.core.config.localsearch.LocalSearchPhaseConfig) s[23]).setForagerConfig((org.optaplanner.core.config.localsearch.decider.forager.LocalSearchForagerConfig) s[22]);
            s[24] = s[23];
            ((Collection) s[25]).add(s[6]);
            ((Collection) s[25]).add(s[24]);
            s[26] = s[25];
            ((org.optaplanner.core.config.solver.SolverConfig) s[27]).setSolutionClass(Class.forName(
                    "org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution", true, Thread.currentThread()
                            .getContextClassLoader()));
            ((org.optaplanner.core.config.solver.SolverConfig) s[27]).setDaemon(true);
            ((org.optaplanner.core.config.solver.SolverConfig) s[27])
                    .setDomainAccessType(org.optaplanner.core.api.domain.common.DomainAccessType.valueOf("REFLECTION"));
            ((org.optaplanner.core.config.solver.SolverConfig) s[27])
                    .setScoreDirectorFactoryConfig((org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig) s[2]);
            ((org.optaplanner.core.config.solver.SolverConfig) s[27]).setEntityClassList((List) s[4]);
            ((org.optaplanner.core.config.solver.SolverConfig) s[27]).setPhaseConfigList((List) s[26]);
            s[28] = s[27];
            // The two maps stay empty and are passed as the second and third arguments of
            // solverConfigSupplier.
            s[29] = new HashMap();
            s[30] = s[29];
            s[31] = new HashMap();
            s[32] = s[31];
            // One recorder instance serves both calls below.
            s[0] = new OptaPlannerRecorder();
            context.putValue("proxykey67", ((OptaPlannerRecorder) s[0]).solverConfigSupplier((org.optaplanner.core.config.solver.SolverConfig) s[28],
                    (Map) s[30], (Map) s[32], (RuntimeValue) context.getValue("proxykey65")));
            // The solver manager config keeps its default settings because no setters are called
            // on it.
            s[33] = new org.optaplanner.core.config.solver.SolverManagerConfig();
            s[34] = s[33];
            context.putValue("proxykey68", ((OptaPlannerRecorder) s[0]).solverManagerConfig((org.optaplanner.core.config.solver.SolverManagerConfig) s[34]));
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, pass through as T, which is
     * inferred as RuntimeException at the call site; the method never returns, so "throw
     * rethrow$(t)" only satisfies the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T)t;
    }
}
