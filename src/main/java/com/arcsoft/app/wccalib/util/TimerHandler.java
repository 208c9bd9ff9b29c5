/*
 * Runs a repeating callback on the main thread through a Handler on the main Looper: start posts
 * one message, TimerRunnable's handleMessage posts the next after the interval and then calls the
 * listener, and stop removes all pending messages, ending the chain. Each start call begins its
 * own chain.
 */
package com.arcsoft.app.wccalib.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Calls the listener on the main thread: once at start, then again interval milliseconds after
 * each call begins.
 */
public class TimerHandler {
    private static final int TIMER_MESSAGE = 1;
    private final TimerRunnable timerRunnable;
    private final Handler handler;

    public TimerHandler(Listener listener, long timerInterval) {
        timerRunnable = new TimerRunnable(listener, timerInterval);
        handler = new Handler(Looper.getMainLooper(), timerRunnable);
    }

    /**
     * 启动定时器
     */
    public void start() {
        handler.sendEmptyMessage(TIMER_MESSAGE);
    }

    /**
     * 停止定时器，停止前请确保调用该方法，否则有泄露
     */
    public void stop() {
        // A null token removes every callback and message on this handler, cutting the
        // self-rescheduling chain.
        handler.removeCallbacksAndMessages(null);
    }

    private static class TimerRunnable implements Runnable, Handler.Callback {
        /**
         * Held weakly so pending messages do not keep the listener alive; once it is collected,
         * ticks still post but do nothing until stop.
         */
        private final WeakReference<Listener> listenerRef;
        private final long timerInterval;

        TimerRunnable(Listener listener, long timerInterval){
            this.listenerRef = new WeakReference<>(listener);
            this.timerInterval = timerInterval;
        }

        @Override
        public void run() {
            Listener listener = listenerRef.get();
            if(listener != null){
                listener.timerProcess();
            }

        }

        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == TIMER_MESSAGE){
                Handler handler = msg.getTarget();
                // Rescheduled before the listener runs, so a stop() from within the listener
                // removes the next tick.
                handler.sendEmptyMessageDelayed(TIMER_MESSAGE, timerInterval);
                run();
                return true;
            }
            // Other message codes return false so the Handler falls back to its own handleMessage.
            return false;
        }
    }

    public interface Listener {
        void timerProcess();
    }
}
