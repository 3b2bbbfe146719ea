/*
 * Bundles one selected action with up to three untyped arguments into a single Runnable, so one
 * class can be handed to executors for many unrelated jobs. The constructor only stores the
 * selector and the arguments. run() switches on the selector, casts each argument to the type its
 * branch expects, and then either forwards them to a static helper or does the work inline.
 * Callers must pair each selector with arguments of matching types in matching order, because a
 * mismatch shows up only when run() casts them. Any selector outside 0 to 8 falls into the default
 * branch.
 */
package app.database;

import android.content.Context;
import android.graphics.RectF;
import android.widget.ImageView;

import com.yandex.mobile.ads.base.model.BiddingSettings;
import com.yandex.mobile.ads.common.BidderTokenLoadListener;
import com.yandex.mobile.ads.impl.hd;
import com.yandex.mobile.ads.impl.l81;
import com.yandex.mobile.ads.impl.mm;
import com.yandex.mobile.ads.impl.p11;
import com.yandex.mobile.ads.impl.sb_2;
import com.yandex.mobile.ads.impl.sj1;
import com.yandex.mobile.ads.impl.te1;
import com.yandex.mobile.ads.impl.yu;

import app.database.p_2;
import runnables.TaskWrapper;
import scheduling.TaskExecutor;
import scheduling.TaskRegistry;
import sqlite.Query;

import org.json.JSONObject;

/** Runs one of several captured actions, chosen by the task type, on up to three captured arguments. */
public final class TaggedRunnable implements Runnable {
    /**
     * Selector read by run(). It is final, so one instance performs the same branch every time it
     * runs.
     */
    public final int taskType;

    /**
     * Positional arguments whose meaning depends on taskType. For example, with taskType 4 they
     * are the executor holder, the job and its completion callback.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public TaggedRunnable(Object arg0, Object arg1, Object arg2, int taskType) {
        this.taskType = taskType;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                DatabaseHolder database = (DatabaseHolder) this.arg0;
                Query query = (Query) this.arg1;
                p_2 queryInterceptorProgram = (p_2) this.arg2;

                cb.l_2.f(database, "this$0");
                cb.l_2.f(query, "$query");
                cb.l_2.f(queryInterceptorProgram, "$queryInterceptorProgram");

                query.getSql();
                throw null;
            }

            case 1: {
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) this.arg0,
                        (com.applovin.exoplayer2.d.g_2) this.arg1, (Exception) this.arg2);
                return;
            }

            case 2: {
                com.applovin.exoplayer2.h.q_2.a_2.c((com.applovin.exoplayer2.h.q_2.a_2) this.arg0,
                        (com.applovin.exoplayer2.h.q_2) this.arg1, (com.applovin.exoplayer2.h.m_2) this.arg2);
                return;
            }

            case 3: {
                String applicationId = (String) this.arg0;
                Context context = (Context) this.arg1;
                String str = (String) this.arg2;

                com.facebook.internal.g_2 instance = com.facebook.internal.g_2.a;

                cb.l_2.f(applicationId, "$applicationId");
                cb.l_2.f(context, "$context");
                cb.l_2.f(str, "$gateKeepersKey");

                com.facebook.internal.g_2.a.getClass();
                // Only a non-empty JSON object reaches the cache, the private preferences file and
                // the timestamp. An empty result leaves any earlier cached copy and its time
                // untouched.
                JSONObject gateKeepersJson = com.facebook.internal.g_2.a();

                // Cache non-empty results and remember when they were fetched
                if (gateKeepersJson.length() != 0) {
                    com.facebook.internal.g_2.d(applicationId, gateKeepersJson);

                    // The value is stored under the caller-supplied key. apply() commits the edit
                    // in memory at once and writes it to disk in the background.
                    context.getSharedPreferences(
                            "com.facebook.internal.preferences.APP_GATEKEEPERS",
                            Context.MODE_PRIVATE)
                    .edit().putString(str, gateKeepersJson.toString()).apply();

                    com.facebook.internal.g_2.e = System.currentTimeMillis();
                }

                // These two calls run whether or not anything was stored, so they also happen
                // after an empty result.
                com.facebook.internal.g_2.e();
                com.facebook.internal.g_2.b.set(false);
                return;
            }

            case 4: {
                TaskExecutor taskExecutor = (TaskExecutor) this.arg0;
                Runnable runnable = (Runnable) this.arg1;
                TaskRegistry.Completion completion = (TaskRegistry.Completion) this.arg2;

                // The job and its completion callback are wrapped together with selector 13, and
                // only the wrapper is handed to the underlying executor, so they are submitted as
                // one unit.
                TaskWrapper taskWrapper = new TaskWrapper(13, runnable, completion);
                taskExecutor.executor.execute(taskWrapper);
                return;
            }

            case 5: {
                hd.a((hd) this.arg0, (BiddingSettings) this.arg1, (l81) this.arg2);
                return;
            }

            case 6: {
                p11.b((p11) this.arg0, (RectF) this.arg1, (ImageView) this.arg2);
                return;
            }

            case 7: {
                sb_2.a_2.a((sb_2.a_2) this.arg0, (yu) this.arg1, (mm) this.arg2);
                return;
            }

            case 8: {
                sj1.a((sj1) this.arg0, (Context) this.arg1, (BidderTokenLoadListener) this.arg2);
                return;
            }

            // Any taskType above 8 or below 0 also lands here. Arguments of the wrong type then
            // fail with a ClassCastException at these casts.
            default: {
                te1.a_2.g((te1.a_2) this.arg0, (yu) this.arg1, (mm) this.arg2);
                return;
            }
        }
    }
}
