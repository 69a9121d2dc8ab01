/*
 * Gathers values that earlier tasks stored in the startup context into one map and passes it to
 * ArcRecorder.initRuntimeSupplierBeans. Each key joins a type name with a suffix, and each value
 * is read under a matching context key. For example, the managed executor comes from "proxykey37",
 * which the runtime context propagation task writes, and the raw command-line arguments come from
 * the StartupContext key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        // Every value is read at the moment the map is built, so each task that produces one of
        // these keys has to run before this one.
        s[1] = new HashMap();
        ((Map) s[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey34"));
        ((Map) s[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey29"));
        ((Map) s[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey37"));
        ((Map) s[1]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context
                .getValue("proxykey19"));
        ((Map) s[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue(
                "io.quarkus.runtime.StartupContext.raw-command-line-args"));
        ((Map) s[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey33"));
        ((Map) s[1]).put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey56"));
        s[2] = s[1];
        // The recorder receives the map through its alias s[2].
        s[0] = new ArcRecorder();
        ((ArcRecorder) s[0]).initRuntimeSupplierBeans((Map) s[2]);
    }
}
