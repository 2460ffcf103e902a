package app.data.dao;

import app.wallet.keys.PromoCard;

import java.util.List;

public abstract class ItemDao {

    public abstract o0.b.g<List<PromoCard>> loadAll();

    public abstract o0.b.g<List<PromoCard>> loadActive();

    public abstract o0.b.b_2 deleteById(int id);

    public abstract o0.b.b_2 deleteByName(String name);

    public abstract o0.b.b_2 insert(PromoCard data);

    public abstract o0.b.b_2 insertAll(List<PromoCard> items);
}
