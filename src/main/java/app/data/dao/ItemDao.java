package app.data.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.wallet.keys.PromoCard;

import java.util.List;

public abstract class ItemDao {

    public abstract Flowable<List<PromoCard>> loadAll();

    public abstract Flowable<List<PromoCard>> loadActive();

    public abstract Completable deleteById(int id);

    public abstract Completable deleteByName(String name);

    public abstract Completable insert(PromoCard data);

    public abstract Completable insertAll(List<PromoCard> items);
}
