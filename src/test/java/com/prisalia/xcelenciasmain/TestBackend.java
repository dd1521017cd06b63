package com.prisalia.xcelenciasmain;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Callable;

/** Starts the backend replacement (stubs/Backend.java) once per test run, unless one already listens. */
public final class TestBackend {
    private static Process server;

    public static synchronized void start() throws Exception {
        if (server != null || listening()) return;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // its output goes to a file: the forked test JVM's own stdout is surefire's channel
        server = new ProcessBuilder(java, "stubs/Backend.java").redirectErrorStream(true)
                .redirectOutput(new File("target/backend.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.destroy()));
        for (int i = 0; i < 300 && server.isAlive() && !listening(); i++) Thread.sleep(100);
        if (!listening()) throw new IllegalStateException("backend replacement did not start, see target/backend.log");
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 443), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Idles the main looper until the condition holds (Retrofit callbacks, AsyncTasks), 20 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in time");
    }
}
