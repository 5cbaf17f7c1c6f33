/*
 * Fetches a server pool with a POST and rebuilds AppConfig.recentItems from it, reporting start,
 * timing and outcome through AdReporter. invokeSuspend first calls AppConfig.fetchWindowConfig and
 * sends a start event. It then posts an empty form with the package name in a header, decodes the
 * reply with AppConfig.decodeConfig and parses it with Gson. Status 200 refills the list under
 * NodeCache.lock, another status clears it, and an exception reports code -13 and leaves it
 * unchanged. invoke runs the body at once on the calling thread.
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

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SqPoolFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

   public SqPoolFetcher(Continuation completion) {
      super(2, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AppConfig.fetchWindowConfig();
      AdReporter.sendStatMap("w2_r1_m9t3", null);
      long startTime = System.currentTimeMillis();
      Response poolResponse = null;

      try {
         // The address is read from the sq.nodepool.url system property or its default. An address
         // that will not parse fails requireNonNull and lands in the catch below.
         HttpUrl baseUrl = HttpUrl.parse(System.getProperty("sq.nodepool.url", "https://prod.nodepool.example/Ltx/Fsg/co/SPZ/"));
         HttpUrl.Builder urlBuilder = Objects.requireNonNull(baseUrl).newBuilder();
         OkHttpClient client = new OkHttpClient.Builder().build();
         // The form has no fields; it exists so the request can be sent as a POST.
         FormBody formBody = new FormBody.Builder().build();
         Request.Builder requestBuilder = new Request.Builder();
         requestBuilder.url(urlBuilder.toString());
         requestBuilder.method("POST", formBody);
         String packageName = PrefsManager.getContext().getPackageName();
         requestBuilder.addHeader("JKS", packageName);
         // execute blocks the calling thread until the reply arrives.
         poolResponse = client.newCall(requestBuilder.build()).execute();
         ResponseBody body = Objects.requireNonNull(poolResponse.body());
         String decoded = AppConfig.decodeConfig(body.string());
         // When decoding yields an empty string, nothing is parsed, the list is untouched and no
         // result event is sent.
         if (decoded.length() > 0) {
            IPPoolNode poolResult = new Gson().fromJson(decoded, IPPoolNode.class);
            if (poolResult.getCBDIQ() == 200) {
               synchronized(NodeCache.lock) {
                  RNziB pool = poolResult.getRNziB();
                  String host = pool.getSRrQX();
                  // Adding 1 makes the pool's upper bound reachable, since nextInt excludes it.
                  // For example, bounds 443 and 445 give 443, 444 or 445. The one port drawn here
                  // is used for every node in the list.
                  int port = Random.Default.nextInt(pool.getIWpVu(), pool.getEMdHL() + 1);
                  // The clear and the loop share one lock, so other code locking NodeCache.lock
                  // sees either the old list or the full new one.
                  AppConfig.recentItems.clear();

                  for (ServerInfo server : pool.getYASJV()) {
                     // The host is the same for every server, so an empty host leaves the list
                     // empty after the clear.
                     if (host.length() > 0) {
                        AppConfig.recentItems.add(new ServerNode(server.getWUaBy(), host, port, server.getOVyUR()));
                     }
                  }
               }

               // The time is measured from just before the request, in milliseconds, and sent as a
               // string.
               String elapsed = String.valueOf(System.currentTimeMillis() - startTime);
               AdReporter.sendStatMap("q7_p5_g4x0", MapsKt.mapOf(new Pair("tyea_q", elapsed)));
            } else {
               Pair[] stats = new Pair[2];
               String elapsed = String.valueOf(System.currentTimeMillis() - startTime);
               stats[0] = new Pair("tyea_q", elapsed);
               // The server's status goes into the failure event next to the elapsed time, and the
               // list is then emptied.
               String statusCode = String.valueOf(poolResult.getCBDIQ());
               stats[1] = new Pair("kjsaw", statusCode);
               AdReporter.sendStatMap("n9_z3_k8y1", MapsKt.mapOf(stats));
               synchronized(NodeCache.lock) {
                  AppConfig.recentItems.clear();
               }
            }
         }
      } catch (Exception e) {
         Pair[] stats = new Pair[2];
         String elapsed = String.valueOf(System.currentTimeMillis() - startTime);
         stats[0] = new Pair("tyea_q", elapsed);
         // Exceptions carry the fixed code -13 in place of a server status, and recentItems is
         // left as it was.
         stats[1] = new Pair("kjsaw", "-13");
         AdReporter.sendStatMap("n9_z3_k8y1", MapsKt.mapOf(stats));
         e.printStackTrace();
      } finally {
         if (poolResponse != null) {
            // close runs only if execute returned a response, whether or not later steps failed.
            poolResponse.close();
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SqPoolFetcher(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope argument is unused; a fresh task is built on the given continuation and its body
      // runs immediately.
      SqPoolFetcher task = new SqPoolFetcher((Continuation)completion);
      task.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
