/*
 * Maps three persistence entity class names to the persistence unit name "<default>" and gives
 * that map to PanacheHibernateOrmRecorder.setEntityToPersistenceUnit. In the three-slot array,
 * s[1] and s[2] hold the same map and s[0] holds the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.panache.runtime.PanacheHibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class PanacheHibernateResourceProcessor$build113192693 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PanacheHibernateResourceProcessor.build");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        // The keys are fully qualified class names; a repeated key would overwrite its earlier
        // value.
        s[1] = new HashMap();
        ((Map) s[1]).put("org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity", "<default>");
        ((Map) s[1]).put("org.bravotia.vehiclerouting.plugin.persistence.LocationEntity", "<default>");
        ((Map) s[1]).put("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity", "<default>");
        s[2] = s[1];
        s[0] = new PanacheHibernateOrmRecorder();
        ((PanacheHibernateOrmRecorder) s[0]).setEntityToPersistenceUnit((Map) s[2]);
    }
}
