/*
 * Registers four thread context providers and one Mutiny context manager extension through
 * SmallRyeContextPropagationRecorder.configureStaticInit. Each object is created in an odd slot
 * and aliased into the next even slot. The providers are collected in s[9] and the extension in
 * s[13], and the recorder receives these lists through the aliases s[10] and s[14].
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.undertow.runtime.ServletThreadContextProvider;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, new Object[15]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        // The providers keep insertion order, from JtaContextProvider first to
        // ServletThreadContextProvider last.
        s[9] = new ArrayList();
        s[1] = new JtaContextProvider();
        s[2] = s[1];
        s[3] = new ResteasyContextProvider();
        s[4] = s[3];
        s[5] = new ArcContextProvider();
        s[6] = s[5];
        s[7] = new ServletThreadContextProvider();
        s[8] = s[7];
        ((Collection) s[9]).add(s[2]);
        ((Collection) s[9]).add(s[4]);
        ((Collection) s[9]).add(s[6]);
        ((Collection) s[9]).add(s[8]);
        s[10] = s[9];
        // The extensions go into a second list, separate from the providers, because
        // configureStaticInit takes them as its second argument.
        s[13] = new ArrayList();
        s[11] = new MutinyContextManagerExtension();
        s[12] = s[11];
        ((Collection) s[13]).add(s[12]);
        s[14] = s[13];
        s[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) s[0]).configureStaticInit((List) s[10], (List) s[14]);
    }
}
