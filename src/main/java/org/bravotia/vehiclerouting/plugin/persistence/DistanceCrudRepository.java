/*
 * Gives Panache access to distance rows keyed by a from and to location pair, and adds a bulk
 * delete for every row that touches one location.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepositoryBase;

@ApplicationScoped
public class DistanceCrudRepository implements PanacheRepositoryBase<DistanceEntity, DistanceKey> {

    public void deleteByFromIdOrToId(long locationId) {
        // The single parameter ?1 is used on both sides, so rows where the location is the start
        // and rows where it is the end are both deleted.
        delete("key.fromId = ?1 or key.toId = ?1", locationId);
    }
}
