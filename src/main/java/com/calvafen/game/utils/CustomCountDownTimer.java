/*
 * Counts down from a fixed duration on an Android Handler. Each tick subtracts one interval,
 * reports the remainder in whole seconds through onTick, and calls onFinish once the remainder
 * reaches zero or less. The countdown starts in the constructor. pause makes the next pending tick
 * do nothing and stop rescheduling. resume posts the tick again, and cancel removes it.
 */
package com.calvafen.game.utils;

import android.os.Handler;

public class CustomCountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private long remainingMillis;
    /**
     * A Handler built with no Looper argument binds to the looper of the constructing thread, so
     * every tick, onTick and onFinish runs on that thread.
     */
    private Handler handler = new Handler();
    private Runnable updateTimeTask;
    private boolean paused = false;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.remainingMillis = millisInFuture;

        updateTimeTask = new Runnable() {
            @Override
            public void run() {
                if (!paused) {
                    // Example: 10000 ms with a 1000 ms interval gives remainders 9000, 8000, … 0,
                    // so onTick receives 9, 8, … 0, and onFinish follows the tick that reaches 0.
                    remainingMillis -= countDownInterval;
                    onTick(remainingMillis / 1000);

                    if (remainingMillis <= 0) {
                        onFinish();
                    } else {
                        handler.postDelayed(this, countDownInterval);
                    }
                }
            }
        };

        handler.postDelayed(updateTimeTask, countDownInterval);
    }

    public void onTick(long secondsUntilFinished) {
        System.out.println("Tick: " + secondsUntilFinished / 1000);
    }

    public void onFinish() {
        System.out.println("Finished");
    }

    public void pause() {
        paused = true;
    }


    public void resume() {
        paused = false;
        if (remainingMillis > 0) {
            // The first tick after resuming waits only for the leftover fraction of an interval.
            // Example: 2500 ms left with a 1000 ms interval waits 500 ms, while 3000 ms left waits
            // a full 1000 ms.
            long delayMillis = (remainingMillis % countDownInterval != 0) ?
                    (remainingMillis % countDownInterval) : countDownInterval;
            // drop a tick that may still be pending so ticks are not doubled
            handler.removeCallbacks(updateTimeTask);
            handler.postDelayed(updateTimeTask, delayMillis);
        }
    }
    public void cancel() {
        handler.removeCallbacks(updateTimeTask);
    }
}
