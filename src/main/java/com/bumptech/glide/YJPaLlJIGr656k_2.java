package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

/** A request that joins its lifecycle's listeners (UiDispatchTask case 9). */
public final class YJPaLlJIGr656k_2 {
    public final Lifecycle ld5W4BpcjIGAPoS;

    public YJPaLlJIGr656k_2(Lifecycle lifecycle) {
        this.ld5W4BpcjIGAPoS = lifecycle;
    }

    public static final class Lifecycle {
        public final List<YJPaLlJIGr656k_2> listeners = new ArrayList<>();

        public void my2cqIi78umAg6E(YJPaLlJIGr656k_2 request) {
            listeners.add(request);
        }
    }
}
