package app.ads.task;

public final class KsAdHolder {
    public boolean released;

    public void release() {
        released = true;
    }
}
