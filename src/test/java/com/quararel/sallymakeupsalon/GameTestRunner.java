package com.quararel.sallymakeupsalon;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Gives each test its own sandbox, so the game's singletons start fresh as in a new process.
 */
public class GameTestRunner extends RobolectricTestRunner {
    public GameTestRunner(Class<?> pTestClass) throws InitializationError {
        super(pTestClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod pMethod) {
        // The class name is unique to each method, so no two tests share a configuration, a
        // sandbox or its static singletons.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(pMethod))
                .doNotAcquireClass(pMethod.getDeclaringClass().getName() + "$" + pMethod.getName())
                .build();
    }
}
