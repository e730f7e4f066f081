package app.ads.task;

public final class ViewHolder {
    public boolean released;

    public void release() {
        released = true;
    }
}
