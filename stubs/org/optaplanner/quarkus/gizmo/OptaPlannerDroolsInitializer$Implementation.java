// Stand-in for the Drools initializer that the OptaPlanner extension generates at build time, so that the
// recorded step compiles. The build's generated class replaces it in the packaged application and in tests.
package org.optaplanner.quarkus.gizmo;

public class OptaPlannerDroolsInitializer$Implementation {
}
