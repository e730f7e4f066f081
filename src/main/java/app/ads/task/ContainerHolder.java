package app.ads.task;

public final class ContainerHolder {
    public boolean released;

    public void release() {
        released = true;
    }
}
