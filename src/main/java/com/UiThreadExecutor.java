package com;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs runnables on the UI thread under an id: every runnable of one id is posted with that id's
 * {@link Token}, so all of them can be dropped at once with the handler.
 */
public final class UiThreadExecutor {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** The token of each id that has runnables still waiting to run. */
    public static final Map<String, Token> tokens = new HashMap<>();

    public static void runTask(String id, Runnable task) {
        Token token;
        synchronized (tokens) {
            token = tokens.get(id);
            if (token == null) {
                token = new Token(id);
                tokens.put(id, token);
            }
            token.runnablesCount++;
        }
        handler.postAtTime(new TokenRunnable(token, task), token, SystemClock.uptimeMillis());
    }

    public static final class Token {
        final String id;
        int runnablesCount;

        Token(String id) {
            this.id = id;
        }
    }

    /**
     * Runs the task, then forgets the token once its last runnable has run.
     */
    private static final class TokenRunnable implements Runnable {
        private final Token token;
        private final Runnable task;

        TokenRunnable(Token token, Runnable task) {
            this.token = token;
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
            synchronized (tokens) {
                token.runnablesCount--;
                if (token.runnablesCount == 0 && tokens.get(token.id) == token) {
                    tokens.remove(token.id);
                }
            }
        }
    }
}
