/*
 * Converts the fee response into a BnbFee built from the first entry only, scaling its integer fee
 * down by 10^8. A missing or empty list throws AppException(null, 1).
 */
package app.bnb.wallet.repository;

import app.bnb.api.response.BnbFeesResponse;
import app.error.AppException;
import app.fee.bnb.BnbFee;

import java.math.BigDecimal;

import o0.b.d0.j;

public final class FeeMapper<T, R> implements j {
	public static final FeeMapper INSTANCE = new FeeMapper<>();

	@Override
	public Object apply(Object o) {
		try {
			BnbFeesResponse it = (BnbFeesResponse) o;
			BnbFeesResponse.Fee[] fees = it.getData();
			if (fees != null) {
				BnbFeesResponse.Fee first;
				if (fees.length == 0) {
					first = null;
				} else {
					first = fees[0];
				}
				if (first != null) {
					Object creator = BnbFee.CREATOR;
					BigDecimal feeValue = BigDecimal.valueOf(first.getFee().intValue());
					// Dividing by a power of ten always terminates, so divide without rounding
					// cannot throw; for example, 37500 becomes 0.000375.
					BigDecimal fee = feeValue.divide(BigDecimal.TEN.pow(8));
					return new BnbFee(fee, 0);
				}
			}

			throw new AppException(null, 1);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable from apply without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
