/*
 * Connects Robolectric tests to BackendServer through the app's own model calls and its shared
 * AsyncHttpClient. start routes the JVM and the client through the server as an HTTP proxy and
 * resets the static state earlier tests left; stop cancels requests and lifts the proxy. await is
 * the one waiting loop, running the main looper where callbacks land. call builds on it to run a
 * request synchronously, and logIn chains three calls, using the code read from the server's log.
 */
package com.galravio.gysgh.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.mine.register.entity.RegisterCommand;
import com.galravio.gysgh.ui.utils.Md5;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Shared test support: the backend stand-in ({@code stubs/backend/BackendServer}) for Robolectric
 * tests, reached through the app's own URLs and HTTP client.
 *
 * <pre>
 * BackendServer server = TestBackend.start();          // in @Before
 * Tuc_memberstaff me = TestBackend.logIn(server, "13800138000", "secret");
 * ... start a screen, click ...
 * TestBackend.await(() -> server.records("letter").size() == 1);
 * TestBackend.stop(server);                             // in @After
 * </pre>
 *
 * Seed what a screen should find with {@code server.add(kind, jsonObject)}; read what it sent with
 * {@code server.records(kind)} (kinds and paths: {@code stubs/backend/Routes.java}). A test class
 * that extends {@link Screens.OnBackend} gets the start and stop done; screen helpers: {@link Screens}.
 */
public final class TestBackend {
    private TestBackend() {
    }

    /**
     * Starts the stand-in on a free port and points the app at it: sets the
     * {@code http.proxyHost}/{@code http.proxyPort} system properties and the same proxy on the
     * shared {@link BeanFactory#getAsyncHttpClient()}. Also forgets what an earlier test left in
     * the shared client and cache: the {@code Authorization} header and the logged-in member.
     */
    public static BackendServer start() {
        // The shared client keeps connections alive; one kept to an earlier test's server, whose
        // port this server may get again, is dead.
        BeanFactory.getAsyncHttpClient().getHttpClient().getConnectionManager()
                .closeIdleConnections(0, TimeUnit.MILLISECONDS);
        // Port 0 lets the server take a free port, read back with getPort.
        BackendServer server = BackendServer.start(0);
        // As a proxy, the server receives requests for whatever host the app's URLs name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // Set on the shared client too; that client is built once and lives across tests.
        BeanFactory.getAsyncHttpClient().setProxy("127.0.0.1", server.getPort());
        // Without this, a token header from an earlier test's login would go out with this test's
        // requests.
        BeanFactory.getAsyncHttpClient().removeHeader("Authorization");
        UserInfoCache.clear();
        // ButterKnife ignores taps after one until the tapped view's posted runnable has run; a
        // screen an earlier test left never runs it.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The loading dialogs keep their dialog in a static field: one left by an earlier test
        // belongs to a screen that is gone.
        ReflectionHelpers.setStaticField(LoadingDialog.class, "mDialog", null);
        ReflectionHelpers.setStaticField(MLoadingDialog.class, "mDialog", null);
        return server;
    }

    /** Stops the stand-in and takes the proxy properties away again (call it in @After). */
    public static void stop(BackendServer server) {
        // A request still on its way would answer into the next test's screens.
        BeanFactory.getAsyncHttpClient().cancelAllRequests(true);
        server.stop();
        // Cleared so that later code in the JVM does not send through a port nobody listens on.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Runs the main looper (where the app's HTTP callbacks arrive) until {@code done} holds;
     * fails the test after about 20 seconds.
     */
    public static void await(BooleanSupplier done) {
        // A wall-clock deadline 20,000 ms from now.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // The looper runs before the first check, so pending callbacks are delivered even when
            // the condition already holds; await(() -> true) therefore runs the looper exactly
            // once.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a last looper run that satisfies it still beats the
            // timeout.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the backend");
            }
            try {
                // Sleeps 10 ms between rounds so the HTTP client's background threads can answer.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turns the interrupt into a test failure, since BooleanSupplier callers here
                // declare no checked exception.
                throw new AssertionError(e);
            }
        }
    }

    /** The verification code the server last sent to the phone (read from its log), or null. */
    public static String codeFor(BackendServer server, String phone) {
        // The phone is quoted so its characters match literally. matches() needs the whole log
        // line to fit the pattern.
        Pattern p = Pattern.compile("SMS to " + Pattern.quote(phone) + ": verification code (\\d+)");
        List<String> log = server.log();
        // Reads from the end, so a later code for the same phone wins over an earlier one.
        for (int i = log.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(log.get(i));
            if (m.matches()) {
                return m.group(1);
            }
        }
        return null;
    }

    /** What one request through the app's {@link GsonHttpResponseHandler} came back with. */
    public static final class Reply<T> {
        /** The parsed body, when the request succeeded. */
        public T data;
        /** The app's failure (connection, HTTP status, parse error), when it failed. */
        public Throwable error;
        /**
         * Set by either callback. data and error stay null until then, and await stops on this
         * flag alone.
         */
        boolean done;
    }

    /**
     * Makes one request through a model and waits for it: {@code send} gets a handler parsing
     * into {@code type} and passes it to a model method, as the screens do.
     */
    public static <T> Reply<T> call(TypeToken<T> type, Consumer<GsonHttpResponseHandler<T>> send) {
        Reply<T> reply = new Reply<>();
        // Only onSuccess and onFailure are overridden; status hooks such as onNotFound keep the
        // handler's own behaviour.
        send.accept(new GsonHttpResponseHandler<T>(type) {
            @Override
            public void onSuccess(T result) {
                reply.data = result;
                reply.done = true;
            }

            @Override
            public void onFailure(Throwable error) {
                reply.error = error;
                reply.done = true;
            }
        });
        // Blocks up to the await timeout. If send never passes the handler on, the test fails
        // after about 20 seconds.
        await(() -> reply.done);
        return reply;
    }

    /** The application context for model calls. */
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Registers a member as the app does (a verification code to the phone, then the register
     * request with that code and the password MD5'd as the app sends it), logs in through the
     * model and keeps the member in the app's {@link UserInfoCache}, as the login screen does.
     * Returns the logged-in member.
     */
    public static Tuc_memberstaff logIn(BackendServer server, String phone, String password) {
        // One type token serves both the code request and the registration, whose replies share
        // this shape.
        TypeToken<ResultEntity<RegisterCommand>> regType = new TypeToken<ResultEntity<RegisterCommand>>() {
        };
        assertEquals("ok", call(regType, h -> BeanFactory.getMineModle().getYzCodeTask(context(), phone, h))
                .data.getResult());
        RegisterCommand reg = new RegisterCommand();
        reg.setPhone(phone);
        // The password is hashed together with the phone; login hashes it the same way, so the two
        // must agree.
        reg.setPassword(Md5.md5S32(password, phone));
        // codeFor reads the code that the previous call made the server log.
        reg.setCode(codeFor(server, phone));
        assertEquals("ok", call(regType, h -> BeanFactory.getMineModle().getmember_reg(context(), reg, h))
                .data.getResult());
        Tuc_memberstaff login = new Tuc_memberstaff();
        // The phone doubles as the username.
        login.setUsername(phone);
        login.setPassword(Md5.md5S32(password, phone));
        ResultEntity<Tuc_memberstaff> in = call(new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        }, h -> BeanFactory.getMineModle().getmember_login(context(), login, h)).data;
        assertEquals("ok", in.getResult());
        // Cleared first so only the new member is cached, as Screens.use also does.
        UserInfoCache.clear();
        UserInfoCache.put(in.getResponse());
        // Returns the cached copy, which is what the app's screens read.
        return UserInfoCache.get();
    }
}
