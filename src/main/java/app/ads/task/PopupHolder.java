package app.ads.task;

public final class PopupHolder {
    public boolean released;

    public void release() {
        released = true;
    }
}
