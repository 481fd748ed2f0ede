/*
 * Callbacks an ad agent uses to report banner visibility, readiness, opening and closing.
 */
package y4;

public interface AdListener {

    void onAdVisibilityChanged(boolean visible);

    void onAdReady();

    void onAdOpened();

    void onAdClosed();
}
