// Stand-in for the Google Mobile Ads SDK (play-services-ads): the full-screen content callback (FullScreenContentCallback).
package fullscreen;

public abstract class FullScreenCallback {
    public void onShowed() {
    }

    public void onImpression() {
    }

    public void onDismissed() {
    }

    public void onClicked() {
    }
}
