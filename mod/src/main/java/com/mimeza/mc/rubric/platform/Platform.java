package com.mimeza.mc.rubric.platform;

import java.nio.file.Path;
import java.util.concurrent.Executor;

import org.slf4j.Logger;

public interface Platform {

    Path configDir();

    /** Executor the runtime hands work to when it must run on the platform's main thread. */
    Executor mainThreadExecutor();

    Logger logger(String name);

    Environment environment();

    /**
     * Only two sides exist, so a switch covering CLIENT and SERVER handles every case.
     */
    enum Environment {

        CLIENT,
        SERVER

    }

}
