/*
 * Gathers eight values from the startup context into a map keyed by type name plus suffix and
 * passes it to ArcRecorder.initStaticSupplierBeans. This includes the SolverConfig supplier under
 * "proxykey67" and the SolverManagerConfig result under "proxykey68", both written by the
 * OptaPlanner task, so that task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        // A key appears only once per map, and each context value is read when its entry is
        // inserted.
        s[1] = new HashMap();
        ((Map) s[1]).put("org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey68"));
        ((Map) s[1]).put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey58"));
        ((Map) s[1]).put("org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue(
                "proxykey67"));
        ((Map) s[1]).put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey60"));
        ((Map) s[1]).put("io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey63"));
        ((Map) s[1]).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context
                .getValue("proxykey47"));
        ((Map) s[1]).put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey62"));
        ((Map) s[1]).put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue(
                "proxykey54"));
        s[2] = s[1];
        // The recorder receives the map through its alias s[2].
        s[0] = new ArcRecorder();
        ((ArcRecorder) s[0]).initStaticSupplierBeans((Map) s[2]);
    }
}
