/*
 * Gives Panache access to VehicleEntity rows with long ids, adding nothing to the inherited
 * operations.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepository;

@ApplicationScoped
public class VehicleCrudRepository implements PanacheRepository<VehicleEntity> {
}
