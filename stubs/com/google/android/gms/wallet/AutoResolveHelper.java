/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here
 * serves: waits for a task and hands its outcome to the activity's onActivityResult(requestCode,
 * ...): RESULT_OK with the PaymentData in the intent on success, RESULT_CANCELED when the task was
 * cancelled, and RESULT_FIRST_USER (Google Pay's "error" code) on failure. With the stand-in
 * PaymentsClient the outcome is always the failure.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AutoResolveHelper {
    private AutoResolveHelper() {
    }

    public static <TResult> void resolveTask(Task<TResult> task, final Activity activity,
            final int requestCode) {
        task.addOnCompleteListener(new OnCompleteListener<TResult>() {
            @Override
            public void onComplete(Task<TResult> done) {
                Intent data = new Intent();
                int resultCode;
                if (done.isCanceled()) {
                    resultCode = Activity.RESULT_CANCELED;
                } else if (done.isSuccessful()) {
                    resultCode = Activity.RESULT_OK;
                    Object result = done.getResult();
                    if (result instanceof PaymentData) {
                        ((PaymentData) result).writeToIntent(data);
                    }
                } else {
                    resultCode = Activity.RESULT_FIRST_USER;
                }
                deliver(activity, requestCode, resultCode, data);
            }
        });
    }

    /** Calls the activity's (protected) onActivityResult, as the framework would. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("could not deliver the Google Pay result", e);
        }
    }
}
