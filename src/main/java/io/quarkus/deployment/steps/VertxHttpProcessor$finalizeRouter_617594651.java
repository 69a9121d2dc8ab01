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
        VertxHttpRecorder VertxHttpRecorder1 = (VertxHttpRecorder)instances[0];
        context.putValue("proxykey94", VertxHttpRecorder1.createGracefulShutdownHandler());
        instances[1] = new HandlerConsumer();
        HandlerConsumer HandlerConsumer1 = (HandlerConsumer)instances[1];
        Object proxykey90 = context.getValue("proxykey90");
        HandlerConsumer1.setHandler((Handler)proxykey90);
        instances[2] = HandlerConsumer1;
        instances[5] = new java.util.ArrayList();
        instances[3] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter SimpleFilter1 = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)instances[3];
        Object proxykey22 = context.getValue("proxykey22");
        SimpleFilter1.setHandler((Handler)proxykey22);
        Integer Integer300 = 300;
        SimpleFilter1.setPriority((Integer)Integer300);
        instances[4] = SimpleFilter1;
        ArrayList ArrayList1 = (ArrayList)instances[5];
        Object Filters_SimpleFilter1 = (Object)instances[4];
        ArrayList1.add(Filters_SimpleFilter1);
        instances[6] = ArrayList1;
        instances[7] = Config.LiveReloadConfig;
        instances[8] = Optional.empty();
        instances[9] = Config.HttpConfiguration;
        instances[10] = Config.ShutdownConfig;
        Object BeanContainerListener1 = (Object)context.getValue("proxykey76");
        Object HandlerConsumer1_1 = (Object)instances[2];
        Object ArrayList1_1 = (Object)instances[6];
        Object VertxHttpRecorder$DefaultRouteBuildItem1 = (Object)context.getValue("proxykey29");
        Object LiveReloadConfig1 = (Object)instances[7];
        Object optional1 = (Object)instances[8];
        Object RuntimeValue1 = (Object)context.getValue("proxykey92");
        String String1 = "NORMAL";
        LaunchMode LaunchMode1 = LaunchMode.valueOf(String1);
        Boolean Boolean1 = false;
        Object HttpConfiguration1 = (Object)instances[9];
        Object GracefulShutdownFilter1 = (Object)context.getValue("proxykey94");
        Object ShutdownConfig1 = (Object)instances[10];
        Object Executor1 = (Object)context.getValue("proxykey27");
        VertxHttpRecorder1.finalizeRouter((BeanContainer)BeanContainerListener1, (Consumer)HandlerConsumer1_1, (List)ArrayList1_1, (Supplier)VertxHttpRecorder$DefaultRouteBuildItem1, (LiveReloadConfig)LiveReloadConfig1, (Optional)optional1, (RuntimeValue)RuntimeValue1, "/", (LaunchMode)LaunchMode1, (Boolean)Boolean1, null, (HttpConfiguration)HttpConfiguration1, (GracefulShutdownFilter)GracefulShutdownFilter1, (ShutdownConfig)ShutdownConfig1, (Executor)Executor1);
    }
}
