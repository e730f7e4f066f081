/*
 * Stand-in for the GroMore ad manager (ads.gromore.adn), which no registry serves: only the members
 * the app calls; every ad request answers "no ad".
 */
package ads.gromore.adn;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GromoreAdnManager {
    private static final GromoreAdnManager INSTANCE = new GromoreAdnManager();

    private GromoreAdnManager() {}

    public static GromoreAdnManager getInstance() {
        return INSTANCE;
    }

    /** Calls back at once, on the calling thread, with null: no ad. */
    public void loadAd(String slotId, Function1<Object, Unit> callback) {
        callback.invoke(null);
    }
}
