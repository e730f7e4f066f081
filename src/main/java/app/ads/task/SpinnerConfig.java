/*
 * A holder that cannot be instantiated, with one static, process-wide spinner setting.
 */
package app.ads.task;

public final class SpinnerConfig {
    /** The loading popup's spinner choice; null selects its default view. */
    public static Object spinner;

    private SpinnerConfig() {}
}
