// Host side of every Robolectric run (tests and the start command): registers the "AndroidKeyStore"
// stand-in before the Application starts, gives each test a fresh key store, and adds the host shadows.
package net.bradenor.iotutilities.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HostTestRunner extends RobolectricTestRunner {
    public HostTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod frameworkMethod) {
        return new Class<?>[] { ShadowAdvertiserLimit.class };
    }

    /** The JVM's default uncaught-exception handler before the test (MainActivity installs the app's). */
    private Thread.UncaughtExceptionHandler jvmHandler;

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        AndroidKeyStoreStandIn.install();
        WebStandIn.installRouting();
        AndroidKeyStoreStandIn.forgetAll();
        // Robolectric's clock starts near 1970, while library code (e.g. BouncyCastle's certificate
        // validity check) reads the real time: start the app's clock a minute behind the real time,
        // before the Application is created (AppDriver's waits never move it past the real time).
        sandbox.bootstrappedClass(android.os.SystemClock.class).getMethod("setCurrentTimeMillis", long.class)
                .invoke(null, System.currentTimeMillis() - 60_000);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        sandbox.bootstrappedClass(MainThreadCarryOver.class).getMethod("install").invoke(null);
    }

    /** Services whose static logger a device creates once per process: each test's Application gets fresh ones. */
    private static final String[] STATIC_LOGGER_HOLDERS = {
            "net.bradenor.iotutilities.services.IoTEndpointServerService",
            "net.bradenor.iotutilities.services.BLEAdvertisingService",
            "net.bradenor.iotutilities.services.ArubaIoTBLETestingService",
            "net.bradenor.iotutilities.services.ArubaIoTBLEConnectService"};

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        // Else the next test's log lists this test's events (timed by this test's clock) among its own.
        ClassLoader sandbox = bootstrappedMethod.getDeclaringClass().getClassLoader();
        for (String holder : STATIC_LOGGER_HOLDERS) {
            try {
                Field logger = Class.forName(holder, true, sandbox).getDeclaredField("logger");
                logger.setAccessible(true);
                logger.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        // The app's crash handler holds this test's Application: the next test starts without it.
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        super.finallyAfterTest(method);
    }
}
