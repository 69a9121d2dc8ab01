/*
 * Creates instances of the two planner classes by direct constructor calls, only for the exact
 * Class objects it checks, and returns null for any other class, including subclasses of those
 * two.
 */
package org.optaplanner.quarkus.gizmo;

import javax.enterprise.context.ApplicationScoped;

import org.bravotia.vehiclerouting.plugin.planner.VehicleRoutingConstraintProvider;
import org.bravotia.vehiclerouting.plugin.planner.weight.DepotAngleVisitDifficultyWeightFactory;

@ApplicationScoped
public class OptaPlannerGizmoBeanFactory$Implementation implements OptaPlannerGizmoBeanFactory {
	@Override
	public <T> T newInstance(Class<T> clazz) {
		if (VehicleRoutingConstraintProvider.class.equals(clazz))
			return (T) new VehicleRoutingConstraintProvider();
		if (DepotAngleVisitDifficultyWeightFactory.class.equals(clazz))
			return (T) new DepotAngleVisitDifficultyWeightFactory();
		return null;
	}
}
