/*
 * Signals a requested stop, which downloads report as finished, not failed.
 */
package me.cyvenix.module.download;

public class ManualStopException extends Exception {

}
