/*
 * Lazily created singleton holding a fixed pool of one thread, so tasks given to executor run one
 * at a time in the order they were submitted.
 */
package me.cyvenix.module.content;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PageContainerExecutor {

    public static synchronized PageContainerExecutor getInstance() {
        if (instance == null) {
            instance = new PageContainerExecutor();
        }

        return instance;
    }

    public Executor executor = Executors.newFixedThreadPool(1);
    private static PageContainerExecutor instance;

}
