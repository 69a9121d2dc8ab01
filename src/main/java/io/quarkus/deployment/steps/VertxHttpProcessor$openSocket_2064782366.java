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
        Object VertxHttpRecorder$DefaultRouteBuildItem1 = (Object)context.getValue("proxykey29");
        Object ShutdownContext1 = (Object)context.getValue("io.quarkus.runtime.ShutdownContext");
        Object HttpBuildTimeConfig1 = (Object)instances[1];
        Object HttpConfiguration1 = (Object)instances[2];
        String String1 = "NORMAL";
        LaunchMode LaunchMode1 = LaunchMode.valueOf(String1);
        Boolean Boolean1 = false;
        Boolean Boolean1_0 = true;
        Object RuntimeValue1 = (Object)context.getValue("proxykey31");
        try {
            ((VertxHttpRecorder)instances[0]).startServer((Supplier)VertxHttpRecorder$DefaultRouteBuildItem1, (ShutdownContext)ShutdownContext1, (HttpBuildTimeConfig)HttpBuildTimeConfig1, (HttpConfiguration)HttpConfiguration1, (LaunchMode)LaunchMode1, (Boolean)Boolean1, (Boolean)Boolean1_0, (Supplier)RuntimeValue1, "");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
