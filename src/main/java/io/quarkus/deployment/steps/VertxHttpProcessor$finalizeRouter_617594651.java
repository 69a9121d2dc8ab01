/*
 * Runs the router-finalizing startup step by building the arguments that
 * VertxHttpRecorder.finalizeRouter takes and calling it once. Shared objects come from the
 * StartupContext by string key. One of them is the router value that the initializeRouter task
 * stores under "proxykey92", so that task must deploy before this one. The graceful-shutdown
 * handler is created, put into the context and read back under the same key within this same call.
 * Locally built values pass through an 11-slot array, and each slot is filled before it is read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {
    
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, new Object[11]);
    }
    
    public void deploy_0(StartupContext context, Object[] instances) {
        instances[0] = new VertxHttpRecorder();
        VertxHttpRecorder recorder = (VertxHttpRecorder)instances[0];
        // This must come before the finalizeRouter call, which reads the handler back from the
        // context under "proxykey94".
        context.putValue("proxykey94", recorder.createGracefulShutdownHandler());
        instances[1] = new HandlerConsumer();
        HandlerConsumer handlerConsumer = (HandlerConsumer)instances[1];
        handlerConsumer.setHandler((Handler)context.getValue("proxykey90"));
        instances[2] = handlerConsumer;
        // The list is created before the filter it will hold, and slots 5 and 6 end up pointing at
        // the same list, which holds only this one filter.
        instances[5] = new ArrayList();
        instances[3] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)instances[3];
        simpleFilter.setHandler((Handler)context.getValue("proxykey22"));
        simpleFilter.setPriority(300);
        instances[4] = simpleFilter;
        ArrayList filters = (ArrayList)instances[5];
        filters.add(instances[4]);
        instances[6] = filters;
        instances[7] = Config.LiveReloadConfig;
        instances[8] = Optional.empty();
        instances[9] = Config.HttpConfiguration;
        instances[10] = Config.ShutdownConfig;
        // The literal "/", NORMAL launch mode, false and null are fixed arguments; they are not
        // read from configuration or from the context.
        recorder.finalizeRouter((BeanContainer)context.getValue("proxykey76"), (Consumer)instances[2], (List)instances[6], (Supplier)context.getValue("proxykey29"), (LiveReloadConfig)instances[7], (Optional)instances[8], (RuntimeValue)context.getValue("proxykey92"), "/", LaunchMode.valueOf("NORMAL"), false, null, (HttpConfiguration)instances[9], (GracefulShutdownFilter)context.getValue("proxykey94"), (ShutdownConfig)instances[10], (Executor)context.getValue("proxykey27"));
    }
}
