/*
 * Wraps Android's CountDownTimer so the timing can be replaced in place, the timer can loop by
 * restarting itself on finish, and callers can query its running state, settings and a running
 * tick count. Each tick runs the same Runnable given at construction, including after
 * reinitialize.
 */
package net.bradenor.iotutilities.resources;

import android.os.CountDownTimer;

public class AdvancedCountDownTimer {

    private CountDownTimer mCountDownTimer;
    private boolean mRunning;

    private long mMillisInFuture;
    private long mTickInterval;
    /**
     * Counts ticks over the object's whole life; neither start nor reinitialize resets it.
     */
    private long mTickCount;

    private final Runnable tickRunnable;

    public AdvancedCountDownTimer(long millisInFuture, long countDownInterval, Runnable onTickRunnable, boolean restartOnFinish) {

        mRunning = false;
        mTickCount = 0;

        mMillisInFuture = millisInFuture;
        mTickInterval = countDownInterval;
        tickRunnable = onTickRunnable;

        mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                onTickRunnable.run();
                mTickCount++;
            }

            @Override
            public void onFinish() {
                // An unqualified start() here resolves to the inner CountDownTimer's own start, so
                // a looping timer restarts itself and mRunning stays true between cycles.
                if (restartOnFinish) start();
                else mRunning = false;
            }
        };

    }

    public void reinitialize(long millisInFuture, long countDownInterval, boolean autoStart, boolean restartOnFinish) {

        mMillisInFuture = millisInFuture;
        mTickInterval = countDownInterval;

        // The old timer is cancelled before it is replaced, so it stops ticking the shared
        // runnable.
        mCountDownTimer.cancel();
        mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickRunnable.run();
                mTickCount++;
            }

            @Override
            public void onFinish() {
                if (restartOnFinish) start();
                else mRunning = false;
            }
        };

        // Without autoStart, the new timer waits for start().
        if (autoStart) {
            mCountDownTimer.start();
            mRunning = true;
        }

    }

    public void start() {
        mCountDownTimer.start();
        mRunning = true;
    }

    public void cancel() {
        mCountDownTimer.cancel();
        mRunning = false;
    }

    public long getWrappedMillisInFuture() {
        return mMillisInFuture;
    }

    public long getWrappedTickInterval() {
        return mTickInterval;
    }

    public long getWrappedTickCount() {
        return mTickCount;
    }

    public boolean isRunning() {
        return mRunning;
    }

}
