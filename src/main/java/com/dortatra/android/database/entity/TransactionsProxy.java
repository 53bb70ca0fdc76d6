/*
 * Exposes an entity through a dynamic proxy of its transactions interface and routes each call by
 * annotation. AsyncTransaction calls become prioritized tasks, run one at a time per proxy on a
 * shared background thread, and their outcome is posted through a Handler to a receiver.
 * SyncTransaction calls run on the caller's thread and report to a receiver at once. Other calls
 * go straight to the entity. Each annotated call takes the oldest receiver queued by prepare and
 * hands the caller a placeholder value instead of the entity's result.
 */
package com.dortatra.android.database.entity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Log;

import com.dortatra.android.database.DatabaseConfig;
import com.dortatra.android.database.annotation.AsyncTransaction;
import com.dortatra.android.database.annotation.SyncTransaction;
import com.dortatra.android.database.util.TypeUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Transactions proxy for entity.
 */
final class TransactionsProxy<Transactions> implements InvocationHandler {
    private static final String TAG = "TransactionsProxy";

    /**
     * Gates only the verbose success logs; errors caught by the general Exception branches are
     * logged regardless.
     */
    private static final boolean LOG_ENABLED = DatabaseConfig.LIBRARY_LOG_ENABLED;

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "EntityTransactions.Thread");
        }
    };

    /**
     * Static, so one thread is shared by every proxy instance: tasks of all entities run serially
     * on it, while mTransactionTaskRunning limits each proxy to one task in flight.
     */
    private static final ExecutorService TRANSACTION_EXECUTOR = Executors.newSingleThreadExecutor(THREAD_FACTORY);

    /**
     * Orders tasks by descending mPriority, so a task of priority 5 is polled before one of
     * priority 1; PriorityQueue gives equal priorities no defined order.
     */
    private final PriorityQueue<TransactionTask> TASKS_QUEUE = new PriorityQueue<>(1, new Comparator<TransactionTask>() {
        @Override
        public int compare(TransactionTask lhs, TransactionTask rhs) {
            return lhs.mPriority > rhs.mPriority ? -1 : (lhs.mPriority < rhs.mPriority ? 1 : 0);
        }
    });

    /**
     * Filled by prepare and drained FIFO, one receiver per annotated call; unannotated calls leave
     * it untouched.
     */
    private final Queue<TransactionResultReceiver> RECEIVERS = new LinkedList<>();

    private Entity<Transactions> mEntity;

    private Class<Transactions> mClassOfTransactionsInterface;

    private Transactions mTransactionsInterface;

    /**
     * Created lazily by the first executeNextTask that has a task to run.
     */
    private TransactionResultHandler mHandler;

    /**
     * True from submission to the executor until dispatchTaskExecuted; read and written only under
     * this object's monitor, together with TASKS_QUEUE.
     */
    private boolean mTransactionTaskRunning;

    TransactionsProxy(Entity<Transactions> entity, Class<Transactions> classOfTransactionsInterface) {
        super();

        mEntity = entity;

        mClassOfTransactionsInterface = classOfTransactionsInterface;

        // The proxy implements only the transactions interface and routes every call on it to
        // invoke below.
        mTransactionsInterface = (Transactions) Proxy.newProxyInstance(entity.getClass().getClassLoader(),
                new Class<?>[]{classOfTransactionsInterface},
                this
        );
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        Object result;

        try {
            // Rejects any method not found by name and parameter types among the interface's
            // public methods, and rethrows with the method, interface and entity named.
            mClassOfTransactionsInterface.getMethod(method.getName(), method.getParameterTypes());
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException("Failed to invoke method(" + method.getName() + ") on the transactions " +
                    "interface(" + mClassOfTransactionsInterface.getSimpleName() + ") of entity(" + mEntity.getClass()
                    .getSimpleName() + ").");
        }
        if (method.isAnnotationPresent(AsyncTransaction.class)) {
            final AsyncTransaction transaction = method.getAnnotation(AsyncTransaction.class);
            // The body runs later on the executor thread and only records result, result code and
            // error code; the receiver is taken from RECEIVERS now, at call time, so it pairs with
            // the prepare that preceded this call.
            registerTask(new Transaction(transaction.id()) {
                             @Override
                             public void run() {
                                 long executionStartTime = SystemClock.elapsedRealtime();
                                 // Error codes: 0 none, -1 general exception, -2 illegal access, -3 invocation target.
                                 int errorCode = 0;
                                 try {
                                     // Calls the interface method on the entity itself, so the
                                     // entity must implement that interface.
                                     setResult(method.invoke(mEntity, args));
                                     setResultCode(TransactionResultReceiver.RESULT_OK);

                                     if (LOG_ENABLED) {
                                         Log.v(TAG, "Asynchronous transaction(" + method.getName() + ") successfully " +
                                                 "executed in " + Long.toString(SystemClock.elapsedRealtime() - executionStartTime) + "ms.");
                                     }
                                 } catch (InvocationTargetException e) {
                                     errorCode = -3;
                                 } catch (IllegalAccessException e) {
                                     errorCode = -2;
                                 } catch (Exception e) {
                                     errorCode = -1;

                                     Log.e(TAG, "Error occurred while executing entity asynchronous transaction" +
                                             "(" + method.getName() + ").", e);
                                 }

                                 // Overwrites the code set above, e.g. errorCode -3 gives
                                 // RESULT_FAILURE and 0 gives RESULT_OK.
                                 setResultCode(errorCode < 0 ? TransactionResultReceiver.RESULT_FAILURE : TransactionResultReceiver.RESULT_OK);
                                 setErrorCode(errorCode);
                             }
                         },
                    RECEIVERS.poll(),
                    transaction.priority()
            );

            // Returns before the task has run, so the caller only ever sees the placeholder.
            result = resolveReturnType(method);
        } else if (method.isAnnotationPresent(SyncTransaction.class)) {
            final SyncTransaction transaction = method.getAnnotation(SyncTransaction.class);
            Object transactionResult = null;
            int errorCode = 0;
            try {
                // Runs on the caller's thread; the entity's return value reaches only the
                // receiver, never the caller.
                transactionResult = method.invoke(mEntity, args);

                if (LOG_ENABLED) {
                    Log.v(TAG, "Synchronous transaction(" + method.getName() + ") " + "successfully executed.");
                }
            } catch (InvocationTargetException e) {
                errorCode = -3;
            } catch (IllegalAccessException e) {
                errorCode = -2;
            } catch (Exception e) {
                errorCode = -1;

                Log.e(TAG, "Error occurred while executing entity synchronous transaction" + "(" + method.getName()
                        + ").", e);
            }

            // Taken after the call, so a failing call still consumes a receiver and reports a null
            // result with its error code.
            TransactionResultReceiver receiver = RECEIVERS.poll();
            if (receiver != null) {
                receiver.send(errorCode < 0 ? TransactionResultReceiver.RESULT_FAILURE : TransactionResultReceiver.RESULT_OK,
                        TransactionResultReceiver.bundleResult(new Bundle(), new TransactionResult(transaction.id(),
                                transactionResult, mEntity.getId(), errorCode
                        ))
                );
            }

            result = resolveReturnType(method);
        } else {
            // Unannotated methods return the entity's real result, and the entity's exceptions
            // reach the caller wrapped by Method.invoke.
            result = method.invoke(mEntity, args);
        }

        return result;
    }

    /**
     * Call before each annotated call; the returned proxy is the same instance every time.
     */
    Transactions prepare(TransactionResultReceiver receiver) {
        RECEIVERS.add(receiver);
        return mTransactionsInterface;
    }

    /**
     * Posts the result before freeing the slot, so results are delivered in execution order.
     * Runs on the executor thread, so it holds the same lock as registerTask on the caller thread.
     */
    synchronized void dispatchTaskExecuted(TransactionTask task) {
        mHandler.obtainMessage(TransactionResultHandler.MSG_POST_RESULT, new Result(this, task)).sendToTarget();
        // Freeing the slot and starting the next task under the lock keeps at most one task of
        // this proxy on the executor.
        mTransactionTaskRunning = false;
        executeNextTask();
    }

    /**
     * Runs on the Handler's thread; a null task or receiver is skipped silently.
     */
    void dispatchTaskResult(TransactionTask task) {
        if (task != null && task.mReceiver != null) {
            task.mReceiver.send(task.mTransaction.mResultCode, TransactionResultReceiver.bundleResult(new Bundle(),
                    new TransactionResult(task.mTransaction.mId, task.mTransaction.mResult, mEntity.getId(),
                            task.mTransaction.mErrorCode
                    )
            ));
        }
    }

    private synchronized void registerTask(Transaction transaction, TransactionResultReceiver receiver, int priority) {
        TransactionTask task = new TransactionTask(transaction, receiver, priority);
        // Links the task back to this proxy, which dispatchTaskExecuted receives once the task has
        // run.
        task.attachToTransactions(this);
        TASKS_QUEUE.add(task);

        // Starts the task at once only if no other task of this proxy is running; otherwise it
        // waits in the queue.
        executeNextTask();
    }

    private void executeNextTask() {
        if (!mTransactionTaskRunning && !TASKS_QUEUE.isEmpty()) {
            TransactionTask task = TASKS_QUEUE.poll();
            if (task != null) {
                if (mHandler == null) {
                    // The no-argument Handler binds to the Looper of the creating thread, which is
                    // the thread of the first async call, so results are delivered there and that
                    // thread needs a Looper.
                    mHandler = new TransactionResultHandler();
                }

                mTransactionTaskRunning = true;
                TRANSACTION_EXECUTOR.execute(task);
            }
        }
    }

    // Placeholder value returned to the caller for the type code resolved by TypeUtils.
    private Object resolveReturnType(Method method) {
        Object returnType = null;
        switch (TypeUtils.resolvePrimitiveType(method.getReturnType())) {
            case TypeUtils.DOUBLE_ARRAY: {
                returnType = new double[0];
                break;
            }
            case TypeUtils.FLOAT_ARRAY: {
                returnType = new float[0];
                break;
            }
            case TypeUtils.LONG_ARRAY: {
                returnType = new long[0];
                break;
            }
            case TypeUtils.INTEGER_ARRAY: {
                returnType = new int[0];
                break;
            }
            case TypeUtils.BOOLEAN_ARRAY: {
                returnType = new boolean[0];
                break;
            }
            case TypeUtils.SHORT_ARRAY: {
                returnType = new short[0];
                break;
            }
            case TypeUtils.CHAR_ARRAY: {
                returnType = new char[0];
                break;
            }
            case TypeUtils.BYTE_ARRAY: {
                returnType = new byte[0];
                break;
            }
            case TypeUtils.BYTE:
            case TypeUtils.CHAR:
            case TypeUtils.SHORT:
            case TypeUtils.INTEGER:
            case TypeUtils.LONG:
            case TypeUtils.FLOAT:
            case TypeUtils.DOUBLE: {
                returnType = -1;
                break;
            }
            case TypeUtils.BOOLEAN: {
                returnType = Boolean.FALSE;
                break;
            }
        }

        return returnType;
    }

    /**
     * Unpacks a Result on the Handler's thread and passes its task back to the proxy that posted
     * it.
     */
    static class TransactionResultHandler extends Handler {
        static final int MSG_POST_RESULT = 0x01;

        @SuppressWarnings({"unchecked"})
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MSG_POST_RESULT: {
                    @SuppressWarnings("unchecked") Result result = (Result) msg.obj;
                    if (result != null) {
                        result.transactions.dispatchTaskResult(result.transactionTask);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Pairs a task with its proxy so the static Handler can deliver results for any number of
     * proxies.
     */
    private static class Result {
        final TransactionsProxy transactions;

        final TransactionTask transactionTask;

        @SuppressWarnings("unchecked")
        Result(TransactionsProxy transactions, TransactionTask transactionTask) {
            this.transactions = transactions;
            this.transactionTask = transactionTask;
        }
    }
}
