/*
 * Builds a map from six class names, covering the application entities, a key class and the two
 * Panache base types, to empty HashSets, and gives it to
 * PanacheHibernateRecorder.setNamedQueryMap. Each set is created in an odd slot and aliased into
 * the next even slot. The map in s[13] is filled only after all six sets exist.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.panache.common.runtime.PanacheHibernateRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class PanacheJpaCommonResourceProcessor$buildNamedQueryMap_919791242 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PanacheJpaCommonResourceProcessor.buildNamedQueryMap");
        deploy_0(context, new Object[15]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        // Each key gets its own set, so no two entries share a set, and every set is still empty
        // when the recorder receives the map.
        s[13] = new HashMap();
        s[1] = new HashSet();
        s[2] = s[1];
        s[3] = new HashSet();
        s[4] = s[3];
        s[5] = new HashSet();
        s[6] = s[5];
        s[7] = new HashSet();
        s[8] = s[7];
        s[9] = new HashSet();
        s[10] = s[9];
        s[11] = new HashSet();
        s[12] = s[11];
        ((Map) s[13]).put("org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity", s[2]);
        ((Map) s[13]).put("org.bravotia.vehiclerouting.plugin.persistence.LocationEntity", s[4]);
        ((Map) s[13]).put("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity", s[6]);
        ((Map) s[13]).put("org.bravotia.vehiclerouting.plugin.persistence.DistanceKey", s[8]);
        ((Map) s[13]).put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", s[10]);
        ((Map) s[13]).put("io.quarkus.hibernate.orm.panache.PanacheEntity", s[12]);
        s[14] = s[13];
        // The recorder is created last and receives the map through its alias s[14].
        s[0] = new PanacheHibernateRecorder();
        ((PanacheHibernateRecorder) s[0]).setNamedQueryMap((Map) s[14]);
    }
}
