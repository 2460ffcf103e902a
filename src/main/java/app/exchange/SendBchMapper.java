/*
 * Maps a HexDumpBuilder to the result of broadcast on the presenter's sendBchUseCase. The field is
 * read on each apply call rather than captured, so a later assignment on the presenter takes
 * effect.
 */
package app.exchange;

import app.bch.transaction.BchTransactionBroadcaster;
import app.mainnet.transaction.HexDumpBuilder;

public final class SendBchMapper<T, R> implements o0.b.d0.j {
	public final ExchangeFormPresenter presenter;

	@Override
	public Object apply(Object value) {
		final HexDumpBuilder hexDumpBuilder = (HexDumpBuilder) value;
		BchTransactionBroadcaster sendBchUseCase = this.presenter.sendBchUseCase;
		if (sendBchUseCase == null) {
			r0.s.c.j.k("sendBchUseCase");
		}

		return sendBchUseCase.broadcast(hexDumpBuilder);
	}

	public SendBchMapper(ExchangeFormPresenter presenter) {
		this.presenter = presenter;
	}
}
