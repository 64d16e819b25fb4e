/*
 * Checked exception whose message is always the fixed text "time out".
 */
package me.cyvenix.module.error.exception;

/**
 * 描述：错误异常
 */
public class TimeOutException extends Exception {

    public TimeOutException() {
        super("time out");
    }
}
