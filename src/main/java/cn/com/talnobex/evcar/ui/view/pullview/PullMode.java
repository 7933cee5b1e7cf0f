/*
 * Chosen through setMode on a pull view; the default is PULL_FROM_START.
 */
package cn.com.talnobex.evcar.ui.view.pullview;

/**
 * Which pulls a pull-to-refresh list answers: only pulling down at the top, or also pulling up at
 * the bottom (next page).
 */
public enum PullMode {
    PULL_FROM_START,
    BOTH
}
