/*
 * Reduces the stored profile list to one Profile for saveAssetsToProfile, which then tags each
 * saved asset with that profile's email.
 */
package app.asset.repo;

import app.wallet.keys.Profile;

import java.util.List;

import o0.b.d0.j;

import r0.n.g;

public final class FirstProfileMapper<T, R> implements j {
    public static final FirstProfileMapper INSTANCE = new FirstProfileMapper();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        r0.s.c.j.e(list, "it");
        return (Profile) g.j(list);
    }
}
