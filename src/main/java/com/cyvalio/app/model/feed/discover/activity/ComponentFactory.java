/*
 * Returns an object picked by the mode number each time invoke runs, so one Function0 class can
 * supply many adapters, view models and settings maps. Most modes construct a new object on every
 * call. Mode 21 instead returns the result of GromoreAdnManager.getInstance, and modes 22 and 23
 * hand off to DefaultValueFactory. Any other number falls through to a small settings map.
 */
package com.cyvalio.app.model.feed.discover.activity;

import com.cyvalio.qcyldq.base.databse.vm.DatabaseVM;
import com.cyvalio.music.base.net.NetVM;
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongAdapter;
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DecorateNecmSongEditAdapter;
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1DriveAdapter;
import com.cyvalio.qcyldq.model.feed.home.adapter.Ugcp1PlaylistPopupAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import ads.gromore.adn.GromoreAdnManager;

// Lazy initializer shared by several screens; the mode selects which value is created.
public final class ComponentFactory implements Function0 {

    /**
     * Set once in the constructor and read on every invoke call, so a given instance always yields
     * the same kind of value.
     */
    public final int mode;

    public ComponentFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Several modes share a type (0, 4, 5, 8 and 20 all build Ugcp1DecorateNecmSongAdapter; 1,
        // 6 and 18 build NetVM), so changing what one mode returns leaves the others sharing that
        // type untouched.
        switch (this.mode) {
            case 0:
                {
                    return new Ugcp1DecorateNecmSongAdapter();
                }
            case 1:
                {
                    return new NetVM();
                }
            case 2:
                {
                    return new DatabaseVM();
                }
            case 3:
                {
                    return new Ugcp1DriveAdapter();
                }
            case 4:
                {
                    return new Ugcp1DecorateNecmSongAdapter();
                }
            case 5:
                {
                    return new Ugcp1DecorateNecmSongAdapter();
                }
            case 6:
                {
                    return new NetVM();
                }
            case 7:
                {
                    return new DatabaseVM();
                }
            case 8:
                {
                    return new Ugcp1DecorateNecmSongAdapter();
                }
            case 9:
                {
                    // Each edit-adapter mode (9, 11, 13 and 15) passes true to the constructor.
                    return new Ugcp1DecorateNecmSongEditAdapter(true);
                }
            case 10:
                {
                    return new DatabaseVM();
                }
            case 11:
                {
                    return new Ugcp1DecorateNecmSongEditAdapter(true);
                }
            case 12:
                {
                    return new DatabaseVM();
                }
            case 13:
                {
                    return new Ugcp1DecorateNecmSongEditAdapter(true);
                }
            case 14:
                {
                    return new DatabaseVM();
                }
            case 15:
                {
                    return new Ugcp1DecorateNecmSongEditAdapter(true);
                }
            case 16:
                {
                    return new Ugcp1PlaylistPopupAdapter();
                }
            case 17:
                {
                    return new DatabaseVM();
                }
            case 18:
                {
                    return new NetVM();
                }
            case 19:
                {
                    return new DatabaseVM();
                }
            case 20:
                {
                    return new Ugcp1DecorateNecmSongAdapter();
                }
            case 21:
                // Unlike the constructing cases, this returns whatever getInstance gives, so
                // repeated invoke calls need not produce distinct objects.
                return GromoreAdnManager.getInstance();
            case 22:
                return factory.DefaultValueFactory.createPrimary();
            case 23:
                return factory.DefaultValueFactory.createSecondary();
            default:
                {
                    // Reached by any mode outside 0 to 23, negatives included. It returns a new
                    // mutable LinkedHashMap holding one entry, "installUninstallListen" mapped to
                    // the string "0", and each call builds a separate map.
                    Map map = new LinkedHashMap<>();
                    map.put("installUninstallListen", "0");
                    return map;
                }
        }
    }
}
