/*
 * Startup step that starts the HTTP server by calling VertxHttpRecorder.startServer. It passes the
 * build-time and runtime HTTP configuration, two suppliers read from the context, and the shutdown
 * context stored under its own class name.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {
    
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, new Object[3]);
    }
    
    public void deploy_0(StartupContext context, Object[] instances) {
        instances[1] = Config.HttpBuildTimeConfig;
        instances[2] = Config.HttpConfiguration;
        instances[0] = new VertxHttpRecorder();
        // This uses the same "proxykey29" supplier as the two router tasks; NORMAL launch mode,
        // false, true and an empty string are fixed arguments.
        try {
            ((VertxHttpRecorder)instances[0]).startServer((Supplier)context.getValue("proxykey29"), (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (HttpBuildTimeConfig)instances[1], (HttpConfiguration)instances[2], LaunchMode.valueOf("NORMAL"), false, true, (Supplier)context.getValue("proxykey31"), "");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any throwable, checked or not, leaves
     * deploy_0 without a throws clause. The return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
