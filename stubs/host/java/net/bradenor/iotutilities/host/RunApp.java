// Host start command (`mvn -q test-compile exec:exec@run-app`): a plain main() that runs AppSession, the
// app in a Robolectric session, through JUnitCore (outside surefire). Arguments: -Dapp.args="...".
package net.bradenor.iotutilities.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class RunApp {
    public static void main(String[] args) {
        // Arguments given to main are added to those of the app.args property.
        String property = System.getProperty(AppSession.ARGS_PROPERTY, "");
        if (property.startsWith("${")) property = "";   // property not set: Maven leaves the placeholder
        System.setProperty(AppSession.ARGS_PROPERTY, (property + " " + String.join(" ", args)).trim());

        Result result = JUnitCore.runClasses(AppSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTestHeader());
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "RunApp: OK" : "RunApp: FAILED");
        // Threads the app started (servers, timers) would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
