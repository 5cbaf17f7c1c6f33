/*
 * Fetches a server pool over HTTP and rebuilds AppConfig.pendingItems from it, reporting start,
 * timing and outcome through AdReporter. invokeSuspend refreshes NodeCache, sends a start event,
 * makes a blocking GET with the package name in a header, decodes the body with
 * AppConfig.decodeConfig and parses it with Gson. A status of 200 replaces the list under
 * NodeCache.lock, and any other status clears it. Any exception sends an error event with code -13
 * and leaves the list as it was. invoke runs the body at once on the calling thread.
 */
package app.ui2;

import app.node.NodeCache;
import app.node.ServerNode;
import app.prefs.PrefsManager;
import app.session.AppConfig;
import app.tracking.AdReporter;

import com.google.gson.Gson;
import com.dalreza.kowwu.peoyw.bapool.IPPoolNode;
import com.dalreza.kowwu.peoyw.bapool.RNziB;
import com.dalreza.kowwu.peoyw.bapool.ServerInfo;

import java.util.Objects;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HostPoolFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

   public HostPoolFetcher(Continuation completion) {
      super(2, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      NodeCache.refresh();
      AdReporter.sendStatMap("k5_g9_w4c2", null);
      long startTime = System.currentTimeMillis();
      Response poolResponse = null;

      try {
         // The pool address comes from the sq.nodepool.url system property, with a built-in
         // default. requireNonNull turns an address that will not parse into an exception, which
         // the catch below reports.
         HttpUrl baseUrl = HttpUrl.parse(System.getProperty("sq.nodepool.url", "https://prod.nodepool.example/Ltx/Fsg/co/SPZ/"));
         HttpUrl.Builder urlBuilder = Objects.requireNonNull(baseUrl).newBuilder();
         // A new client is built on every run, and execute blocks the calling thread until the
         // server answers.
         OkHttpClient client = new OkHttpClient.Builder().build();
         Request.Builder requestBuilder = new Request.Builder();
         requestBuilder.url(urlBuilder.toString());
         String packageName = PrefsManager.getContext().getPackageName();
         requestBuilder.addHeader("JKS", packageName);
         poolResponse = client.newCall(requestBuilder.build()).execute();
         ResponseBody body = Objects.requireNonNull(poolResponse.body());
         // An empty decoded string skips parsing, list changes and result events, so only the
         // start event is sent for that run.
         String decoded = AppConfig.decodeConfig(body.string());
         if (decoded.length() > 0) {
            IPPoolNode poolResult = new Gson().fromJson(decoded, IPPoolNode.class);
            if (poolResult.getCBDIQ() == 200) {
               synchronized(NodeCache.lock) {
                  RNziB pool = poolResult.getRNziB();
                  String host = pool.getSRrQX();
                  // nextInt's upper bound is exclusive, so adding 1 makes the pool's range
                  // inclusive. For example, bounds 8000 and 8002 give 8000, 8001 or 8002. One port
                  // is chosen per run and shared by every node added below.
                  int port = Random.Default.nextInt(pool.getIWpVu(), pool.getEMdHL() + 1);
                  // Clearing and refilling happen under one lock, so other code that synchronizes
                  // on NodeCache.lock never sees a half-built list.
                  AppConfig.pendingItems.clear();

                  for (ServerInfo server : pool.getYASJV()) {
                     // With an empty host no node is added, and the list stays empty after the
                     // clear.
                     if (host.length() > 0) {
                        AppConfig.pendingItems.add(new ServerNode(server.getWUaBy(), host, port, server.getOVyUR()));
                     }
                  }
               }

               // Elapsed time is in milliseconds from just before the request, and it is sent as a
               // string.
               String elapsed = String.valueOf(System.currentTimeMillis() - startTime);
               AdReporter.sendStatMap("m3_b7_q5d1", MapsKt.mapOf(new Pair("tyea_q", elapsed)));
            } else {
               Pair[] stats = new Pair[2];
               String elapsed = String.valueOf(System.currentTimeMillis() - startTime);
               stats[0] = new Pair("tyea_q", elapsed);
               // The server's own status is reported with the elapsed time, and the previous list
               // is then dropped.
               String statusCode = String.valueOf(poolResult.getCBDIQ());
               stats[1] = new Pair("kjsaw", statusCode);
               AdReporter.sendStatMap("t4_j2_p6y9", MapsKt.mapOf(stats));
               synchronized(NodeCache.lock) {
                  AppConfig.pendingItems.clear();
               }
            }
         }
      } catch (Exception e) {
         Pair[] stats = new Pair[2];
         String elapsed = String.valueOf(System.currentTimeMillis() - startTime);
         stats[0] = new Pair("tyea_q", elapsed);
         // Any exception is reported with the fixed code -13 instead of a server status. This
         // covers a bad address, a network error, a missing body or a Gson error, and the list
         // keeps its previous contents.
         stats[1] = new Pair("kjsaw", "-13");
         AdReporter.sendStatMap("t4_j2_p6y9", MapsKt.mapOf(stats));
         e.printStackTrace();
      } finally {
         if (poolResponse != null) {
            // The response stays null if execute threw, so close runs only when a response was
            // obtained.
            poolResponse.close();
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new HostPoolFetcher(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      HostPoolFetcher task = new HostPoolFetcher((Continuation)completion);
      task.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
