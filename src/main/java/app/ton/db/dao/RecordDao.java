package app.ton.db.dao;

import java.util.List;

import app.ton.briverix.model.TonWallet;

/**
 * Operations on stored TonWallet records; each ById method takes the record's int id.
 */
public interface RecordDao {
    o0.b.g<List<TonWallet>> getAll();

    o0.b.b_2 insert(TonWallet tonWallet);

    o0.b.b_2 update(TonWallet tonWallet);

    o0.b.b_2 updateNameById(int id, String newName);

    o0.b.b_2 updateTitleById(int id, String title);

    o0.b.b_2 updateTimestampById(int id, long value);

    o0.b.b_2 updateFlagById(int id, int flag);

    o0.b.b_2 deleteById(int id);

    o0.b.b_2 deleteAll();
}
