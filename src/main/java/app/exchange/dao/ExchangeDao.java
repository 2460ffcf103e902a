package app.exchange.dao;

import app.sell.model.SellTransaction;

import java.util.List;

import o0.b.g;

/**
 * Works on SellTransaction lists, not on the ExchangeRecord type.
 */
public interface ExchangeDao {
    o0.b.b_2 insertAll(List<SellTransaction> exchanges);

    g<List<SellTransaction>> getById(String id);

    g<List<SellTransaction>> getAll();
}
